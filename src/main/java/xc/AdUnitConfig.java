/*
 * Each getter is a single call to get with a string resource id. Nothing is cached, so a changed
 * preference takes effect on the next read.
 */
package xc;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import selfie.camera.expert.filter.photoeditor.R;

/**
 * Ad settings from the app's SharedPreferences, each stored under the name of its default in
 * res/values/ads.xml, so the ad type or ids can be switched without a rebuild.
 */
public class AdUnitConfig {

    /**
     * The context is kept for resource lookups, which every read needs, while the preferences
     * object is fetched once.
     */
    private final Context context;
    private final SharedPreferences preferences;

    public AdUnitConfig(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Looks up the preference keyed by the resource's entry name and falls back to the resource's
     * text. For R.string.ad_type the key is "ad_type", the same key the tests write.
     */
    private String get(int defaultValue) {
        return preferences.getString(context.getResources().getResourceEntryName(defaultValue), context.getString(defaultValue));
    }

    public String getAdsFlag() {
        return get(R.string.ads_flag);
    }

    public String getCustomTabFlag() {
        return get(R.string.custom_tab_flag);
    }

    public String getAdType() {
        return get(R.string.ad_type);
    }

    public String getAdMobUnitId() {
        return get(R.string.admob_unit_id);
    }

    public String getFacebookPlacementId() {
        return get(R.string.facebook_placement_id);
    }

    public String getMaxAdUnitId() {
        return get(R.string.max_ad_unit_id);
    }

    public String getAppodealKey() {
        return get(R.string.appodeal_key);
    }
}
