/*
 * Drives BaconUrlCallback through a real HTTP exchange with a local MockWebServer and checks what
 * it leaves behind: the stored list and save time in the mobon_preferences file, the loader's
 * listLoaded and failed flags, and the messages a listener receives. Each test builds a loader
 * with loader(). request() then wraps an OkHttp call in the httpmodule Call, forwards its callback
 * to BaconUrlCallback and blocks until one callback has run. Work that the callback posts to the
 * main looper runs only when a test idles that looper, so assertions made before and after the
 * idle show what runs on which thread.
 */
package lib.page.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.httpmodule.Call;
import com.httpmodule.Callback;
import com.httpmodule.MobonResponse;
import com.mobon.sdk.a_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BaconUrlCallbackTest {
    /**
     * Started before each test and shut down after it; one test also shuts it down early so that
     * its last request finds nothing listening.
     */
    private final MockWebServer server = new MockWebServer();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every message handed to a loader's listener, stored as the loaded flag and the message
     * joined by a space, e.g. "false No fill"; tests remove entries as they check them, so any
     * leftover shows an extra call.
     */
    private final List<String> told = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        server.start();
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    /**
     * With withListener true, a lambda that appends to told is put in f; otherwise f is left as
     * the constructor set it.
     */
    private a_2 loader(boolean withListener) {
        a_2 loader = new a_2(context);
        if (withListener) {
            loader.f = (loaded, message) -> told.add(loaded + " " + message);
        }
        return loader;
    }

    /** Makes a real request through the httpmodule stand-in and waits for the callback. */
    private void request(a_2 loader, MockResponse answer) throws InterruptedException {
        // A null answer enqueues nothing; this is used once the server is shut down and the call
        // must fail to connect.
        if (answer != null) {
            server.enqueue(answer);
        }
        final BaconUrlCallback callback = new BaconUrlCallback(loader);
        // The latch lets the test thread wait for the asynchronous callback; counting down only
        // after forwarding means whatever BaconUrlCallback does synchronously is finished before
        // request() returns.
        final CountDownLatch done = new CountDownLatch(1);
        OkHttpClient client = new OkHttpClient();
        new Call(client.newCall(new Request.Builder().url(server.url("/bacon")).build()))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        callback.onFailure(call, e);
                        done.countDown();
                    }

                    @Override
                    public void onResponse(Call call, MobonResponse response) {
                        callback.onResponse(call, response);
                        done.countDown();
                    }
                });
        // Fails the test if neither callback arrives within ten seconds, instead of hanging.
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    private SharedPreferences prefs() {
        // Same file and keys the callback writes to; tests read them directly to see what was
        // stored.
        return context.getSharedPreferences("mobon_preferences", Context.MODE_PRIVATE);
    }

    @Test
    public void storesTheListAndLoadsOnTheMainThread() throws Exception {
        a_2 loader = loader(true);
        // Taken before the request, so the save time written during the callback must be at or
        // after it.
        long before = System.currentTimeMillis();
        request(loader, new MockResponse().setBody("[\"http://127.0.0.1/b\"]"));
        assertEquals("[\"http://127.0.0.1/b\"]", prefs().getString("Key.BACON_URL_LIST_DATA", null));
        assertTrue(prefs().getLong("Key.BACON_LIST_DOWNLOAD_SAVE_TIME", 0) >= before);
        // The list and time are already stored on the callback thread, but listLoaded stays false
        // until the main looper runs what was posted there.
        assertFalse(loader.listLoaded);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.listLoaded);
        // A successful load sends no message to the listener.
        assertTrue(told.isEmpty());
    }

    @Test
    public void emptyFailedAndUnreadableAnswers() throws Exception {
        a_2 loader = loader(true);
        // An empty 200 body counts as a failure: nothing is stored, failed is set and the listener
        // gets "false No fill".
        request(loader, new MockResponse().setBody(""));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs().contains("Key.BACON_URL_LIST_DATA"));
        assertFalse(loader.listLoaded);
        assertTrue(loader.failed);
        assertEquals("false No fill", told.remove(0));

        loader = loader(true);
        // A 500 status is reported the same way as an empty body.
        request(loader, new MockResponse().setResponseCode(500));
        assertTrue(loader.failed);
        assertEquals("false No fill", told.remove(0));

        loader = loader(true);
        // The connection drops while the body is being read, so the partial list must not reach
        // the preferences.
        request(loader, new MockResponse().setBody("[\"a\", \"b\"]")
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        assertTrue(loader.failed);
        assertEquals("false No fill", told.remove(0));
        assertFalse(prefs().contains("Key.BACON_URL_LIST_DATA"));

        // On a 404, neither a loader without a listener nor one with r set to true gets failed set
        // or sends a message.
        a_2 silent = loader(false);
        request(silent, new MockResponse().setResponseCode(404));
        a_2 stopped = loader(true);
        stopped.r = true;
        request(stopped, new MockResponse().setResponseCode(404));
        assertFalse(silent.failed || stopped.failed);
        assertTrue(told.isEmpty());

        a_2 unreached = loader(true);
        // With the server down the connection is refused, so the failure path runs and must also
        // log the ConnectException under the LogUtil tag.
        server.shutdown();
        request(unreached, null);
        assertFalse(unreached.listLoaded);
        assertTrue(unreached.failed);
        assertEquals("false No fill", told.remove(0));
        boolean logged = false;
        // Scans every LogUtil entry for the error text, because other messages may be logged under
        // the same tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LogUtil")) {
            logged |= item.msg.contains("API_MOBON_BACON_URL_LIST ERROR error => java.net.ConnectException");
        }
        assertTrue(logged);
    }
}
