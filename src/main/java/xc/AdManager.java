/*
 * Static entry points for ads. initialize starts several ad SDKs and copies the custom tab flag
 * into a shared field. preload makes sure AdManager2 has a callback before loading the "Home"
 * interstitial. The public static fields are shared state that other classes read.
 */
package xc;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

import selfie.camera.expert.filter.photoeditor.R;

public class AdManager {

    public static boolean useChromeTabs;
    public static String customTabsUrl = "https://example.com/";
    public static String unityPlacementId = "Interstitial_Android";
    public static String testDeviceId = "";
    public static String facebookTestDeviceId = "";
    /**
     * These counters live for the whole process, and nothing in this class resets them.
     */
    public static int facebookClickCount;
    public static int facebookImpressionCount;

    /**
     * Initialises the networks that AdManager2 loads from but does not initialise itself.
     */
    public static void initialize(Activity activity) {
        UnityAds.initialize(activity, activity.getString(R.string.unity_game_id), false, null);
        StartAppSDK.init(activity, activity.getString(R.string.startapp_app_id), false);
        AppLovinSdk.initializeSdk(activity);
        // Only the exact string "1" turns custom tabs on; any other stored value leaves them off.
        useChromeTabs = new AdUnitConfig(activity).getCustomTabFlag().equals("1");
    }

    /**
     * Loads the interstitial of the configured type. Type "6" and failed loads call
     * AdManager2's callback at once, so one is set when none is.
     */
    public static void preload(Activity activity) {
        if (AdManager2.callback == null) {
            AdManager2.callback = () -> {
            };
        }
        AdManager2.initAds(activity, "Home");
    }
}
