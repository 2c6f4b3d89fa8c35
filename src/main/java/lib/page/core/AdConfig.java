package lib.page.core;

import org.json.JSONObject;

/**
 * The ad configuration that the config server answers, as parseConfig reads it.
 */
public final class AdConfig {
    /**
     * Until a field is set, it keeps Java's default: 0, false or null.
     */
    public long loadedTime;

    public JSONObject commonJson;
    public String configUrl;
    public String adDate;

    public JSONObject smartJson;
    public String requestUrl;
    public String demoUrl;
    public int bannerTime;

    public int preloadInterval;
    public int preloadCheck;
    public int preloadDisplay;

    public JSONObject scheduleJson;
    public int intersUse;
    public int bannerUse;
    public int halfUse;
    public boolean intersDailyFreq;
}
