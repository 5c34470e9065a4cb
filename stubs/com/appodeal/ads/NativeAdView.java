// Stand-in for the Appodeal SDK.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeAdView extends FrameLayout {
    private TextView titleView;

    public NativeAdView(Context context) { super(context); }

    public NativeAdView(Context context, AttributeSet attributes) { super(context, attributes); }

    /**
     * Stub adds its own title TextView; Appodeal binds app-assigned views.
     */
    public void registerView(NativeAd ad) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            addView(titleView);
        }
        titleView.setText(ad.getTitle());
    }
}
