/*
 * Keeps the process-wide ad configuration and device identity, plus static helpers for
 * preferences, views, images, hashing and unit conversion. initialize runs one-time setup: it
 * resolves the device id, starts the background config and manager tasks, and sets up the image
 * loader, user agent and carrier name. buildCommonParams then adds those fields to each config
 * request. requestConfig sends the parameters to the configured or default endpoint, and
 * parseConfig turns a config JSON reply into a fresh AdConfig and records a per-code initialized
 * flag. Persistent values live in one private SharedPreferences file, with composite keys written
 * as prefix|key.
 */
package lib.page.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfigManager {
	/**
	 * Lazily created singleton. showEndAd sets it back to null, after which getInstance builds a
	 * new manager with empty state.
	 */
	public static AdConfigManager instance = null;

	public static AdConfigManager getInstance() {
		if (instance == null)
			instance = new AdConfigManager();
		return instance;
	}



	/**
	 * Device id sent as the udid parameter. initialize fills it from the stored gaid preference
	 * when that is non-empty, and requestConfig still sends a udid parameter while this is null.
	 */
	public String udid = null;
	/**
	 * Default WebView user agent, read once in initialize and sent as agent.
	 */
	public String userAgent = null;
	/**
	 * Carrier name from TelephonyManager, sent as tm.
	 */
	public String networkOperator = null;
	/**
	 * Refreshed from the current locale on every buildCommonParams call that has a context, and
	 * sent as cc.
	 */
	public String language = null;
	/**
	 * Filled on the first buildCommonParams call that has a context, then kept and sent as bn.
	 */
	public String packageName = null;
	/**
	 * Guards the one-time setup block in initialize. It lives on the instance, so a new singleton
	 * repeats that setup.
	 */
	public boolean initStarted = false;

	public final HashMap<String, Handler> handlers = new HashMap<String, Handler>();


	/**
	 * Writes an un-prefixed key asynchronously via apply. A null context is a silent no-op and
	 * failures are only logged.
	 */
	public static void saveString(Context context, String key, String value) {
		try {
			if (context != null) {
				SharedPreferences settings = context.getSharedPreferences("com.adlibr", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString(key, value);
				editor.apply();
			}
		} catch (Exception e) {
			AdlibLog.getInstance().logException(AdConfigManager.class, e);
		}
	}

	/**
	 * Stores value under the composite key prefix|key; for example, prefix config_data and code X
	 * become config_data|X, the form getPrefStringByKey reads back. A null key writes nothing,
	 * while a null prefix becomes the text "null" through string concatenation.
	 */
	public static void savePrefixedString(Context context, String prefix, String key, String value) {
		try {
			if ((context != null) && (key != null)) {
				SharedPreferences settings = context.getSharedPreferences("com.adlibr", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString(prefix + "|" + key, value);

				editor.apply();
			}
		} catch (Exception e) {
			AdlibLog.getInstance().logException(AdConfigManager.class, e);
		}
	}

	/**
	 * Long counterpart of savePrefixedString, using the same prefix|key layout that
	 * getPrefLongByKey reads.
	 */
	public static void savePrefixedLong(Context context, String prefix, String key, long value) {
		try {
			if ((context != null) && (key != null)) {
				SharedPreferences settings = context.getSharedPreferences("com.adlibr", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putLong(prefix + "|" + key, value);

				editor.apply();
			}
		} catch (Exception e) {
			AdlibLog.getInstance().logException(AdConfigManager.class, e);
		}
	}

	/**
	 * Reports whether parseConfig has stored config_initialized|code as true. Null arguments or a
	 * read failure give false.
	 */
	public final boolean isConfigInitialized(Context context, String code)
	{
		boolean b = false;

		synchronized (this) {
			if ((context == null) || (code == null)) {
				return b;
			}

			try {
				SharedPreferences prefs = context.getSharedPreferences("com.adlibr", Context.MODE_PRIVATE);
				b = prefs.getBoolean("config_initialized|" + code, false);
			} catch (Exception e) {
				AdlibLog.getInstance().logException(AdConfigManager.class, e);
			}
		}

		return b;
	}

	/**
	 * Returns the raw un-prefixed value. An empty string stands for a null context, a missing key
	 * and a read error alike, so callers cannot tell these apart.
	 */
	public final String getPrefString(Context context, String key)
	{
		synchronized (this) {
			try {
				if (context == null) {
					return "";
				}
				SharedPreferences prefs = context.getSharedPreferences("com.adlibr", Context.MODE_PRIVATE);
				return prefs.getString(key, "");
			} catch (Exception e) {
				AdlibLog.getInstance().logException(AdConfigManager.class, e);
				return "";
			}
		}
	}

	/**
	 * Reads prefix|key, returning an empty string when the context or key is null, the entry is
	 * absent or reading fails.
	 */
	public final String getPrefStringByKey(Context context, String prefix, String key) {
		synchronized (this) {
			try {
				if ((context == null) || (key == null)) {
					return "";
				}
				SharedPreferences prefs = context.getSharedPreferences("com.adlibr", Context.MODE_PRIVATE);
				return prefs.getString(prefix + "|" + key, "");
			} catch (Exception e) {
				AdlibLog.getInstance().logException(AdConfigManager.class, e);
				return "";
			}
		}
	}

	/**
	 * Reads the long at prefix|key. A result of 0 covers null input, a missing entry and a read
	 * failure alike.
	 */
	public final long getPrefLongByKey(Context context, String prefix, String key) {
		synchronized (this) {
			try {
				if ((context == null) || (key == null)) {
					return 0;
				}
				SharedPreferences prefs = context.getSharedPreferences("com.adlibr", Context.MODE_PRIVATE);
				return prefs.getLong(prefix + "|" + key, 0);
			} catch (Exception e) {
				AdlibLog.getInstance().logException(AdConfigManager.class, e);
				return 0;
			}
		}
	}

	/**
	 * Active configuration. parseConfig replaces the whole object rather than changing it, and
	 * requestConfig reads configUrl and adDate from it.
	 */
	public AdConfig config = new AdConfig();

	/**
	 * App-private files directory plus a fixed subfolder. initialize keeps common/uuid.dat and the
	 * image cache under it. A null context throws.
	 */
	public static String getCacheRootPath(Context context)
	{
		return context.getFilesDir().getAbsolutePath() + "/com.adlibr";
	}

	/**
	 * Hides the view, detaches it from its parent, then reflectively calls a public no-argument
	 * destroy() if the view's class has one. Views without that method raise
	 * NoSuchMethodException, which the empty catch ignores.
	 */
	public static void destroyView(View v)
	{

		AdlibLog.getInstance().logVerbose(AdConfigManager.class, "destroyView:" + v);
		if (v == null)
			return;
		try {
			v.setVisibility(View.GONE);
			ViewGroup vg = (ViewGroup) v.getParent();
			if (vg != null)
			{
				vg.removeView(v);
			}
			Method m = v.getClass().getMethod("destroy");
			m.invoke(v);

		} catch (Exception e) {
		}
	}

	/**
	 * Starts an asynchronous display through the shared image loader, which initialize configures.
	 * Any exception thrown while starting is ignored.
	 */
	public static void loadImage(String uri, final ImageView imgView, final ImageLoadingListener customAsyncListener) {
		try {
			AdImageLoader imageLoader = AdImageLoader.getInstance();
			ImageViewAware imageAware = new ImageViewAware(imgView);
			imageLoader.displayImage(uri, imageAware, customAsyncListener);
		} catch (Exception e) {
		}
	}

	/**
	 * Removes this view's entry from the engine's cacheKeys map, using the id that a freshly built
	 * ImageViewAware reports for the view.
	 */
	public static void cancelImageLoad(ImageView imgView)
	{
		try {
			ImageLoadEngine engine = AdImageLoader.getInstance().engine;
			ImageAware target = new ImageViewAware(imgView);
			Integer id = target.getId();
			engine.cacheKeys.remove(id);
		} catch (Exception e) {
			AdlibLog.getInstance().logException(AdConfigManager.class, e);
		}
	}

	/**
	 * True only when an active network exists and reports itself connected. A null context or a
	 * missing service ends in the catch and gives false.
	 */
	public static boolean isNetworkConnected(Context context) {
		try {

			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobile = connectivity.getActiveNetworkInfo();
			if (mobile != null && mobile.isConnected()) {
				return true;
			}
		} catch (Exception e) {
			AdlibLog.getInstance().logException(AdConfigManager.class, e);
		}

		return false;
	}

	/**
	 * Builds the query parameters that every config request shares; null fields are omitted rather
	 * than sent empty. As a side effect, language is overwritten from the context on each call and
	 * packageName is filled once.
	 */
	public final Uri.Builder buildCommonParams(Context context)
	{
		Uri.Builder builder = new Uri.Builder();

		if (this.udid != null) {
			builder.appendQueryParameter("udid", this.udid);
		}
		// creates the shared manager if it does not exist yet
		AdlibManager.getInstance();
		builder.appendQueryParameter("ver", "5.1.1.0"); // version
		if (this.userAgent != null) {
			builder.appendQueryParameter("agent", this.userAgent);
		}

		if (context != null) {
			try {
				this.language = context.getResources().getConfiguration().locale.getLanguage();

				if (this.packageName == null) {
					this.packageName = context.getPackageName();
				}
			} catch (Exception e) {
			}
		}

		if (this.language != null) {
			builder.appendQueryParameter("cc",
					this.language);
		}

		builder.appendQueryParameter("ty", "A");
		builder.appendQueryParameter("mo", Build.MODEL);
		builder.appendQueryParameter("br", Build.BRAND);
		builder.appendQueryParameter("os", Build.VERSION.RELEASE);

		if (this.packageName != null) {
			builder.appendQueryParameter("bn", this.packageName);
		}

		if (this.networkOperator != null) {
			builder.appendQueryParameter("tm", this.networkOperator);
		}

		return builder;
	}

	/**
	 * Sends one config request for code, made of the common parameters plus key and, when the
	 * current config has one, its date. The reply goes to a ConfigResponseHandler bound to the
	 * main looper, carrying the context, code, both listeners and the retry flag. An empty or null
	 * code and a null context return silently. On any exception, internalHandler gets an empty
	 * message with what 1, the same code used for the empty-parameter error.
	 */
	public final void requestConfig(final Context context, final String code,
							   final com.mocoplex.adlib.b adListener, final ConfigResultHandler internalHandler, final boolean isComeback)
	{
		AdlibLog.getInstance().logDebug(AdConfigManager.class, "===========requestConfig : " + code + ", udid : " + this.udid + ", isRetry : " + isComeback + "=============");

		try {
			if ((code == null) || (code.equals(""))) return;
			if (context == null) return;
			AdConfigManager manager = getInstance();
			Uri.Builder builder = manager.buildCommonParams(context);
			// The shared builder leaves out udid while it is null, so a fixed value keeps the
			// parameter present.
			if (this.udid == null) {
				builder.appendQueryParameter("udid", "xxxxxxxxxx");
			}
			builder.appendQueryParameter("key", code);

			// Echoes the adDate of the last parsed config when it is set.
			if (this.config != null) {
				if (this.config.adDate != null) {
					builder.appendQueryParameter("date", this.config.adDate);
				}
			}

			// If the query is empty, the error text is sent to internalHandler as obj with what 1,
			// and no request is made.
			if ((builder.build().getEncodedQuery() == null) || (builder.build().getEncodedQuery().equals(""))) {
				AdlibLog.getInstance().logError(AdConfigManager.class, "The config parameter is empty.");
				if (internalHandler != null) {
					Message msg = Message.obtain(internalHandler, 1, "The config parameter is empty.");
					internalHandler.sendMessage(msg);
				}
				return;
			}

			ConfigResponseHandler eventHandler = new ConfigResponseHandler(this, Looper.getMainLooper(), context, code, adListener, internalHandler, isComeback);

			String redirect = null;
			if (this.config != null) {
				redirect = this.config.configUrl;
			}
			// retries and missing config urls go to the default endpoint
			if ((isComeback) || (redirect == null) || (redirect.equals(""))) {
				redirect = "https://gwk.adlibr.com/ad/config/init";
			}

			ConfigRequestTask networkTask = new ConfigRequestTask(eventHandler);
			networkTask.request(redirect, builder, 1);
		}
		catch (Exception e) {
			if (internalHandler != null) {
				internalHandler.sendEmptyMessage(1);
			}
			StringBuffer sb = new StringBuffer();
			sb.append("[AdlibAdPlatform] ");
			sb.append("e" + ":");
			sb.append(e.toString());
			sb.append(", ");
			sb.append("msg" + ":");
			sb.append(e.getMessage());
			AdlibLog.getInstance().logError(AdConfigManager.class, sb.toString());
		}
	}



	/**
	 * Builds a new AdConfig from four optional sections: xcommon, xsmart, xpreload and xschedule.
	 * A key that is absent or JSON null leaves its field at the AdConfig default. A type error
	 * throws and discards the partly filled object, so the previous config stays; for example,
	 * banner_time "abc" fails getInt.
	 */
	public final void parseConfig(Context context, JSONObject root, String code, com.mocoplex.adlib.b adListener)
	{
		AdConfig config = new AdConfig();
		// loadedTime is stamped in epoch milliseconds, even if parsing later fails and the object
		// is thrown away.
		config.loadedTime = new Date().getTime();
		try
		{

			if (!root.isNull("xcommon"))
			{
				// commonJson keeps the whole section. openLink treats a null commonJson as meaning
				// no config has been parsed yet.
				config.commonJson = root.getJSONObject("xcommon");

				if (!config.commonJson.isNull("config_url"))
				{
					config.configUrl = config.commonJson.getString("config_url");
				}

				if (!config.commonJson.isNull("click_url")) {
					config.commonJson.getString("click_url");
				}

				if (!config.commonJson.isNull("pkg_url")) {
					config.commonJson.getString("pkg_url");
				}

				if (!config.commonJson.isNull("xad_date"))
					config.adDate = config.commonJson.getString("xad_date");

			}

			JSONObject sc;
			if (!root.isNull("xsmart"))
			{
				sc = root.getJSONObject("xsmart");
				// smartJson keeps the raw section alongside the extracted request_url, demo_url
				// and banner_time.
				config.smartJson = sc;

				if (!config.smartJson.isNull("request_url"))
				{
					config.requestUrl = config.smartJson.getString("request_url");
				}
				if(!config.smartJson.isNull("demo_url")){
					config.demoUrl = config.smartJson.getString("demo_url");
				}

				if (!config.smartJson.isNull("banner_time")) {
					config.bannerTime = config.smartJson.getInt("banner_time");
				}

				if (!config.smartJson.isNull("half_time")) {
					config.smartJson.getInt("half_time");
				}
			}

			if (!root.isNull("xpreload")) {
				// interval, check and display are copied as ints with no range checks.
				JSONObject r = root.getJSONObject("xpreload");

				if (!r.isNull("interval"))
					config.preloadInterval = r.getInt("interval");
				if (!r.isNull("check"))
					config.preloadCheck = r.getInt("check");
				if (!r.isNull("display")) {
					config.preloadDisplay = r.getInt("display");
				}
			}

			if (!root.isNull("xschedule"))
			{
				sc = root.getJSONObject("xschedule");
				config.scheduleJson = sc;

				if (!sc.isNull("inters_use"))
				{
					config.intersUse = sc.getInt("inters_use");
				}
				if (!sc.isNull("banner_use"))
				{
					config.bannerUse = sc.getInt("banner_use");
				}

				if (!sc.isNull("half_use")) {
					config.halfUse = sc.getInt("half_use");
				}

				if (!sc.isNull("inters_daily_freq"))
				{
					// Only the exact string "Y" gives true; "y" or "yes" give false.
					config.intersDailyFreq = sc.getString("inters_daily_freq").equals("Y");
				}
			}

			// Reached only when every field read above parsed, so a failed parse never publishes a
			// half-built config.
			this.config = config;

			if (adListener != null) {
				adListener.w = config;
			}
		} catch (Exception e) {
			AdlibLog.getInstance().logException(AdConfigManager.class, e);
		}

		// The flag is set even when the parse above threw, so isConfigInitialized reports true
		// after a malformed reply too.
		if ((context != null) && (code != null)) {
			try {
				SharedPreferences.Editor editor = context.getSharedPreferences("com.adlibr", Context.MODE_PRIVATE).edit();
				editor.putBoolean("config_initialized|" + code, true);
				editor.apply();
			} catch (Exception e) {
				AdlibLog.getInstance().logException(AdConfigManager.class, e);
			}
		}
	}

	/**
	 * Opens url with an ACTION_VIEW intent in a new task, which lets a non-Activity context start
	 * it. If no config has been parsed yet, it first tries to restore one from the
	 * config_data|code preference. Returns true only when startActivity returns normally. A
	 * malformed saved JSON is skipped, and any other exception, including no app able to handle
	 * the URL, gives false.
	 */
	public final boolean openLink(Context context, String url, String code)
	{
		boolean b = false;
		try
		{
			if (this.config.commonJson == null) {
				String jsonString = "";
				if (!code.equals("")) {
					jsonString = getPrefStringByKey(context, "config_data", code);
				}

				if (!jsonString.equals("")) {
					try {
						JSONObject jsonObj = new JSONObject(jsonString);
						getInstance().parseConfig(context, jsonObj, code, null);
					} catch (JSONException je) {
					}
				}
			}

			Uri uri = Uri.parse(url);
			Intent model = new Intent();
			model.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			model.setAction(Intent.ACTION_VIEW);
			model.setData(uri);
			context.startActivity(model);
			b = true;
		} catch (Exception exception) {
		}
		return b;
	}

	/**
	 * Lowercase hex MD5 of the string's bytes in the platform default charset. The result is
	 * always 32 characters, because each of the 16 digest bytes is padded to two digits; for
	 * example, byte 0x0A gives "a", padded to "0a". Returns null only if MD5 is unavailable.
	 */
	public static String md5Hex(String message)
	{
		String MD5 = null;
		try {
			MessageDigest digest = java.security.MessageDigest
					.getInstance("MD5");
			digest.update(message.getBytes());
			byte messageDigest[] = digest.digest();

			StringBuffer MD5Hash = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				String h = Integer.toHexString(0xFF & messageDigest[i]);
				while (h.length() < 2) {
					h = "0" + h;
				}
				MD5Hash.append(h);
			}
			MD5 = MD5Hash.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return MD5;
	}

	/**
	 * Divides by display density and truncates; for example, 100 px at density 3.0 is 33.33,
	 * returned as 33.
	 */
	public static int pxToDp(Context context, int px) {
		return (int) (px / Float.valueOf(context.getResources()
				.getDisplayMetrics().density));
	}

	/**
	 * Multiplies by density and rounds half up by adding 0.5f; for example, 10 dp at density 2.75
	 * is 27.5, plus 0.5 gives 28.
	 */
	public static int dpToPx(Context context, int dp) {
		return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
	}

	/**
	 * The registered listener. initialize does its full setup only while this is null, and the
	 * end-of-app methods act only for this exact instance.
	 */
	public com.mocoplex.adlib.b listener = null;
	public boolean ready = true;

	/**
	 * The udid is refreshed from the gaid preference on every call. Everything else runs only
	 * while no listener is registered: the first caller's listener is kept, old placements are
	 * cleared, and setup runs once per manager instance behind initStarted. Later calls while a
	 * listener is set change only the udid.
	 */
	public final void initialize(final com.mocoplex.adlib.a_2 adListener, Context context)
	{
		String gaid = getPrefString(context, "gaid");
		if (gaid != null) {
			if (!gaid.equals("")) {
				this.udid = gaid;
			}
		}

		if (this.listener == null) {
			this.listener = adListener;
			this.ready = true;
			// Placements from a previous listener are emptied and unset. showEndAd later reads
			// this list for "@exit".
			AdScheduleStore handler = AdScheduleStore.getInstance();
			ArrayList<String> placements = handler.placements;
			if (placements != null) {
				placements.clear();
				handler.placements = null;
			}

			// Labeled block: breaking out of setup after a versionCode failure skips the manifest
			// check and leaves _m_ready unset.
			setup:
			if (!getInstance().initStarted) {
				getInstance().initStarted = true;

				AdlibManager manager = AdlibManager.getInstance();
				if (context != null) {
					// The application context avoids holding on to an Activity, and the uuid path
					// below is built from it.
					manager._m_context = context.getApplicationContext();
				}

				// device id: stored file first, then preferences, else a new random one
				if (DeviceUuid.instance == null) {
					DeviceUuid.instance = new DeviceUuid();
				}
				DeviceUuid mojoUUID = DeviceUuid.instance;
				// Labeled block, so a valid stored file can skip the preference and generation
				// steps. The lookup runs only while no uuid has been resolved.
				uuidLookup: {
					if (mojoUUID.uuid == null) {
						AdlibManager adlibManager = AdlibManager.getInstance();
						String commonDir = null;
						try {
							commonDir = AdlibManager.ensureDirectory(getCacheRootPath(adlibManager._m_context) + "/common");
						} catch (Exception e) {
						}
						if (commonDir != null) {
							String path = commonDir.concat("/uuid.dat");
							try {
								String stored = AdlibManager.readFile(path);
								AdlibLog.getInstance().logDebug(null, "opendUdidValue : ".concat(stored));
								// Only a 32-character value is accepted, the length of a generated
								// id; anything else falls through to the preference.
								if (stored.length() == 32) {
									mojoUUID.uuid = stored;
									break uuidLookup;
								}
							} catch (Exception e) {
							}
						}
						// The preference is tried next, and a non-empty value is used as is, with
						// no length check.
						String saved = getInstance().getPrefString(context, "randomUUID");
						mojoUUID.uuid = saved;
						if ((saved == null) || saved.equals("")) {
							// New id: the MD5 of a random UUID string as 32 uppercase hex
							// characters, each byte padded to two digits (0x0F gives 0F), then
							// saved under randomUUID.
							String randomUUID = UUID.randomUUID().toString();
							MessageDigest digest;
							try {
								digest = MessageDigest.getInstance("MD5");
							} catch (NoSuchAlgorithmException e) {
								e.printStackTrace();
								digest = null;
							}
							digest.update(randomUUID.getBytes(), 0, randomUUID.length());
							byte[] hash = digest.digest();
							String hex = new String();
							for (int i = 0; i < hash.length; i++) {
								int value = hash[i] & 0xff;
								if (value <= 15) {
									hex = hex.concat("0");
								}
								hex = hex.concat(Integer.toHexString(value));
							}
							mojoUUID.uuid = hex.toUpperCase();
							AdlibLog.getInstance().logDebug(null, "randomUUIDNew : ".concat(randomUUID));
							AdlibLog.getInstance().logDebug(null, "randomUUIDNew Md5 : " + mojoUUID.uuid);
							saveString(context, "randomUUID", mojoUUID.uuid);
						}
						// Reached whenever the file lookup did not succeed, so an id taken from
						// preferences or freshly generated is written back to uuid.dat. Write
						// errors are ignored.
						if (commonDir != null) {
							String path = commonDir.concat("/uuid.dat");
							String uuidValue = mojoUUID.uuid;
							try {
								File file = new File(path);
								file.createNewFile();
								FileOutputStream stream = new FileOutputStream(file);
								stream.write(uuidValue.getBytes());
								stream.close();
							} catch (Exception e) {
							}
						}
					}
					AdlibLog.getInstance().logDebug(null, "randomUUID : " + mojoUUID.uuid);
				}

				if (DeviceUuid.instance == null) {
					DeviceUuid.instance = new DeviceUuid();
				}
				String randomUUID = DeviceUuid.instance.uuid;
				AdlibLog.getInstance().logDebug(AdConfigManager.class, randomUUID);

				// Both tasks start only inside this one-time block and receive the caller's
				// context, not the application context stored above.
				new ConfigInitTask(getInstance(), context).execute(new Void[0]);

				new Thread(new ManagerSetupRunnable(AdlibManager.getInstance(), context)).start();

				// Version and manifest checks run only until the manager is marked ready. A failed
				// versionCode lookup records -1 and leaves _m_ready false.
				if (!manager._m_ready) {
					try {
						PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
								context.getPackageName(), PackageManager.GET_META_DATA);

						manager.versionCode = packageInfo.versionCode;
					}
					catch (Exception e) {
						manager.versionCode = -1;
						break setup;
					}

					try
					{
						Intent intent = new Intent(Intent.ACTION_MAIN);
						intent.addCategory(Intent.CATEGORY_LAUNCHER);

						PackageInfo packageinfo = context.getPackageManager()
								.getPackageInfo(context.getPackageName(),
										PackageManager.GET_ACTIVITIES);

						ActivityInfo[] ais = packageinfo.activities;

						boolean first = false;
						// Only logs a warning when the dialog activity is not declared. A null
						// activities array throws into the empty catch.
						for (ActivityInfo item : ais) {
							if (item.name.equals("com.mocoplex.adlib.AdlibDialogActivity")) {
								first = true;
							}
						}

						if (!first) {
							AdlibLog.logDebug(AdlibManager.class, "== Pay Attention!! ==");
							AdlibLog.logDebug(AdlibManager.class, "ACTIVITY DECLARAITION IS MISSING!! check AndoridManifest.xml [com.mocoplex.adlib.AdlibDialogActivity]");
							AdlibLog.logDebug(AdlibManager.class, "== Pay Attention!! ==");
						}
					}
					catch (Exception localException1)
					{
					}
				}
				manager._m_ready = true;
			}

			try {
				// Read once. A failure leaves userAgent null, so agent is omitted from requests.
				if ((context != null) && (this.userAgent == null))
					this.userAgent = WebSettings.getDefaultUserAgent(context);
			}
			catch (Exception e) {
				AdlibLog.getInstance().logException(AdConfigManager.class, e);
			}

			try
			{
				boolean bInit = false;
				if (context != null) {
					// The shared image loader is configured only once, and an existing
					// configuration is left alone.
					if (AdImageLoader.getInstance().configuration != null)
						bInit = true;
					if (!bInit) {
						File cacheDir = null;
						try {
							// The preferred disk cache is an image folder under the private cache
							// root. If that folder cannot be made, the library's cache directory,
							// with external storage preferred, is used instead.
							String tmp = getCacheRootPath(context) + "/image";
							File F = new File(tmp);
							if (!F.exists()) {
								F.mkdirs();
							}
							if (F.exists()) {
								cacheDir = F;
							}
						} catch (Exception ee) {
						}

						if (cacheDir == null) {
							cacheDir = StorageUtils.getCacheDirectory(context, true);
						}

						// Default display options cache both in memory and on disk, and the
						// unlimited disk cache never evicts by size.
						ImageDisplayOptions.Builder optionsBuilder = new ImageDisplayOptions.Builder();
						optionsBuilder.cacheInMemory = true;
						optionsBuilder.cacheOnDisk = true;
						ImageDisplayOptions options = new ImageDisplayOptions(optionsBuilder);
						ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder(context);
						builder.displayOptions = options;
						UnlimitedDiskCache diskCache = new UnlimitedDiskCache(cacheDir);
						if (builder.fileNameGenerator != null) {
							LogUtil.warn("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
						}
						builder.diskCache = diskCache;
						ImageLoadConfig iconconfig = builder.build();
						AdImageLoader.getInstance().init(iconconfig);
					}
				}
			}
			catch (Exception e) {
				AdlibLog.getInstance().logException(AdConfigManager.class, e);
			}

			try {
				// The carrier name feeds the tm parameter, while the country codes are only
				// logged. A missing telephony service or a null context ends in the empty catch.
				TelephonyManager mTelephonyManager = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);

				this.networkOperator = mTelephonyManager.getNetworkOperatorName();

				AdlibLog.getInstance().logDebug(AdConfigManager.class, "getNETWORKCountryIso:" + mTelephonyManager.getNetworkCountryIso());
				AdlibLog.getInstance().logDebug(AdConfigManager.class, "getSimCountryIso:" + mTelephonyManager.getSimCountryIso());
			}
			catch (Exception localException3)
			{
			}
		}
	}


	public final void showEndDialog(com.mocoplex.adlib.a_2 adListener, BaseActivity2 activity)
	{
		try
		{
			boolean found = false;

			if ((this.listener != null) && (this.listener == adListener))
				found = true;

			if ((found == true) && (activity.isFinishing() == true))
			{
				found = adListener.i(activity, "@exit");
				AdlibLog.getInstance().logDebug(AdConfigManager.class, "showEndDialog : " + found);
			}
		}
		catch (Exception localException)
		{
		}
	}

	public final void showEndAd(com.mocoplex.adlib.a_2 adListener, BaseActivity2 activity)
	{
		try
		{
			boolean found = false;

			if ((this.listener != null) && (this.listener == adListener))
				found = true;

			if ((found == true) && (activity.isFinishing() == true))
			{
				found = false;

				AdScheduleStore handler = AdScheduleStore.getInstance();

				try {
					// A null placement list throws here and counts as not listed.
					found = handler.placements.contains("@exit");
				} catch (Exception e) {
				}

				if (found) {
					found = adListener.k();
					AdlibLog.getInstance().logDebug(AdConfigManager.class, "showEndInterstitialAd : " + found);
				}

				if (found == false) {
					AdlibManager admanager = AdlibManager.getInstance();

					admanager.finishing = true;

					handler = AdScheduleStore.getInstance();

					ArrayList<String> placements = handler.placements;
					if (placements != null) {
						placements.clear();
						handler.placements = null;
					}

					AdScheduleStore.instance = null;

					AdCacheStore inner = AdCacheStore.getInstance();
					Hashtable<String, AdCacheEntry> entries = inner.entries;
					if (entries != null) {
						entries.clear();
						inner.entries = null;
					}

					AdCacheStore.instance = null;

					// Dropping the singleton also drops listener and initStarted, so the next
					// initialize runs full setup again.
					instance = null;
				}
			}
		}
		catch (Exception localException)
		{
		}
	}
}
