/*
 * Shows the consent alert over an activity. The agree button stores the flag through
 * ConsentHelper, and later checks read that flag back.
 */
package common;

import android.app.Activity;
import android.app.AlertDialog;

import selfie.camera.expert.filter.photoeditor.R;

public class ConsentForm {

    /**
     * Only the agree button records consent; closing the form any other way leaves it to show
     * again on the next creation.
     */
    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.consent_title)
                .setMessage(R.string.consent_text)
                .setPositiveButton(R.string.agree, (dialog, which) -> ConsentHelper.setConsentGiven(activity))
                .show();
    }
}
