/*
 * Keeps the rating prompt state in the default SharedPreferences: a rated flag and a launch
 * counter. When unset, they read as false and 0.
 */
package rating;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class RateTracker {

    private static final String RATED = "rated";
    private static final String LAUNCH_COUNT = "launch_count";

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isRated(Context context) {
        return preferences(context).getBoolean(RATED, false);
    }

    public static void setRated(Context context, boolean rated) {
        preferences(context).edit().putBoolean(RATED, rated).apply();
    }

    public static int getLaunchCount(Context context) {
        return preferences(context).getInt(LAUNCH_COUNT, 0);
    }

    public static void incrementLaunchCount(Context context) {
        // Reads the current count and writes it back plus one, so 5 becomes 6; on a fresh install
        // the first call stores 1.
        preferences(context).edit().putInt(LAUNCH_COUNT, getLaunchCount(context) + 1).apply();
    }
}
