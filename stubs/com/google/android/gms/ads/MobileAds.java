// Stand-in for the Google Mobile Ads SDK: no network, fills when the ad unit id is non-empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Map;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdapterStatus ready = new AdapterStatus("Ready", 0);
        InitializationStatus status = new InitializationStatus(Map.of("com.google.android.gms.ads.MobileAds", ready));
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
        }
    }

    /**
     * The configuration is ignored here, while the real SDK applies it, such as test device ids,
     * to later ad requests.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {}
}
