/*
 * Keeps one boolean in the default SharedPreferences. An unset flag reads as false, and
 * setConsentGiven only ever writes true, so consent cannot be withdrawn through this class.
 */
package common;

import android.content.Context;
import android.preference.PreferenceManager;

public class ConsentHelper {

    private static final String CONSENT_GIVEN = "consent_given";

    public static boolean isConsentGiven(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(CONSENT_GIVEN, false);
    }

    public static void setConsentGiven(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(CONSENT_GIVEN, true).apply();
    }
}
