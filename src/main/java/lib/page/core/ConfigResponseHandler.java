/*
 * Receives a config request's outcome on the given looper. A String body is parsed as JSON, saved
 * with its fetch time under keys tied to the code, passed to the manager's parseConfig, and
 * reported as 0. Anything else, including a body that fails to parse, triggers one repeat request,
 * and a failed repeat is reported as 1.
 */
package lib.page.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONObject;

/**
 * Takes a config request's outcome: stores and parses the answer, or tries once more at the
 * default endpoint.
 */
public final class ConfigResponseHandler extends Handler {
    private final AdConfigManager manager;
    private final Context context;
    private final String code;
    private final com.mocoplex.adlib.b adListener;
    private final ConfigResultHandler internalHandler;
    private final boolean isComeback;

    public ConfigResponseHandler(AdConfigManager manager, Looper looper, Context context, String code,
                                 com.mocoplex.adlib.b adListener, ConfigResultHandler internalHandler,
                                 boolean isComeback) {
        super(looper);
        this.manager = manager;
        this.context = context;
        this.code = code;
        this.adListener = adListener;
        this.internalHandler = internalHandler;
        this.isComeback = isComeback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj instanceof String) {
            String body = (String) msg.obj;
            try {
                // Parsing before saving keeps a malformed body out of preferences; a throw from
                // parseConfig comes after body and time are stored.
                JSONObject root = new JSONObject(body);
                AdConfigManager.savePrefixedString(context, "config_data", code, body);
                AdConfigManager.savePrefixedLong(context, "config_time", code, System.currentTimeMillis());
                manager.parseConfig(context, root, code, adListener);
                if (internalHandler != null) {
                    internalHandler.sendEmptyMessage(0);
                }
                return;
            } catch (Exception e) {
                AdlibLog.getInstance().logException(ConfigResponseHandler.class, e);
            }
        }
        // isComeback caps retries at one: the repeat request is built with true, so its own
        // failure reaches the result handler instead of looping.
        if (!isComeback) {
            manager.requestConfig(context, code, adListener, internalHandler, true);
        } else if (internalHandler != null) {
            internalHandler.sendEmptyMessage(1);
        }
    }
}
