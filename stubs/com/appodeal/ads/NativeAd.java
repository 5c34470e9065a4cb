// Stand-in for the Appodeal SDK.
package com.appodeal.ads;

public class NativeAd {
    /**
     * Always "Ad" in this stub, unlike Appodeal, which returns the loaded ad's title.
     */
    public String getTitle() { return "Ad"; }
}
