// Stand-in for the Meta Audience Network SDK: no network, fills when the placement id is non-empty.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.function.Consumer;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) { this.placementId = placementId; }

    public String getPlacementId() { return placementId; }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() { return new InterstitialAdLoadConfigBuilder(); }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        if (placementId == null || placementId.isEmpty()) {
            report(target -> target.onError(this, new AdError(1001, "No fill")));
        } else {
            report(target -> {
                loaded = true;
                target.onAdLoaded(this);
            });
        }
    }

    public boolean isAdLoaded() { return loaded; }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        // All three events are posted together, so the ad dismisses itself on the next looper
        // pass, unlike Audience Network, where it stays until the user closes it.
        report(target -> target.onInterstitialDisplayed(this));
        report(target -> target.onLoggingImpression(this));
        report(target -> target.onInterstitialDismissed(this));
        return true;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }

    private void report(Consumer<InterstitialAdListener> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                event.accept(listener);
            }
        });
    }

    public static class InterstitialLoadAdConfig {
        private InterstitialAdListener listener;
    }

    public static class InterstitialAdLoadConfigBuilder {
        private final InterstitialLoadAdConfig config = new InterstitialLoadAdConfig();

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            config.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() { return config; }
    }
}
