// Stand-in for the Appodeal SDK.
package com.appodeal.ads;

public interface NativeCallbacks {
    void onNativeLoaded();
    void onNativeFailedToLoad();
}
