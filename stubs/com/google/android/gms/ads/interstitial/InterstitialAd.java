// Stand-in for the Google Mobile Ads SDK: no network, fills when the ad unit id is non-empty.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Fill here depends only on whether the id is empty, with no network request.
        if (adUnitId == null || adUnitId.isEmpty()) {
            post(() -> callback.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
        } else {
            post(() -> callback.onAdLoaded(new InterstitialAd()));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    public void show(Activity activity) {
        FullScreenContentCallback target = callback != null ? callback : new FullScreenContentCallback() {};
        if (shown) {
            post(() -> target.onAdFailedToShowFullScreenContent(new AdError(1, "Ad already shown.")));
            return;
        }
        shown = true;
        // Dismissal follows at once here; the SDK reports it only when the user closes the ad.
        post(target::onAdShowedFullScreenContent);
        post(target::onAdImpression);
        post(target::onAdDismissedFullScreenContent);
    }

    private static void post(Runnable action) { new Handler(Looper.getMainLooper()).post(action); }
}
