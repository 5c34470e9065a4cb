/*
 * Robolectric tests of the home activity: consent prompting, ad setup under different stored ad
 * settings, the about dialog's actions, double-back exit, the rating prompt on every sixth resume,
 * and the interstitial on restart. Settings are changed by writing the same preference keys
 * AdUnitConfig reads. Helpers build a fresh activity, drain the main looper and find dialogs by
 * title.
 */
package selfie.camera.expert.filter.photoeditor;

import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.unity3d.ads.UnityAds;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selfie.camera.expert.filter.photoeditor.activities.QueShotHomeActivity;
import xc.AdManager;
import xc.AdManager2;
import xc.AdState;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        // AdManager's fields are static and outlive each test in the process, so the shared ad
        // state is reset first.
        AdState.reset();
    }

    @Test
    public void launchIsFullScreenUnderBcamAndAsksConsentUntilAgreed() {
        QueShotHomeActivity home = home().get();
        assertTrue(home.getApplication() instanceof Bcam);
        assertTrue((home.getWindow().getAttributes().flags & FLAG_FULLSCREEN) != 0);
        AlertDialog consent = dialog(R.string.consent_title);
        assertTrue(consent.isShowing());
        // Cancelling rather than agreeing leaves the flag unset, so the next creation shows a new
        // dialog.
        consent.cancel();
        home();
        AlertDialog again = dialog(R.string.consent_title);
        assertNotSame(consent, again);
        again.getButton(BUTTON_POSITIVE).performClick();
        // Drains the main looper so the click's work finishes before the next launch.
        idle();
        home();
        // dialog returns the latest dialog with this title, which is the one agreed to earlier and
        // now closed, so no new prompt was shown.
        assertFalse(dialog(R.string.consent_title).isShowing());
    }

    @Test
    public void startWithAdsInitialisesNetworksPreloadsAndBindsNativeAd() throws Exception {
        QueShotHomeActivity home = home().get();
        // Lets the asynchronous ad loads and the native callback run before their results are
        // checked.
        idle();
        assertTrue(UnityAds.isInitialized());
        assertTrue(AdManager2.facebookInterstitial.isAdLoaded());
        assertEquals(VISIBLE, home.findViewById(R.id.id_native_ad).getVisibility());
        assertEquals("Ad", ((TextView) ((ViewGroup) home.findViewById(R.id.provider_view)).getChildAt(0)).getText());
        // A stored key overrides the resource default, so this launch binds no native ad and the
        // frame stays hidden.
        prefs().edit().putString("appodeal_key", "").commit();
        home = home().get();
        idle();
        assertEquals(GONE, home.findViewById(R.id.id_native_ad).getVisibility());
        // Reset before the type change, so currentPlacement can only come from the next launch.
        AdState.reset();
        // Type "6" is the case AdManager's preload note describes, where the callback runs at
        // once; the placement still records "Home".
        prefs().edit().putString("ad_type", "6").commit();
        home();
        assertEquals("Home", AdManager2.currentPlacement);
    }

    @Test
    public void startWithAdsOffOpensCustomTabOnlyWhenItsFlagIsOn() {
        // With ads off and the tab flag on, the launch opens a Chrome custom tab with the app's
        // toolbar color.
        prefs().edit().putString("ads_flag", "0").putString("custom_tab_flag", "1").commit();
        QueShotHomeActivity home = home().get();
        Intent tab = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse(AdManager.customTabsUrl), tab.getData());
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(home.getColor(R.color.fcolor), tab.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
        prefs().edit().putString("custom_tab_flag", "0").commit();
        home = home().get();
        idle();
        // With both flags off there is no tab and none of the ad setup runs, which the null config
        // and uninitialised Unity confirm.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNull(AdManager2.config);
        assertFalse(UnityAds.isInitialized());
    }

    @Test
    public void aboutDialogActions() {
        QueShotHomeActivity home = home().get();
        Dialog about = about(home, R.id.imageViewClose);
        assertFalse(about.isShowing());
        about(home, R.id.relativeLayoutShare);
        Intent send = chosen(home);
        assertEquals("text/plain", send.getType());
        about = about(home, R.id.relativeLayoutRate);
        // The rate entry closes the about dialog and opens the rating dialog in its place.
        assertFalse(about.isShowing());
        assertTrue(dialog(R.string.rate_title).isShowing());
        about(home, R.id.relativeLayoutFeedBack);
        send = chosen(home);
        assertEquals("message/rfc822", send.getType());
        assertArrayEquals(new String[] {home.getString(R.string.email_feedback)}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        about(home, R.id.relativeLayoutPrivacy);
        assertView(home, R.string.policy_url);

        // With no activity to handle the developer link, a toast shows and nothing starts.
        about(home, R.id.relativeLayoutApps);
        assertEquals("There is no app availalbe for this task", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(home.getString(R.string.developer_account_link)));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.Main";
        // Registers a handler for exactly this link intent, so the next click finds it and opens
        // the link.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(link, info);
        about(home, R.id.relativeLayoutApps);
        assertView(home, R.string.developer_account_link);
        // Removing the active network turns the same click into the connection toast, even though
        // a handler now exists.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        about(home, R.id.relativeLayoutApps);
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        QueShotHomeActivity home = home().get();
        home.onBackPressed();
        idle();
        // After the first press the hint text has to be somewhere in the view tree, which hasText
        // searches recursively.
        assertTrue(hasText(home.getWindow().getDecorView(), home.getString(R.string.press_back)));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        home = home().get();
        home.onBackPressed();
        // Advancing the clock by the full 2000 ms makes the next press count as a new first press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        home.onBackPressed();
        assertFalse(home.isFinishing());
    }

    @Test
    public void resumeAsksForRatingEverySixthTimeWhileInFrontUntilRated() {
        // Registered as the app's only process and set to background at first, so the resume
        // during setup finds the app not in front.
        RunningAppProcessInfo process = new RunningAppProcessInfo(RuntimeEnvironment.getApplication().getPackageName(), 1, null);
        process.importance = IMPORTANCE_BACKGROUND;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setProcesses(List.of(process));
        ActivityController<QueShotHomeActivity> home = home();
        assertNull(dialog(R.string.rate_title));
        // A resume in the background does not count as a launch.
        assertEquals(0, prefs().getInt("launch_count", 0));
        process.importance = IMPORTANCE_FOREGROUND;
        // Seven resumes in front, for n from 0 to 6, store counts 1 to 7. The dialog shows at n =
        // 0 and n = 6, where n % 6 is 0.
        for (int n = 0; n <= 6; n++) {
            home.pause().resume();
            AlertDialog rate = dialog(R.string.rate_title);
            assertEquals(n % 6 == 0, rate != null && rate.isShowing());
            assertEquals(n + 1, prefs().getInt("launch_count", 0));
            if (n == 0) {
                // The first prompt is closed so the check at n = 6 cannot pass on the old dialog,
                // since dialog returns the latest match.
                rate.dismiss();
            }
        }
        dialog(R.string.rate_title).getButton(BUTTON_POSITIVE).performClick();
        idle();
        // Both the store uri and the web uri end with the same details query, so this check holds
        // whichever one the intent used.
        assertTrue(shadowOf(home.get()).getNextStartedActivity().getDataString().endsWith("details?id=" + home.get().getPackageName()));
        assertTrue(prefs().getBoolean("rated", false));
        // A count of 12 would prompt on its own, like 0 and 6 above, so only the rated flag can
        // keep this prompt closed.
        prefs().edit().putInt("launch_count", 12).commit();
        home.pause().resume();
        assertFalse(dialog(R.string.rate_title).isShowing());
    }

    @Test
    public void restartShowsPreloadedInterstitialAfterLoadingDialog() {
        ActivityController<QueShotHomeActivity> home = home();
        idle();
        // Leaving and returning to the app brings up AdManager2's loading dialog first.
        home.pause().stop().restart();
        assertTrue(AdManager2.loadingDialog.isShowing());
        // After 1500 ms the loading dialog is gone and the preloaded Facebook interstitial has
        // been counted once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(AdManager2.loadingDialog.isShowing());
        assertEquals(1, AdManager.facebookImpressionCount);
        // With ads off, the restart must add no dialog, which comparing the shown-dialog count
        // confirms.
        prefs().edit().putString("ads_flag", "0").commit();
        home = home();
        int shown = ShadowDialog.getShownDialogs().size();
        home.pause().stop().restart();
        idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    private static ActivityController<QueShotHomeActivity> home() {
        // Each call takes a new activity from create through resume, so each call is a fresh
        // launch that reads the stored preferences.
        return Robolectric.buildActivity(QueShotHomeActivity.class).setup();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog(int title) {
        AlertDialog found = null;
        // Keeps the last match, so among several dialogs with one title the newest wins; returns
        // null when none was shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog a && RuntimeEnvironment.getApplication().getString(title).equals(shadowOf(a).getTitle().toString())) {
                found = a;
            }
        }
        return found;
    }

    private static Dialog about(QueShotHomeActivity home, int entry) {
        // Each call reopens the about dialog from its text view before clicking the entry.
        home.findViewById(R.id.textViewAbout).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        about.findViewById(entry).performClick();
        return about;
    }

    private static Intent chosen(QueShotHomeActivity home) {
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    private static void assertView(QueShotHomeActivity home, int url) {
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(home.getString(url), view.getDataString());
    }

    private static boolean hasText(View view, String text) {
        // Searches the view tree depth-first and matches the whole text exactly, including hidden
        // views.
        if (view instanceof TextView t && text.equals(t.getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
