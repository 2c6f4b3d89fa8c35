/*
 * Checks the ad layer under Robolectric: AdConfigManager start-up, config requests against a
 * MockWebServer, link opening and small helpers, image loading, end-of-app teardown, and
 * AdlibManager's dialog fetching, platform lookup and file helpers. The layer keeps its state in
 * static singletons, so each test first nulls their instance fields through freshProcess. Work
 * that completes later or on the main looper is awaited with waitUntil, which idles the main
 * looper between polls. Config request results arrive as Messages to a ConfigResultHandler
 * subclass, which records their what codes.
 */
package lib.page.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdlibTest {
    /**
     * Robolectric's application; its cache directory and shared preferences hold everything the
     * SDK writes in these tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new server per test instance, started in startServer and shut down in stopServer.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        // Runs before the server starts so each test builds its own singletons.
        freshProcess();
        server.start();
    }

    /**
     * Static fields outlive a single test, so without this a test would see instances an earlier
     * one left; it is also called mid-test to imitate a second app launch.
     */
    private static void freshProcess() {
        AdConfigManager.instance = null;
        AdlibManager._m_instance = null;
        DeviceUuid.instance = null;
        AdScheduleStore.instance = null;
        AdCacheStore.instance = null;
        AdImageLoader.instance = null;
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Polls for up to 10 seconds, about 500 passes at 20 ms each; every pass first runs tasks
     * queued on the paused main looper, which is how main-thread callbacks and handler messages
     * get delivered, then checks the condition, and throws AssertionError once the deadline has
     * passed.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Reads the SDK's preferences file; a missing key reads as "", which is what tests compare
     * against to show nothing was stored.
     */
    private String pref(String key) {
        return app.getSharedPreferences("com.adlibr", Context.MODE_PRIVATE).getString(key, "");
    }

    /** Records the what of each message it is told. */
    static final class Results extends ConfigResultHandler {
        /**
         * Message codes in arrival order; 0 is expected after a successful config request and 1
         * after a failed one.
         */
        final List<Integer> whats = new ArrayList<>();

        Results() {
            // Bound to the main looper, so messages reach handleMessage only when waitUntil idles
            // it.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            whats.add(msg.what);
        }
    }

    /** The SDK's ad manager stand-in, recording what it is asked. */
    static final class RecordingAds extends com.mocoplex.adlib.a_2 {
        /**
         * Calls in order: the placement string for i, the literal k for k; both overrides return
         * whatever super returns.
         */
        final List<String> asked = new ArrayList<>();

        @Override
        public boolean i(Activity activity, String placement) {
            asked.add(placement);
            return super.i(activity, placement);
        }

        @Override
        public boolean k() {
            asked.add("k");
            return super.k();
        }
    }

    @Test
    public void initializeMakesTheDeviceIdAndRunsTheStartUpTasks() throws Exception {
        // Two subfolders under the dialog data folder, one backdated 8 days and one new; start-up
        // is expected to remove only the old one.
        File dlg = new File(app.getCacheDir(), "Adlib-data/dlg");
        File stale = new File(dlg, "old");
        File recent = new File(dlg, "new");
        assertTrue(stale.mkdirs() && recent.mkdirs());
        assertTrue(stale.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8)));

        AdConfigManager.getInstance().initialize(new com.mocoplex.adlib.a_2(), app);
        final String uuid = DeviceUuid.instance.uuid;
        // Expected as 32 uppercase hex digits; the uuid itself is the failure message.
        assertTrue(uuid, uuid.matches("[0-9A-F]{32}"));
        File stored = new File(AdConfigManager.getCacheRootPath(app) + "/common/uuid.dat");
        // The same id is expected in the file under the cache root and in the randomUUID
        // preference.
        assertEquals(uuid, AdlibManager.readFile(stored.getPath()));
        assertEquals(uuid, pref("randomUUID"));
        // Part of start-up completes later: udid and the gaid preference are expected to settle on
        // the device id.
        waitUntil(() -> uuid.equals(AdConfigManager.getInstance().udid) && uuid.equals(pref("gaid")));
        waitUntil(() -> !stale.exists());
        assertTrue(recent.exists());
        assertSame(app, AdlibManager.getInstance()._m_context);
        assertTrue(AdlibManager.getInstance()._m_ready);
        ImageLoadConfig images = AdImageLoader.getInstance().configuration;
        // The image loader's disk cache is expected in the image folder under the same cache root.
        assertEquals(new File(AdConfigManager.getCacheRootPath(app), "image"), images.diskCache.getDirectory());
        assertNotNull(AdConfigManager.getInstance().userAgent);

        // A second start reads the id back from the file, not from the preferences.
        AdConfigManager.saveString(app, "randomUUID", "0123456789ABCDEF0123456789ABCDEF");
        freshProcess();
        AdConfigManager.getInstance().initialize(new com.mocoplex.adlib.a_2(), app);
        assertEquals(uuid, DeviceUuid.instance.uuid);
        assertEquals(uuid, AdConfigManager.getInstance().udid);
        // Waits for the second start to set AdlibManager's context, as the first start was
        // awaited.
        waitUntil(() -> AdlibManager.getInstance()._m_context != null);
    }

    /**
     * A full config answer with sections xcommon, xsmart, xpreload and xschedule; the request test
     * checks each field against AdConfig, including the text Y of inters_daily_freq, expected to
     * become true. Its URLs are only compared, never requested.
     */
    private static final String CONFIG = "{\"xcommon\":{\"config_url\":\"http://127.0.0.1:9/c\","
            + "\"xad_date\":\"20261201\"},\"xsmart\":{\"request_url\":\"http://127.0.0.1:9/r\","
            + "\"demo_url\":\"http://127.0.0.1:9/d\",\"banner_time\":15},"
            + "\"xpreload\":{\"interval\":60,\"check\":2,\"display\":3},"
            + "\"xschedule\":{\"inters_use\":1,\"banner_use\":1,\"half_use\":2,\"inters_daily_freq\":\"Y\"}}";

    @Test
    public void requestConfigStoresAndParsesTheAnswer() throws Exception {
        server.enqueue(new MockResponse().setBody(CONFIG));
        AdConfigManager manager = AdConfigManager.getInstance();
        manager.udid = "UDID1";
        manager.config.configUrl = server.url("/config").toString();
        RecordingAds ads = new RecordingAds();
        final Results results = new Results();

        // The first call has an empty key; the single request counted afterwards shows only the
        // KEY1 call reached the server.
        manager.requestConfig(app, "", ads, results, false);
        manager.requestConfig(app, "KEY1", ads, results, false);
        waitUntil(() -> !results.whats.isEmpty());
        assertEquals(1, server.getRequestCount());
        // Parsed as a Uri so the query parameters key, udid, ver and bn can be checked one by one.
        Uri sent = Uri.parse(server.takeRequest().getPath());
        assertEquals("/config", sent.getPath());
        assertEquals("KEY1", sent.getQueryParameter("key"));
        assertEquals("UDID1", sent.getQueryParameter("udid"));
        assertEquals("5.1.1.0", sent.getQueryParameter("ver"));
        assertEquals("net.melsara", sent.getQueryParameter("bn"));

        assertEquals(Integer.valueOf(0), results.whats.get(0));
        // The raw answer is stored under config_data|KEY1, prefix and key joined by a bar, with a
        // positive config_time beside it.
        assertEquals(CONFIG, pref("config_data|KEY1"));
        assertTrue(manager.getPrefLongByKey(app, "config_time", "KEY1") > 0);
        // The fields below are expected to hold the parsed values, not defaults.
        AdConfig config = manager.config;
        assertSame(config, ads.w);
        assertEquals("http://127.0.0.1:9/c", config.configUrl);
        assertEquals("20261201", config.adDate);
        assertEquals("http://127.0.0.1:9/r", config.requestUrl);
        assertEquals("http://127.0.0.1:9/d", config.demoUrl);
        assertEquals(15, config.bannerTime);
        assertEquals(60, config.preloadInterval);
        assertEquals(2, config.preloadCheck);
        assertEquals(3, config.preloadDisplay);
        assertEquals(1, config.intersUse);
        assertEquals(1, config.bannerUse);
        assertEquals(2, config.halfUse);
        assertTrue(config.intersDailyFreq);
        assertTrue(manager.isConfigInitialized(app, "KEY1"));
    }

    @Test
    public void aFailingConfigServerIsTriedOnceMoreAtTheDefaultEndpoint() throws Exception {
        // Both attempts fail: 500 for the configured URL, 503 for the retry.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(503));
        AdConfigManager manager = AdConfigManager.getInstance();
        manager.config.configUrl = server.url("/config").toString();
        final Results results = new Results();
        // Route cleartext and TLS connections through the mock server so the retry to the default
        // endpoint is recorded there as well; cleared in finally so later tests connect directly.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("https.proxyHost", server.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        try {
            manager.requestConfig(app, "KEY2", null, results, false);
            waitUntil(() -> !results.whats.isEmpty());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        // Code 1 reports the failure, and after two recorded requests nothing is stored for KEY2.
        assertEquals(Integer.valueOf(1), results.whats.get(0));
        assertEquals(2, server.getRequestCount());
        assertTrue(server.takeRequest().getPath().startsWith("/config?"));
        String retry = server.takeRequest().getRequestLine();
        // the retry opens a TLS tunnel to the default endpoint: it is not sent in cleartext
        assertTrue(retry, retry.startsWith("CONNECT gwk.adlibr.com:443 "));
        assertFalse(manager.isConfigInitialized(app, "KEY2"));
        assertEquals("", pref("config_data|KEY2"));
    }

    /** A view with a destroy() method, as ad views have. */
    static final class DestroyableView extends View {
        /**
         * Set by destroy(), so the test can see that destroyView reached it.
         */
        boolean destroyed;

        DestroyableView(Context context) {
            super(context);
        }

        public void destroy() {
            destroyed = true;
        }
    }

    @Test
    public void openLinkAndTheHelpers() {
        AdConfigManager manager = AdConfigManager.getInstance();
        // Stores the config text under config_data|KEY3, from which openLink is expected to load
        // config_url.
        AdConfigManager.savePrefixedString(app, "config_data", "KEY3", CONFIG);
        assertTrue(manager.openLink(app, "http://127.0.0.1:9/landing", "KEY3"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("http://127.0.0.1:9/landing"), started.getData());
        assertEquals("http://127.0.0.1:9/c", manager.config.configUrl);

        assertTrue(AdConfigManager.isNetworkConnected(app));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AdConfigManager.md5Hex("abc"));
        RuntimeEnvironment.setQualifiers("xhdpi");
        // xhdpi scales by 2: 10 dp gives 20 px, and 21 px gives 10 dp, so the half from 10.5 is
        // dropped.
        assertEquals(20, AdConfigManager.dpToPx(app, 10));
        assertEquals(10, AdConfigManager.pxToDp(app, 21));

        FrameLayout parent = new FrameLayout(app);
        DestroyableView view = new DestroyableView(app);
        parent.addView(view);
        // Expected to hide the view, detach it from its parent and call its destroy().
        AdConfigManager.destroyView(view);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(0, parent.getChildCount());
        assertTrue(view.destroyed);

        AdConfigManager.saveString(app, "k", "v");
        AdConfigManager.savePrefixedLong(app, "t", "k", 42L);
        assertEquals("v", manager.getPrefString(app, "k"));
        assertEquals(CONFIG, manager.getPrefStringByKey(app, "config_data", "KEY3"));
        assertEquals(42L, manager.getPrefLongByKey(app, "t", "k"));
        // A null context reads as an empty string and a null key as 0.
        assertEquals("", manager.getPrefString(null, "k"));
        assertEquals(0L, manager.getPrefLongByKey(app, "t", null));
    }

    /** Records how an image load ends. */
    static final class LoadEnd implements ImageLoadingListener {
        /**
         * The last end callback received; stays null while loading has only started.
         */
        String end;

        @Override
        public void onLoadingStarted(String imageUri, View view) {
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            end = "failed";
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            end = "complete";
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            end = "cancelled";
        }
    }

    @Test
    public void loadImageShowsAServedImageUnlessCancelled() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 8 by 8 PNG, served once for each of the two loads.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        for (int i = 0; i < 2; i++) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        }
        // Start-up configures the image loader that loadImage uses.
        AdConfigManager.getInstance().initialize(new com.mocoplex.adlib.a_2(), app);

        ImageView shown = new ImageView(app);
        final LoadEnd shownEnd = new LoadEnd();
        AdConfigManager.loadImage(server.url("/a.png").toString(), shown, shownEnd);
        waitUntil(() -> shownEnd.end != null);
        assertEquals("complete", shownEnd.end);
        assertNotNull(shown.getDrawable());

        ImageView cancelled = new ImageView(app);
        final LoadEnd cancelledEnd = new LoadEnd();
        AdConfigManager.loadImage(server.url("/b.png").toString(), cancelled, cancelledEnd);
        // Cancelled right after the load is requested; the listener is expected to report
        // cancelled and the view to stay empty.
        AdConfigManager.cancelImageLoad(cancelled);
        waitUntil(() -> cancelledEnd.end != null);
        assertEquals("cancelled", cancelledEnd.end);
        assertNull(cancelled.getDrawable());
    }

    @Test
    public void endOfTheAppClearsTheAdStateOnlyForAFinishingActivity() {
        AdConfigManager manager = AdConfigManager.getInstance();
        RecordingAds ads = new RecordingAds();
        manager.listener = ads;
        // setup() takes the activity through create, start and resume, so it is not finishing yet.
        BaseActivity2 activity = Robolectric.buildActivity(BaseActivity2.class).setup().get();
        AdScheduleStore schedule = AdScheduleStore.getInstance();
        // Kept in locals so the test can check both that the collections were emptied and that the
        // stores dropped them.
        List<String> placements = schedule.placements;
        placements.add("@exit");
        AdCacheStore cache = AdCacheStore.getInstance();
        Map<String, AdCacheEntry> entries = cache.entries;
        entries.put("@exit", new AdCacheEntry());

        // While the activity is not finishing, these three calls are expected to ask nothing and
        // keep the manager singleton.
        manager.showEndAd(ads, activity);
        manager.showEndDialog(ads, activity);
        manager.showEndAd(new RecordingAds(), activity);
        assertTrue(ads.asked.isEmpty());
        assertSame(manager, AdConfigManager.instance);

        // After finish() the same calls are expected to ask for the @exit placement and then k,
        // clear and detach the schedule and cache, null all three singletons and mark AdlibManager
        // as finishing.
        activity.finish();
        manager.showEndDialog(ads, activity);
        manager.showEndAd(ads, activity);
        assertEquals(List.of("@exit", "k"), ads.asked);
        assertTrue(placements.isEmpty() && schedule.placements == null);
        assertTrue(entries.isEmpty() && cache.entries == null);
        assertNull(AdScheduleStore.instance);
        assertNull(AdCacheStore.instance);
        assertNull(AdConfigManager.instance);
        assertTrue(AdlibManager.getInstance().finishing);
    }

    @Test
    public void fetchDialogWritesTheFilledDialog() throws Exception {
        final String base = server.url("/").toString();
        // Routes by path: /server points at /list with dialog version 3; /list offers a logo and
        // an m.html page for id D1 only, others get gone.html, which falls through to 404; m.html
        // returns the template only when ver matches the version the SDK sends.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Uri uri = Uri.parse(request.getPath());
                switch (uri.getPath()) {
                    case "/server":
                        return new MockResponse().setBody("{\"data\":{\"url\":\"" + base + "list\",\"dlg\":\"3\"}}");
                    case "/list":
                        String page = "D1".equals(uri.getQueryParameter("id")) ? "m.html" : "gone.html";
                        return new MockResponse().setBody("[{\"id\":\"logo\",\"url\":\"http://127.0.0.1:9/logo.png\"},"
                                + "{\"id\":\"m.html\",\"url\":\"" + base + page + "\"}]");
                    case "/m.html":
                        return new MockResponse().setBody(
                                "5.1.1.0".equals(uri.getQueryParameter("ver")) ? "<img src=\"#logo#\">#APPID#|##smart_banner##" : "");
                    default:
                        return new MockResponse().setResponseCode(404);
                }
            }
        });
        AdlibManager manager = AdlibManager.getInstance();
        manager._m_context = app;
        manager._m_urlServer = base + "server";
        // Becomes the udid query parameter in the expected page.
        AdConfigManager.getInstance().udid = "UD";

        // Worked expectation: #logo# becomes the logo URL from /list, #APPID# the key KEY, and
        // ##smart_banner## the query string built from key, udid, country code en, dialog id and
        // version.
        manager.fetchDialog("KEY", "D1");
        waitUntil(() -> manager.isDialogReady("D1"));
        assertEquals("<img src=\"http://127.0.0.1:9/logo.png\">KEY|key=KEY&udid=UD&cc=en&dlg=D1&ver=5.1.1.0",
                AdlibManager.readFile(manager.getDataDirectory() + "dlg/D1/ok"));
        // The dialog version from /server is stored under dlg_ver|D1.
        assertEquals("3", pref("dlg_ver|D1"));
        assertTrue(manager._m_available);

        // D2 gets the gone.html link, which answers 404; the failure shows only as a log line, so
        // the wait scans the SDK's log tag for it.
        manager.fetchDialog("KEY", "D2");
        waitUntil(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdlibLog.TAG)) {
                if (item.msg.endsWith("dialog DIALOG_LOADING_FAILED")) {
                    return true;
                }
            }
            return false;
        });
        assertFalse(manager.isDialogReady("D2"));
        assertEquals("", pref("dlg_ver|D2"));
        assertFalse(manager._m_available);
    }

    @Test
    public void platformsAndDataFiles() throws Exception {
        AdlibManager manager = AdlibManager.getInstance();
        // Before a context is set: 28 platform entries, ADMOB mapped to an empty string, and no
        // data directory.
        assertEquals(28, manager._m_platforms.size());
        assertEquals("", manager._m_platforms.get("ad_aid_ADMOB"));
        assertNull(manager.getDataDirectory());

        manager._m_context = app;
        String banner = "com.mocoplex.adlib.platform.banner.AdViewBanner";
        // Ids 7, -1 and 711 are all expected to give the banner class.
        assertEquals(banner, manager.getPlatformClass("7"));
        assertEquals(banner, manager.getPlatformClass("-1"));
        assertEquals(banner, manager.getPlatformClass("711"));
        // A saved ad_class_ADMOB preference is expected to supply id 2's class, while id 3 gives
        // an empty string.
        AdConfigManager.saveString(app, "ad_class_ADMOB", "com.example.AdmobView");
        assertEquals("com.example.AdmobView", manager.getPlatformClass("2"));
        assertEquals("", manager.getPlatformClass("3"));

        String data = manager.getDataDirectory();
        // Under the cache dir with a trailing slash, and created by the call.
        assertEquals(app.getCacheDir().getAbsolutePath() + "/Adlib-data/", data);
        assertTrue(new File(data).isDirectory());

        File old = new File(data, "old.txt");
        File kept = new File(data, "kept.txt");
        new FileOutputStream(old).close();
        new FileOutputStream(kept).close();
        // Backdated 3 days against a limit of 2, so only old.txt is expected to be deleted.
        assertTrue(old.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)));
        AdlibManager.deleteOldFiles(manager, data, 2);
        assertFalse(old.exists());
        assertTrue(kept.exists());
    }
}
