/*
 * Hides the frame and initialises Appodeal for native ads with the configured key and the stored
 * consent. It then sets the callbacks and asks for an ad to be cached.
 */
package xc;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.NativeCallbacks;

import java.util.List;

import common.ConsentHelper;

public class NativeAdLoader {

    /**
     * Asks Appodeal for one native ad and binds it into the view; the frame shows only once an
     * ad is bound.
     */
    public static void load(Activity activity, FrameLayout frame, NativeAdView view) {
        frame.setVisibility(View.GONE);
        Appodeal.initialize(activity, new AdUnitConfig(activity).getAppodealKey(), Appodeal.NATIVE, ConsentHelper.isConsentGiven(activity));
        // The callbacks are set before cache is called, so a load that completes still reaches
        // them. A failed load leaves the frame hidden.
        Appodeal.setNativeCallbacks(new NativeCallbacks() {
            @Override
            public void onNativeLoaded() {
                // Takes at most one ad; an empty list keeps the frame hidden.
                List<NativeAd> ads = Appodeal.getNativeAds(1);
                if (!ads.isEmpty()) {
                    view.registerView(ads.get(0));
                    frame.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNativeFailedToLoad() {
            }
        });
        Appodeal.cache(activity, Appodeal.NATIVE);
    }
}
