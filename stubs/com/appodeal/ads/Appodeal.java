// Stand-in for the Appodeal SDK: no network, cache() fills when the app key is non-empty and the type was initialised.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Appodeal {
    public static final int INTERSTITIAL = 3, NATIVE = 512;
    private static final List<NativeAd> nativeAds = new ArrayList<>();
    private static String appKey;
    private static int initializedTypes;
    private static boolean interstitialLoaded;
    private static InterstitialCallbacks interstitialCallbacks;
    private static NativeCallbacks nativeCallbacks;

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
        Appodeal.appKey = appKey;
        initializedTypes |= adTypes;
    }

    /**
     * Empty in this stub, so nothing loads on its own and only cache() fills, unlike Appodeal,
     * where auto-cache loads ads after initialisation.
     */
    public static void setAutoCache(int adTypes, boolean autoCache) {}

    public static void muteVideosIfCallsMuted(boolean mute) {}

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) { interstitialCallbacks = callbacks; }

    public static void setNativeCallbacks(NativeCallbacks callbacks) { nativeCallbacks = callbacks; }

    public static void cache(Activity activity, int adTypes) {
        boolean keySet = appKey != null && !appKey.isEmpty();
        if ((adTypes & INTERSTITIAL) != 0) {
            boolean filled = keySet && (initializedTypes & INTERSTITIAL) != 0;
            post(() -> interstitialLoaded |= filled);
            reportInterstitial(filled ? target -> target.onInterstitialLoaded(false)
                    : InterstitialCallbacks::onInterstitialFailedToLoad);
        }
        if ((adTypes & NATIVE) != 0) {
            boolean filled = keySet && (initializedTypes & NATIVE) != 0;
            post(() -> {
                if (filled) {
                    nativeAds.add(new NativeAd());
                }
                if (nativeCallbacks != null && filled) {
                    nativeCallbacks.onNativeLoaded();
                } else if (nativeCallbacks != null) {
                    nativeCallbacks.onNativeFailedToLoad();
                }
            });
        }
    }

    public static boolean isLoaded(int adTypes) {
        return (adTypes & INTERSTITIAL) != 0 && interstitialLoaded || (adTypes & NATIVE) != 0 && !nativeAds.isEmpty();
    }

    public static boolean show(Activity activity, int adTypes) {
        if ((adTypes & INTERSTITIAL) == 0 || !interstitialLoaded) {
            reportInterstitial(InterstitialCallbacks::onInterstitialShowFailed);
            return false;
        }
        interstitialLoaded = false;
        reportInterstitial(InterstitialCallbacks::onInterstitialShown);
        // Shown and closed are posted together, so the ad closes by itself on the next looper
        // pass, unlike Appodeal, where it stays until the user closes it.
        reportInterstitial(InterstitialCallbacks::onInterstitialClosed);
        return true;
    }

    public static List<NativeAd> getNativeAds(int count) {
        List<NativeAd> ads = new ArrayList<>();
        while (ads.size() < count && !nativeAds.isEmpty()) {
            ads.add(nativeAds.remove(0));
        }
        return ads;
    }

    private static void reportInterstitial(Consumer<InterstitialCallbacks> event) {
        post(() -> {
            if (interstitialCallbacks != null) {
                event.accept(interstitialCallbacks);
            }
        });
    }

    private static void post(Runnable action) { new Handler(Looper.getMainLooper()).post(action); }
}
