/*
 * Home screen of the photo editor. On creation it may show a consent form, then either loads ads
 * or opens a browser custom tab, depending on string flags from AdUnitConfig. It wires six tiles
 * that ask Dexter for storage permissions, plus the camera permission for the camera tiles, before
 * opening the photo picker, the grid picker or the camera. A camera capture returns through
 * onActivityResult with request code 1, after which the shared PhotoPicker hands its selected
 * photos to the editor. An About dialog routes its five rows to share, rate, feedback, privacy and
 * developer-page handlers, and onResume may show a rating prompt driven by a launch counter.
 */
package selfie.camera.expert.filter.photoeditor.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.IOException;
import java.util.List;

import common.AppStatus;
import common.ConsentForm;
import common.ConsentHelper;

import rating.RateTracker;
import network.NetworkUtils;
import xc.AdManager;
import xc.AdUnitConfig;
import xc.AppSession;
import xc.NativeAdLoader;
import dialogs.RateDialog;

import selfie.camera.expert.filter.photoeditor.Bcam;
import selfie.camera.expert.filter.photoeditor.R;
import selfie.camera.expert.filter.photoeditor.picker.PhotoPicker;

public class QueShotHomeActivity extends QueShotBaseActivity {

    /**
     * showAboutDialog fills in the five row layouts and the close button anew each time the dialog
     * opens. They hold only the views of the most recent dialog and are null before the first one.
     */
    public RelativeLayout appsLayout;
    public RelativeLayout shareLayout;
    public RelativeLayout rateLayout;
    public RelativeLayout privacyLayout;
    public RelativeLayout feedbackLayout;
    public ImageView closeButton;
    /**
     * The first back press sets this, and a delayed task clears it two seconds later. While it is
     * true, the next back press finishes the activity.
     */
    public boolean exitPending = false;

    /**
     * Taken from the Bcam application in onCreate and restarted in onRestart. onRestart always
     * follows an earlier onCreate, so it is set by then.
     */
    public AppSession appSession;
    public AdUnitConfig adUnitConfig;
    /**
     * Both storage permission names go into every Dexter request in this class, alongside CAMERA
     * for the two camera tiles.
     */
    public String writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public String readPermission = Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * Created once in onCreate. openCamera builds its capture intent from it and onActivityResult
     * reads its selected photos, so the same instance carries state between those two calls.
     */
    public PhotoPicker photoPicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the inflated
        // layout picks up the no-action-bar style.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        makeFullScreen();
        setContentView(R.layout.activity_home_queshot);

        // The consent form is shown only while ConsentHelper reports no consent, so returning
        // users who have agreed skip it.
        if (!ConsentHelper.isConsentGiven(this)) {
            ConsentForm.show(this);
        }
        // The cast requires the application class to be Bcam; any other Application type would
        // throw ClassCastException here.
        appSession = ((Bcam) getApplication()).getAppSession();
        adUnitConfig = new AdUnitConfig(this);

        // Both flags are compared with the string "1". Ads take precedence, so the custom tab
        // opens only when ads are off and the custom-tab flag is "1"; with neither flag set,
        // neither path runs.
        if (adUnitConfig.getAdsFlag().equals("1")) {
            AdManager.initialize(this);
            AdManager.preload(this);
            NativeAdLoader.load(this, findViewById(R.id.id_native_ad), findViewById(R.id.provider_view));
        } else if (adUnitConfig.getCustomTabFlag().equals("1")) {

            // Builds a custom tab tinted with the fcolor resource, pinned to the Chrome package
            // and started in a new task. It then opens AdManager.customTabsUrl straight after the
            // home layout is set.
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.fcolor));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            customTabsIntent.launchUrl(this, Uri.parse(AdManager.customTabsUrl));
        }

        // Each of the six tile listeners follows the same Dexter pattern: request the permissions,
        // then start the target screen in onPermissionsChecked. The rationale callback and error
        // listener have empty bodies, and onSameThread delivers callbacks on the thread that
        // called check.
        findViewById(R.id.relative_layout_edit_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dexter.withContext(getApplicationContext())
                        .withPermissions(
                                writePermission,
                                readPermission)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                // The picker is started from this callback, so it opens only after
                                // Dexter has finished checking both permissions.
                                startActivity(new Intent(QueShotHomeActivity.this, PhotoPickerActivity.class));
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            }
                        })
                        .withErrorListener(new PermissionRequestErrorListener() {
                            @Override
                            public void onError(DexterError error) {
                            }
                        })
                        .onSameThread()
                        .check();
            }
        });

        // A second entry point to the same PhotoPickerActivity flow as relative_layout_edit_photo.
        findViewById(R.id.relatve_layout_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dexter.withContext(QueShotHomeActivity.this)
                        .withPermissions(
                                writePermission,
                                readPermission)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                startActivity(new Intent(QueShotHomeActivity.this, PhotoPickerActivity.class));
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            }
                        })
                        .withErrorListener(new PermissionRequestErrorListener() {
                            @Override
                            public void onError(DexterError error) {
                            }
                        })
                        .onSameThread()
                        .check();
            }
        });

        // Same permission flow as the photo tiles, but the target is GridPickerActivity.
        findViewById(R.id.relative_layout_edit_collage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dexter.withContext(QueShotHomeActivity.this)
                        .withPermissions(
                                writePermission,
                                readPermission)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                startActivity(new Intent(QueShotHomeActivity.this, GridPickerActivity.class));
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            }
                        })
                        .withErrorListener(new PermissionRequestErrorListener() {
                            @Override
                            public void onError(DexterError error) {
                            }
                        })
                        .onSameThread()
                        .check();
            }
        });

        // A second collage entry point, identical to relative_layout_edit_collage.
        findViewById(R.id.relatve_layout_collage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dexter.withContext(QueShotHomeActivity.this)
                        .withPermissions(
                                writePermission,
                                readPermission)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                startActivity(new Intent(QueShotHomeActivity.this, GridPickerActivity.class));
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            }
                        })
                        .withErrorListener(new PermissionRequestErrorListener() {
                            @Override
                            public void onError(DexterError error) {
                            }
                        })
                        .onSameThread()
                        .check();
            }
        });

        // The camera tiles add CAMERA to the request because openCamera launches a capture intent.
        findViewById(R.id.relative_layout_edit_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dexter.withContext(QueShotHomeActivity.this)
                        .withPermissions(
                                Manifest.permission.CAMERA,
                                writePermission,
                                readPermission)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                // openCamera starts the capture for request code 1, and the photo
                                // is handled later in onActivityResult.
                                openCamera();
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            }
                        })
                        .withErrorListener(new PermissionRequestErrorListener() {
                            @Override
                            public void onError(DexterError error) {
                            }
                        })
                        .onSameThread()
                        .check();
            }
        });

        findViewById(R.id.relatve_layout_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dexter.withContext(QueShotHomeActivity.this)
                        .withPermissions(
                                Manifest.permission.CAMERA,
                                writePermission,
                                readPermission)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                openCamera();
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            }
                        })
                        .withErrorListener(error -> {
                        })
                        .onSameThread()
                        .check();
            }
        });
        // The picker is created after the listeners are wired but before any of them can fire,
        // because clicks are delivered only after onCreate returns. openCamera depends on it being
        // non-null.
        photoPicker = new PhotoPicker(this);

        // The About text opens the dialog through a method reference to onAboutClicked.
        findViewById(R.id.textViewAbout).setOnClickListener(this::onAboutClicked);
    }

    /**
     * onPostCreate and onDestroy only forward to the superclass.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onAboutClicked(View view) {
        showAboutDialog();
    }

    /**
     * Each of these relays passes the dialog and the clicked view unchanged to its action method,
     * which dismisses the dialog when done.
     */
    private void onShareClicked(Dialog aboutDialog, View view) {
        shareApp(aboutDialog, view);
    }

    private void onRateClicked(Dialog aboutDialog, View view) {
        showRateDialog(aboutDialog, view);
    }

    private void onFeedbackClicked(Dialog aboutDialog, View view) {
        sendFeedbackEmail(aboutDialog, view);
    }

    private void onPrivacyClicked(Dialog aboutDialog, View view) {
        openPrivacyPolicy(aboutDialog, view);
    }

    private void onAppsClicked(Dialog aboutDialog, View view) {
        openDeveloperAccount(aboutDialog, view);
    }

    /**
     * Posted from onActivityResult, so the picker refresh runs as a separate main-thread task.
     */
    private void scheduleRefresh() {
        refreshPicker();
    }

    public void refreshPicker() {
        photoPicker.refresh();
    }


    /**
     * Any failure to start a viewer for the policy URL is caught and ignored. The dialog is
     * dismissed either way.
     */
    public void openPrivacyPolicy(Dialog aboutDialog, View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.policy_url))));
        } catch (Exception e) {
        }
        aboutDialog.dismiss();
    }

    public void openDeveloperAccount(Dialog aboutDialog, View view) {
        // Connectivity is checked first, so an offline user gets a toast instead of a launch
        // attempt. Online, the page opens only if NetworkUtils.canHandle reports an app for the
        // intent.
        if (NetworkUtils.isConnected(this)) {
            String developerAccountLink = getResources().getString(R.string.developer_account_link);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(developerAccountLink));
            if (developerAccountLink != null && NetworkUtils.canHandle(intent, this)) {
                startActivity(intent);
            } else {
                Toast.makeText(this, "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }
        // Dismissal sits outside both branches, so the dialog closes on success, when no app can
        // handle the link, and when offline.
        aboutDialog.dismiss();
    }

    public void shareApp(Dialog aboutDialog, View view) {
        // Shares plain text holding the store link, with the app name as subject. The chooser
        // titled "Choose" makes the user pick a target each time.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=selfie.camera.expert.filter.photoeditor");
        startActivity(Intent.createChooser(intent, "Choose"));
        aboutDialog.dismiss();
    }

    public void showRateDialog(Dialog aboutDialog, View view) {
        // Opens the rating dialog first and then closes the About dialog, leaving only the rating
        // dialog on screen.
        new RateDialog(this, false).show();
        aboutDialog.dismiss();
    }

    public void sendFeedbackEmail(Dialog aboutDialog, View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // EXTRA_EMAIL takes a String array even for one address. The subject becomes the app name
        // followed by " feedback : ", for example "AppName feedback : ".
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                getResources().getString(R.string.email_feedback)});
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources()
                .getString(R.string.app_name) + " feedback : ");
        intent.putExtra(Intent.EXTRA_TEXT, "");

        // The message/rfc822 type narrows the chooser to apps that handle email messages. The
        // chooser title is the choose_email string with " :" appended.
        intent.setType("message/rfc822");
        startActivity(Intent.createChooser(intent, getString(R.string.choose_email) + " :"));
        aboutDialog.dismiss();
    }


    /**
     * Static because it needs only the dialog; the close button's lambda calls it.
     */
    public static void dismissDialog(Dialog aboutDialog, View view) {
        aboutDialog.dismiss();
    }

    public final void showAboutDialog() {
        // setCancelable(true) also lets the back key close the dialog, without going through any
        // row handler.
        final Dialog aboutDialog = new Dialog(this, R.style.UploadDialog);
        aboutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        aboutDialog.setContentView(R.layout.dialog_about);
        aboutDialog.setCancelable(true);
        aboutDialog.show();

        // These lookups work because setContentView has already inflated dialog_about. Each call
        // to showAboutDialog rebinds the fields to the new dialog's views.
        closeButton = aboutDialog.findViewById(R.id.imageViewClose);
        shareLayout = aboutDialog.findViewById(R.id.relativeLayoutShare);
        rateLayout = aboutDialog.findViewById(R.id.relativeLayoutRate);
        feedbackLayout = aboutDialog.findViewById(R.id.relativeLayoutFeedBack);
        privacyLayout = aboutDialog.findViewById(R.id.relativeLayoutPrivacy);
        appsLayout = aboutDialog.findViewById(R.id.relativeLayoutApps);

        // Every lambda captures the local aboutDialog, so each handler dismisses the dialog it
        // belongs to even after the fields have been rebound by a later dialog.
        closeButton.setOnClickListener(v -> dismissDialog(aboutDialog, v));
        shareLayout.setOnClickListener(v -> onShareClicked(aboutDialog, v));
        rateLayout.setOnClickListener(v -> onRateClicked(aboutDialog, v));
        feedbackLayout.setOnClickListener(v -> onFeedbackClicked(aboutDialog, v));
        privacyLayout.setOnClickListener(v -> onPrivacyClicked(aboutDialog, v));
        appsLayout.setOnClickListener(v -> onAppsClicked(aboutDialog, v));
    }

    /**
     * The request code 1 used here must match the case in onActivityResult. If no camera app is
     * found, the camera permission is denied or the photo file can't be made, a toast says so, and
     * no result comes back.
     */
    public void openCamera() {
        try {
            Intent intent = photoPicker.createCameraIntent();

            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException | SecurityException | IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not open the camera", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results go to super and stop here, so backing out of the camera does
        // not open the editor.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // Only request code 1 from openCamera is handled. Other codes with RESULT_OK leave the
        // switch without reaching super.
        switch (requestCode) {

            case 1:

                // Guards against a null picker by building a fresh one before it is read below.
                if (photoPicker == null)
                    photoPicker = new PhotoPicker(this);

                // The no-argument Handler posts to the current main-thread looper, so the refresh
                // runs after this callback returns. getSelectedPhotos is therefore read below
                // before the refresh.
                new Handler().post(() -> scheduleRefresh());
                Intent intent = new Intent(getApplicationContext(), QueShotEditorActivity.class);

                // The editor must read the photos back under the same "SELECTED_PHOTOS" key.
                intent.putExtra("SELECTED_PHOTOS", photoPicker.getSelectedPhotos());
                startActivity(intent);

                return;

        }
    }

    // A second back press within two seconds closes the activity.
    @Override
    public void onBackPressed() {

        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            // The Snackbar is anchored to the mainActivity root layout, which is looked up again
            // on each first press.
            RelativeLayout screen = findViewById(R.id.mainActivity);
            Snackbar.make(screen, getString(R.string.press_back), Snackbar.LENGTH_SHORT).show();

            // The reset runs on the main looper after 2000 ms. A press at 1.5 s exits, while one
            // at 2.5 s only shows the Snackbar again.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The rating prompt is considered only while AppStatus is active and the app is not yet
        // rated. The count is checked before it is incremented: a stored count of 6 shows the
        // prompt and becomes 7, so the next prompt waits until the count reaches 12.
        if (AppStatus.isActive(getApplicationContext())) {
            if (!RateTracker.isRated(getApplicationContext())) {
                if (RateTracker.getLaunchCount(getApplicationContext()) % 6 == 0) {
                    new RateDialog(QueShotHomeActivity.this, false).show();
                }
            }
            // The counter grows on every resume while active, whether or not the app has been
            // rated.
            RateTracker.incrementLaunchCount(getApplicationContext());
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart runs only when returning from the stopped state, so a fresh launch does not
        // restart the session; onCreate has already fetched it.
        appSession.restart();
    }
}
