/*
 * Tracks the most recently resumed activity through lifecycle callbacks registered in the
 * constructor. restart uses that activity to show an interstitial through AdManager2.
 */
package xc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the activity in front, so that an interstitial can be shown on it when the app comes
 * back to the front.
 */
public class AppSession implements Application.ActivityLifecycleCallbacks {

    /**
     * Set on each resume and cleared only when that same activity is destroyed, so pausing or
     * stopping keeps it.
     */
    private Activity current;

    public AppSession(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * The app came back to the front. showAd2 needs initAds to have run, which happens only while
     * ads are on, so nothing is shown otherwise.
     */
    public void restart() {
        if (current != null && !current.isFinishing() && new AdUnitConfig(current).getAdsFlag().equals("1")) {
            new AdManager2().showAdIfEnabled(current);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the field only when the destroyed activity is the tracked one. An older activity
        // destroyed after a newer one resumed leaves the newer reference in place.
        if (current == activity) {
            current = null;
        }
    }
}
