// Stand-in for the Meta Audience Network SDK.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    private static boolean initialized;

    public static boolean isInitialized(Context context) { return initialized; }

    public static InitSettingsBuilder buildInitSettings(Context context) { return new InitSettingsBuilder(); }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();
        String getMessage();
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            // Initialisation always succeeds at once in this stub, unlike Audience Network, which
            // completes asynchronously and can report failure.
            initialized = true;
            InitListener target = listener;
            InitResult success = new InitResult() {
                public boolean isSuccess() { return true; }

                public String getMessage() { return "Initialized"; }
            };
            if (target != null) {
                new Handler(Looper.getMainLooper()).post(() -> target.onInitialized(success));
            }
        }
    }
}
