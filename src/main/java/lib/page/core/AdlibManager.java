/*
 * Manages ad platforms and downloadable dialogs through one lazily created, shared instance. The
 * instance holds a context, a cached data directory under the app cache, and a table built at
 * construction from PlatformIds. fetchDialog makes two requests and passes the item list to
 * loadDialog. loadDialog starts a background download of m.html and posts the outcome to a
 * main-thread Handler. On success the Handler fills in placeholders and writes the page to an "ok"
 * file, which isDialogReady checks. Each failure along this path clears _m_available.
 */
package lib.page.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdlibManager {
    /**
     * Created on first call to getInstance and reused afterwards.
     */
    public static AdlibManager _m_instance;

    /**
     * Must be set by the caller before data paths, the preference fallback in getPlatformClass or
     * the success branch of loadDialog can work; while it is null they return null, return "" or
     * fail.
     */
    public Context _m_context = null;

    public boolean _m_ready = false;

    /**
     * Cached by the first successful getDataDirectory call; until then each call tries again.
     */
    public String _m_dataPath = null;
    public String _m_urlServer = null;
    /**
     * Starts true and is set to false on any dialog fetch or load failure; nothing shown here sets
     * it back to true.
     */
    public boolean _m_available = true;
    public boolean finishing = false;
    public int versionCode;

    /**
     * Set to -1 by the constructor.
     */
    public int _m_status;

    /**
     * Keys are "ad_aid_" plus a platform name; values come from PlatformIds.
     */
    public final Hashtable<String, String> _m_platforms;

    public AdlibManager() {
        _m_status = -1;
        _m_platforms = new Hashtable<>();


        // build platform dictionary
        for (int i = 0; i < 34; i++) {
            // Only ids 0 to 33 are scanned, so ids 700 and above never enter the table; ids with
            // no name (5, 8, 17–19, 28) are skipped. For example, i = 2 gives the key
            // "ad_aid_ADMOB" with the value PlatformIds.get(2, "").
            String p = platformName("" + i);
            if (p.equals("")) continue;
            String k = "ad_aid_" + p;
            String c = PlatformIds.get(i, "");

            _m_platforms.put(k, c);
        }
    }

    /**
     * The buffer is sized from the file length cast to int, and the bytes are decoded with the
     * platform default charset.
     */
    public static String readFile(String f) throws IOException {
        File file = new File(f);
        byte[] data = new byte[(int) file.length()];
        FileInputStream fis = new FileInputStream(f);
        fis.read(data);
        String s = new String(data);
        fis.close();

        return s;
    }


    /**
     * Children are deleted before their directory, because File.delete removes only an empty
     * directory. Every Throwable is swallowed, so failures are silent.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        try {
            if (fileOrDirectory.isDirectory()) {
                for (File child : fileOrDirectory.listFiles())
                    deleteRecursive(child);

                fileOrDirectory.delete();
            } else {
                fileOrDirectory.delete();
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Only direct entries of d are tested, and a directory's own modified time decides whether its
     * whole subtree is removed. Exceptions, including a missing listing, are swallowed.
     */
    public static void deleteOldFiles(AdlibManager manager, String d, long pastDays) {

        try {
            File dir = new File(d);

            // Days to milliseconds; for example, 3 days is 3 × 86,400,000 = 259,200,000 ms.
            long _time = pastDays * 24l * 60l * 60l * 1000l;
            long limitTime = (new Date()).getTime() - _time;

            if (dir.exists()) {

                File[] list = dir.listFiles();
                for (int i = 0; i < list.length; i++) {
                    // Entries modified at or before the cutoff are deleted; newer ones are only
                    // logged.
                    if (list[i].lastModified() <= limitTime) {

                        AdlibLog.logDebug(AdlibManager.class, "delete files[" + i + "]:" + list[i]);
                        deleteRecursive(list[i]);
                    } else {

                        AdlibLog.logDebug(AdlibManager.class, "skip files[" + i + "]:" + list[i]);
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Maps a decimal id string to a platform name, and returns "" for unlisted ids such as "5" or
     * "28".
     */
    public static String platformName(String id) {
        if (id.equals("0")) {
            return "ADAM";
        } else if (id.equals("1")) {
            return "ADCUBE";
        } else if (id.equals("2")) {
            return "ADMOB";
        } else if (id.equals("3")) {
            return "CAULY";
        } else if (id.equals("4")) {
            return "TAD";
        } else if (id.equals("6")) {
            return "INMOBI";
        } else if (id.equals("7")) {
            return "ADLIB";
        } else if (id.equals("9")) {
            return "NAVER";
        } else if (id.equals("10")) {
            return "MM";
        } else if (id.equals("11")) {
            return "MOJIVA";
        } else if (id.equals("12")) {
            return "SHALLWEAD";
        } else if (id.equals("13")) {
            return "ADHUB";
        } else if (id.equals("14")) {
            return "AROUNDERS";
        } else if (id.equals("15")) {
            return "ADSQUARE";
        } else if (id.equals("16")) {
            return "ADMIXER";
        } else if (id.equals("20")) {
            return "MMEDIA";
        } else if (id.equals("21")) {
            return "MOPUB";
        } else if (id.equals("22")) {
            return "MOBCLIX";
        } else if (id.equals("23")) {
            return "AMOAD";
        } else if (id.equals("24")) {
            return "MEDIBAAD";
        } else if (id.equals("25")) {
            return "MEZZO";
        } else if (id.equals("26")) {
            return "GOOGLEMED";
        } else if (id.equals("27")) {
            return "ADMOBECPM";
        } else if (id.equals("29")) {
            return "UPLUSAD";
        } else if (id.equals("30")) {
            return "AMAZON";
        } else if (id.equals("31")) {
            return "MOBFOX";
        } else if (id.equals("32")) {
            return "TNK";
        } else if (id.equals("33")) {
            return "FACEBOOK";
        } else if (id.equals("700")) {
            return "CUSTOM0";
        } else if (id.equals("701")) {
            return "CUSTOM1";
        } else if (id.equals("702")) {
            return "CUSTOM2";
        } else if (id.equals("703")) {
            return "CUSTOM3";
        } else if (id.equals("704")) {
            return "CUSTOM4";
        } else if (id.equals("711")) {
            return "HOUSE";
        } else
            return "";
    }

    /**
     * Returns d if it already exists or mkdirs creates it; returns null if creation fails or
     * throws.
     */
    public static String ensureDirectory(String d) {
        File dir;
        try {
            dir = new File(d);
            if (dir.exists() == false) {
                if (dir.mkdirs () == false) {
                    return null;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return d;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AdlibManager getInstance() {
        if (_m_instance == null) {
            _m_instance = new AdlibManager();
        }

        return _m_instance;
    }

    /**
     * Builds "<cacheDir>/Adlib-data/" with a trailing slash, so callers can append "dlg/..."
     * directly.
     */
    public final String getDataDirectory() {

        if (_m_dataPath != null) {
            return _m_dataPath;
        }
        Context context = _m_context;
        if (context == null) {
            return null;
        }
        try {
            File cacheDir = context.getCacheDir();
            if (cacheDir == null) {

                return null;
            }
            // A failure in the steps below is not cached, so the next call tries again.
            String c = cacheDir.getAbsolutePath();
            c += "/Adlib-";
            c += "data/";


            if (ensureDirectory(c) == null) {
                _m_dataPath = null;
                return null;
            }

            _m_dataPath = c;
            return _m_dataPath;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns a class name for a platform id, or "" when none is found or an exception occurs (for
     * example, a null id).
     */
    public final String getPlatformClass(String id) {
        Context c = _m_context;
        String key, clazz = "";

        AdlibLog.logDebug(AdlibManager.class, "getPlatform - aid : " + id + ",_m_context : " + _m_context);

        try {
            // Ids "7", "-1" and "711" bypass lookup and share one fixed banner class.
            if (id.equals("7") || id.equals("-1") || id.equals("711")) {
                return "com.mocoplex.adlib.platform.banner.AdViewBanner";
            } else {
                // For example, id "2" gives the key "ad_class_ADMOB"; an unknown id gives
                // "ad_class_".
                key = "ad_class_" + platformName(id);
                if (_m_platforms.containsKey(key)) {
                    return _m_platforms.get(key);
                } else if (c != null) {
                    // Falls back to the private "com.adlibr" preferences, with "" as the default;
                    // with no context the method ends with "".
                    SharedPreferences prefs = c.getSharedPreferences("com.adlibr", Context.MODE_PRIVATE);
                    clazz = prefs.getString(key, "");
                    return clazz;
                }
            }

        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /**
     * txt must be a JSON array of {id, url} objects. Only the "m.html" entry is downloaded. The
     * download runs on its own thread, so this method returns before any file is written; ver_ is
     * stored as the dialog's version once its "ok" file is written.
     */
    public final void loadDialog(final String key_, String txt, final String dlg_, final String ver_) {

        try {
            AdlibLog.logDebug(AdlibManager.class, "parseAndLoadDialog");
            // getDataDirectory already ends with a slash, giving "<data>/dlg/<dlg_>/".
            final String basePath = getDataDirectory() + "dlg/" + dlg_ + "/";
            new File(basePath).mkdirs();

            final JSONArray items = new JSONArray(txt);
            // Bound to the main looper, so results from the download thread are handled on the
            // main thread whatever thread called this method; message codes other than -4 and 4
            // are ignored.
            final Handler downloadHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        // Failure clears availability. Because no "ok" file is written, the dialog
                        // stays not ready and its version is not stored.
                        case -4:
                            _m_available = false;

                            AdlibLog.logDebug(getClass(), "dialog DIALOG_LOADING_FAILED");

                            break;
                        case 4:

                            // m.html 내부의 모든 id 들을 각각 url 로 바꿔.

                            File ok = null;
                            FileOutputStream fos = null;

                            try {
                                // Reads the copy that the download thread saved at basePath +
                                // "m.html".
                                String mhtml = readFile(basePath + "m.html");

                                for (int i = 0; i < items.length(); i++) {
                                    JSONObject ob = (JSONObject) items.get(i);
                                    String id = (String) ob.get("id");
                                    String url = (String) ob.get("url");

                                    // For example, an item with id "img1" turns every "#img1#" in
                                    // the page into that item's url; the m.html entry itself is
                                    // also substituted.
                                    mhtml = mhtml.replace("#" + id + "#", url);
                                }

                                // With an empty key, "#APPID#" stays in the page.
                                if (key_.equals("") == false) {
                                    mhtml = mhtml.replace("#APPID#", key_);
                                }

                                AdConfigManager di = AdConfigManager.getInstance();
                                String u = di.udid;
                                // Language code of the current locale; this uses _m_context, which
                                // must be non-null here.
                                String cc = _m_context.getResources().getConfiguration().locale.getLanguage();

                                String smart_banner = "key=" + key_;
                                smart_banner += "&";
                                smart_banner += "udid=" + u;
                                smart_banner += "&";
                                smart_banner += "cc=" + cc;
                                smart_banner += "&";
                                smart_banner += "dlg=" + dlg_;
                                smart_banner += "&";
                                smart_banner += "ver=" + URLEncoder.encode("5.1.1.0", "utf-8");

                                mhtml = mhtml.replace("##smart_banner##", smart_banner);

                                // The finished page is written to "ok", not back to m.html; the
                                // existence of this file is what isDialogReady reports.
                                ok = new File(basePath + "ok");
                                ok.createNewFile();

                                fos = new FileOutputStream(ok);
                                fos.write(mhtml.getBytes());
                                fos.close();

                                // The version is stored only after the page has been written.
                                DialogStore.getInstance().setVer(_m_context, dlg_, ver_);
                                AdlibLog.logDebug(getClass(), "dialog DIALOG_LOADING_SUCCESS");

                            } catch (Exception e) {
                                // Deletes a partly written "ok" so that the dialog does not appear
                                // ready.
                                _m_available = false;
                                AdlibLog.getInstance().logException(getClass(), e);
                                try {
                                    if (ok != null) {
                                        ok.delete();
                                    }
                                } catch (Exception e2) {
                                }
                            } finally {
                                // Also closes the stream when an exception occurs before the close
                                // in the try block; closing FileOutputStream a second time has no
                                // effect.
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } catch (Exception e2) {
                                }
                            }
                            break;
                    }

                }
            };

            // Only entries whose id is "m.html" are downloaded; the other entries serve only as
            // replacement values in the handler.
            for (int i = 0; i < items.length(); i++) {
                JSONObject ob = (JSONObject) items.get(i);
                String id = (String) ob.get("id");
                String url = (String) ob.get("url");

                if (id.equals("m.html") == false) continue;

                if (url.indexOf("?") < 0) {
                    url += "?";
                }

                if (url.lastIndexOf("?") == url.length() - 1) {
                    url += "ver=5.1.1.0";
                } else {
                    url += "&ver=5.1.1.0";
                }

                String path = basePath + id;

                {
                    AdlibLog.logDebug(DialogDownloadLog.class, "downloadDialog - url : " + url + ", path : " + path);
                    // Each matching entry gets its own thread; its result reaches downloadHandler.
                    new Thread(new DownloadTask(url, path, downloadHandler)).start();
                }
            }

        } catch (Exception e) {
            AdlibLog.getInstance().logException(AdlibManager.class, e);
            _m_available = false;
        }
    }

    /**
     * First request: the server returns data.url and data.dlg. Second request: the item list is
     * fetched from data.url and passed to loadDialog with data.dlg, the version it stores once the
     * dialog is ready.
     */
    public final void fetchDialog(String key, String dlg) {

        // _m_urlServer must be set before this is called.
        String url = _m_urlServer;
        String dialogUrl = "";
        try {
            Uri.Builder builder = AdConfigManager.getInstance().buildCommonParams(_m_context);
            // Adds key, dlg and type=2 to the common parameters for the first request.
            builder.appendQueryParameter("key", key).appendQueryParameter("dlg", dlg).appendQueryParameter("type", "2");
            String result = HttpRequester.request(url, builder);
            // A null response is turned into an exception so that it takes the same failure path
            // as other errors.
            if (result == null) {
                throw new Exception();
            } else {
                try {
                    JSONObject js = new JSONObject(result);
                    js = js.getJSONObject("data");

                    dialogUrl = (String) js.get("url");
                    try {
                        // The second request starts a fresh builder carrying only id=dlg, without
                        // the common parameters.
                        builder = new Uri.Builder();
                        builder.appendQueryParameter("id", dlg);

                        result = HttpRequester.request(dialogUrl, builder);
                        if (result == null) {
                            throw new Exception();
                        } else {
                            // The "dlg" field of the first response becomes the version that
                            // loadDialog stores.
                            loadDialog(key, result, dlg, js.getString("dlg"));
                        }
                    } catch (Exception e) {
                        // This failure clears availability without logging, unlike the two outer
                        // handlers.
                        _m_available = false;
                    }
                } catch (Exception e) {
                    AdlibLog.getInstance().logException(AdlibManager.class, e);
                    _m_available = false;
                }
            }
        } catch (Exception e) {
            AdlibLog.getInstance().logException(AdlibManager.class, e);
            _m_available = false;
        }
    }

    /**
     * True only when loadDialog has written the "ok" file for this dialog.
     */
    public final boolean isDialogReady(String dlg_) {

        File f = new File(getDataDirectory() + "dlg/" + dlg_ + "/ok");
        if (f.exists()) {
            return true;
        }
        return false;
    }
}
