// Stand-in for the AppLovin MAX SDK: no network, fills when the SDK is initialised and the ad unit id is non-empty.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;
import java.util.function.Consumer;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        ad = () -> adUnitId;
    }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    public void loadAd() {
        if (!AppLovinSdk.isInitialized()) {
            report(target -> target.onAdLoadFailed(adUnitId, error(-1, "SDK not initialized")));
        } else if (adUnitId == null || adUnitId.isEmpty()) {
            report(target -> target.onAdLoadFailed(adUnitId, error(204, "No fill")));
        } else {
            new Handler(Looper.getMainLooper()).post(() -> ready = true);
            report(target -> target.onAdLoaded(ad));
        }
    }

    public boolean isReady() { return ready; }

    public void showAd(String placement) {
        if (!ready) {
            report(target -> target.onAdDisplayFailed(ad, error(-1, "Ad not ready")));
            return;
        }
        ready = false;
        // Displayed and hidden are posted together, so the ad closes itself on the next looper
        // pass, unlike MAX, where the ad stays on screen until the user closes it.
        report(target -> target.onAdDisplayed(ad));
        report(target -> target.onAdHidden(ad));
    }

    private void report(Consumer<MaxAdListener> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                event.accept(listener);
            }
        });
    }

    private static MaxError error(int code, String message) {
        return new MaxError() {
            public int getCode() { return code; }

            public String getMessage() { return message; }
        };
    }
}
