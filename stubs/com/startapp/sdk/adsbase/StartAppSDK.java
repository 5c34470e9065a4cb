// Stand-in for the StartApp SDK.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    static String appId;

    /**
     * returnAdsEnabled is ignored here, unlike the SDK.
     */
    public static void init(Context context, String appId, boolean returnAdsEnabled) { StartAppSDK.appId = appId; }
}
