// Stand-in for the AppLovin MAX SDK.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static boolean initialized;

    /**
     * Static and instant in this stub, unlike AppLovin, where initialisation runs on an SDK
     * instance and finishes asynchronously.
     */
    public static void initializeSdk(Context context) { initialized = true; }

    public static boolean isInitialized() { return initialized; }
}
