// Stand-in for the StartApp SDK: no network, fills when the app id given to StartAppSDK.init is non-empty.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    private boolean ready;

    public StartAppAd(Context context) {}

    public void loadAd(AdEventListener listener) {
        if (StartAppSDK.appId == null || StartAppSDK.appId.isEmpty()) {
            post(() -> listener.onFailedToReceiveAd(this));
            return;
        }
        post(() -> {
            ready = true;
            listener.onReceiveAd(this);
        });
    }

    public boolean isReady() { return ready; }

    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            post(() -> listener.adNotDisplayed(this));
            return false;
        }
        ready = false;
        post(() -> listener.adDisplayed(this));
        // Hidden follows at once here; the SDK reports it only when the user closes the ad.
        post(() -> listener.adHidden(this));
        return true;
    }

    private static void post(Runnable action) { new Handler(Looper.getMainLooper()).post(action); }
}
