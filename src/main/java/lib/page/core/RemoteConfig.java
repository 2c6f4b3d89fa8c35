/*
 * Holds remote settings that Gson maps from JSON by their @SerializedName keys. The field
 * initializers are the values kept when a key is missing. The nested setting objects and
 * noti_colors stay null unless the JSON supplies them.
 */
package lib.page.core;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class RemoteConfig {
    @SerializedName("weather_refresh_time")
    public int weatherRefreshTime = 30;

    @SerializedName("review_popup_limit")
    public int reviewPopupLimit = 3;

    @SerializedName("overlay_popup_repeat")
    public int overlayPopupRepeat = 1;

    @SerializedName("move_ad_count")
    public int moveAdCount = 2;

    @SerializedName("nudge_time")
    public int nudgeTime = 7200000;

    @SerializedName("offlineSearch")
    public boolean offlineSearch = false;

    @SerializedName("openweathermap_api_key")
    public String openWeatherApiKey = "YOUR_OPENWEATHERMAP_API_KEY";

    @SerializedName("call_permission")
    public int callPermission = 1;

    /**
     * Comma-separated list of names; the default holds six entries.
     */
    @SerializedName("delivery_group_queue")
    public String deliveryGroupQueue = "showDailyDelivery,showMyMemoDelivery,showDailyReport,showDailyReview,showMatchGame,showPreviewMatchGame";

    /**
     * Boxed, unlike offlineSearch, so it can hold null as well as true or false.
     */
    @SerializedName("delivery_queue_enable")
    public Boolean deliveryQueueEnable = Boolean.TRUE;

    @SerializedName("default_review_setting")
    public ReviewSetting defaultReviewSetting;

    @SerializedName("notification")
    public Map<String, NotificationSetting> notifications;

    @SerializedName("noti_colors")
    public String notiColors;

    @SerializedName("pray_delivery")
    public PrayDeliverySetting prayDelivery;
}
