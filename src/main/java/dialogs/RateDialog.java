/*
 * Offers a rating prompt over an activity. The rate button opens the store listing and records the
 * rating through RateTracker. Every way of closing the dialog runs the dismiss listener, which can
 * also finish the activity.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import network.NetworkUtils;
import rating.RateTracker;
import selfie.camera.expert.filter.photoeditor.R;

public class RateDialog {

    private final Activity activity;
    private final boolean finishOnClose;

    /**
     * @param finishOnClose whether closing the dialog also finishes the activity.
     */
    public RateDialog(Activity activity, boolean finishOnClose) {
        this.activity = activity;
        this.finishOnClose = finishOnClose;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_text)
                .setPositiveButton(R.string.rate, (dialog, which) -> rate())
                .setNegativeButton(R.string.later, null)
                .setOnDismissListener(dialog -> {
                    if (finishOnClose) {
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * Opens the app's page in the store app, or on the web where no store app is installed.
     */
    private void rate() {
        String id = activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id));
        if (!NetworkUtils.canHandle(intent, activity)) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + id));
        }
        // The flag is stored before the launch, so it is set whether or not starting the store
        // activity succeeds.
        RateTracker.setRated(activity, true);
        activity.startActivity(intent);
    }
}
