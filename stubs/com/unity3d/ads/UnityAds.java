// Stand-in for the Unity Ads SDK: no network, fills when the game id or placement id is non-empty.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    private static final Set<String> loadedPlacements = new HashSet<>();
    private static boolean initialized;

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, NO_FILL }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    /**
     * testMode is ignored here, and success depends only on a non-empty game id, not on a network
     * check.
     */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        boolean valid = gameId != null && !gameId.isEmpty();
        post(() -> {
            initialized |= valid;
            if (listener != null && valid) {
                listener.onInitializationComplete();
            } else if (listener != null) {
                listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "Empty game id");
            }
        });
    }

    public static boolean isInitialized() { return initialized; }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (placementId == null || placementId.isEmpty()) {
            post(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill"));
            return;
        }
        post(() -> {
            loadedPlacements.add(placementId);
            listener.onUnityAdsAdLoaded(placementId);
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (!initialized) {
            post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED, "Not initialized"));
        } else if (!loadedPlacements.remove(placementId)) {
            post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Not loaded"));
        } else {
            post(() -> listener.onUnityAdsShowStart(placementId));
            // Completion comes at once here and is always COMPLETED, never SKIPPED and with no
            // click, whereas the SDK waits for the viewer.
            post(() -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED));
        }
    }

    private static void post(Runnable action) { new Handler(Looper.getMainLooper()).post(action); }
}
