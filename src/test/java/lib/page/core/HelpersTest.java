/*
 * Tests small helper classes in lib.page.core and the lambda adapters in net.melsara.ai.ui, each
 * one exercised on its own under Robolectric. DispatchCallback is checked for its input filters
 * and for the log tag each kind writes to, read back through ShadowLog with assertLogged. The
 * other tests cover ordering by KeyComparator, the shared OkHttp client behind LazyCallFactory,
 * value equality of PooledKey, Gson defaults of RemoteConfig, and adapters that pass values on to
 * Kotlin Function1 handlers.
 */
package lib.page.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

import net.melsara.ai.ui.CounselResponseSaveCompleteListener;
import net.melsara.ai.ui.CounselResponseSaveSuccessListener;
import net.melsara.ai.ui.QuestionDeleteFilter;
import net.melsara.ai.ui.QuestionDeleteMatcher;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void dispatchCallbackAcceptsValidatesAndHandsOn() {
        // For kinds 0 to 7, accepts takes 1 and rejects -1, and it takes 0 for every kind except
        // 5.
        for (int kind = 0; kind <= 7; kind++) {
            DispatchCallback callback = new DispatchCallback(kind);
            assertEquals("kind " + kind, kind != 5, callback.accepts(0L));
            assertTrue(callback.accepts(1L));
            assertFalse(callback.accepts(-1L));
        }
        DispatchCallback callback = new DispatchCallback(9);
        assertTrue(callback.isValid(Collections.singletonList("a")));
        assertFalse(callback.isValid(new ArrayList<>()));
        // A null list does not return false; it fails a Kotlin-style null check whose message ends
        // with the parameter name it.
        NullPointerException e = assertThrows(NullPointerException.class, () -> callback.isValid(null));
        assertTrue(e.getMessage(), e.getMessage().endsWith("parameter it"));

        // Kind 9 logs activity results under NotificationPermission and failures under GptWorker,
        // while kind 1 logs failures under RequestFollowUpQuestionViewModel.
        callback.onActivityResult("granted");
        callback.onFailure(new IllegalStateException("gpt down"));
        new DispatchCallback(1).onFailure(new IllegalStateException("follow-up down"));
        assertLogged("NotificationPermission", "granted", null);
        assertLogged("GptWorker", null, "gpt down");
        assertLogged("RequestFollowUpQuestionViewModel", null, "follow-up down");
    }

    /**
     * Passes if any entry under the tag matches. A null inMessage or throwableMessage skips that
     * check, and a throwable check needs an attached throwable with exactly that message.
     */
    private static void assertLogged(String tag, String inMessage, String throwableMessage) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if ((inMessage == null || item.msg.contains(inMessage)) && (throwableMessage == null
                    || (item.throwable != null && throwableMessage.equals(item.throwable.getMessage())))) {
                return;
            }
        }
        throw new AssertionError("nothing logged under " + tag);
    }

    @Test
    public void keyComparatorSortsByRankThenClassName() {
        // Ranks by string length and breaks ties by class name. With 'a'=1, "d"=1, 12=2, "bb"=2
        // and "ccc"=3, Character sorts before String and Integer before String, giving 'a', "d",
        // 12, "bb", "ccc".
        TypeRanking.KeyExtractor byLength = obj -> obj.toString().length();
        List<Object> items = new ArrayList<>(Arrays.asList("ccc", 12, "bb", 'a', "d"));
        items.sort(new KeyComparator(byLength));
        assertEquals(Arrays.asList('a', "d", 12, "bb", "ccc"), items);
    }

    @Test
    public void lazyCallFactoryUsesOneSharedClient() throws Exception {
        LazyCallFactory factory = new LazyCallFactory();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("pong"));
            server.start();
            // The call really goes to the mock server, and the server's record confirms the path
            // it was asked for.
            Call call = factory.newCall(new Request.Builder().url(server.url("/ping")).build());
            try (Response response = call.execute()) {
                assertEquals("pong", response.body().string());
            }
            assertEquals("/ping", server.takeRequest().getPath());
        }
        // After the first call the lazily built client exists, and reading it twice gives the same
        // instance.
        assertTrue(ClientHolder.client.isInitialized());
        assertSame(ClientHolder.client.getValue(), ClientHolder.client.getValue());
        // A null request fails the Kotlin null check on the parameter named it.
        NullPointerException e = assertThrows(NullPointerException.class, () -> factory.newCall(null));
        assertTrue(e.getMessage().endsWith("parameter it"));
    }

    @Test
    public void pooledKeysHoldTheirObjectAndCompareByValue() {
        // obtain with only a key leaves width and height at 0.
        PooledKeyCache.PooledKey key = PooledKeyCache.PooledKey.obtain("model");
        assertEquals("model", key.key);
        assertEquals(0, key.width);
        assertEquals(0, key.height);
        PooledKeyCache.PooledKey same = PooledKeyCache.PooledKey.obtain("model");
        // Keys from separate obtain calls are equal by value with matching hash codes; changing
        // width alone makes them unequal.
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        same.width = 2;
        assertNotEquals(key, same);
        assertNotEquals(key, PooledKeyCache.PooledKey.obtain("other"));
    }

    @Test
    public void remoteConfigKeepsDefaultsAndReadsWhatIsGiven() {
        // Fields missing from the JSON, such as weatherRefreshTime 30 and nudgeTime 7200000, must
        // keep their defaults, and empty JSON objects must still become the typed setting classes.
        RemoteConfig config = new Gson().fromJson("{\"review_popup_limit\":5,\"offlineSearch\":true,"
                + "\"default_review_setting\":{},\"notification\":{\"daily\":{}},"
                + "\"pray_delivery\":{},\"noti_colors\":\"#fff\"}", RemoteConfig.class);
        assertEquals(5, config.reviewPopupLimit);
        assertTrue(config.offlineSearch);
        assertEquals("#fff", config.notiColors);
        assertTrue(config.defaultReviewSetting instanceof ReviewSetting);
        assertTrue(config.notifications.get("daily") instanceof NotificationSetting);
        assertTrue(config.prayDelivery instanceof PrayDeliverySetting);
        assertEquals(30, config.weatherRefreshTime);
        assertEquals(7200000, config.nudgeTime);
        assertEquals(Boolean.TRUE, config.deliveryQueueEnable);
        assertEquals("YOUR_OPENWEATHERMAP_API_KEY", config.openWeatherApiKey);
    }

    @Test
    public void lambdaAdaptersHandOnToTheirHandler() {
        List<Object> received = new ArrayList<>();
        // Each adapter must pass the task result unchanged to its Function1, so both listeners
        // record "saved".
        Function1<Object, Object> record = result -> received.add(result);
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.getTask().addOnSuccessListener(new CounselResponseSaveCompleteListener(record));
        source.getTask().addOnSuccessListener(new CounselResponseSaveSuccessListener(record));
        source.setResult("saved");
        // Task success listeners added without an executor run on the main thread, so the looper
        // is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("saved", "saved"), received);

        // Both filters remove exactly the items for which the handler returns true: x1 and x2
        // first, then the added xx.
        Function1<Object, Object> deleted = item -> ((String) item).startsWith("x");
        List<String> items = new ArrayList<>(Arrays.asList("x1", "a", "x2", "b"));
        items.removeIf(new QuestionDeleteFilter(deleted));
        assertEquals(Arrays.asList("a", "b"), items);
        items.add("xx");
        items.removeIf(new QuestionDeleteMatcher(deleted));
        assertEquals(Arrays.asList("a", "b"), items);
    }
}
