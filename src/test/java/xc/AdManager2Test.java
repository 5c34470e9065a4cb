/*
 * Robolectric tests that write the ad preferences for each case, run AdManager2.initAds and
 * showAd2, and check which interstitials are loaded afterwards, whether a dialog or Chrome tab
 * appears, and how often the init and show callbacks fire. The SDK classes on the classpath
 * deliver their callbacks through main-looper posts, so most steps call idle() before asserting.
 * An assertion made without idling shows that a path finished synchronously. prefs and prep reset
 * all shared statics, so every loop iteration starts clean, and the counters inits and calls are
 * the only state the helpers share with the tests.
 */
package xc;

import static android.os.Looper.getMainLooper;
import static android.preference.PreferenceManager.getDefaultSharedPreferences;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.appodeal.ads.Appodeal;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdManager2Test {

    /**
     * Captured when JUnit creates the instance for each test, before any test blanks
     * AdManager.unityPlacementId, so restore() can put the value back.
     */
    private final String unityPlacement = AdManager.unityPlacementId;
    /**
     * Number of times AdManager2.callback ran; init() installs a callback that increments it, and
     * prefs sets it back to zero.
     */
    private int inits;
    /**
     * Number of times the show callback cb ran; asserting it right after showAd2, without idling,
     * checks that completion was synchronous.
     */
    private int calls;
    private final AdCallback cb = () -> calls++;
    private Activity act;

    @Before
    public void setUp() throws Exception {
        // Statics survive between tests, so they are cleared before the activity is built and
        // used.
        AdState.reset();
        act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void restore() {
        AdManager.unityPlacementId = unityPlacement;
    }

    @Test
    public void initAdsLoadsConfiguredNetworkOnceUntilNextShow() throws Exception {
        // Expected ready() output per ad_type "1" to "5": index i holds the network for type i +
        // 1, and the empty entry means type 5 leaves none of the listed ads ready after init.
        String[] loaded = {"fb", "admob", "max", "app", ""};
        for (int i = 0; i < 5; i++) {
            String t = String.valueOf(i + 1);
            prep(t);
            init("Home");
            assertEquals(t, loaded[i].isEmpty() ? List.of() : List.of(loaded[i]), ready());
            assertFalse(t, AdManager2.isLoading);
            // The second initAds below runs while these ads are still held; identical objects
            // after idling show it loaded nothing new and kept the first placement.
            Object fb = AdManager2.facebookInterstitial, max = AdManager2.maxInterstitial;
            AdManager2.initAds(act, "Other");
            assertFalse(t, AdManager2.isLoading);
            idle();
            assertSame(t, fb, AdManager2.facebookInterstitial);
            assertSame(t, max, AdManager2.maxInterstitial);
            assertEquals(t, "Home", AdManager2.currentPlacement);
        }
        // Type 5 is still configured from the last iteration; the show completes once the looper
        // runs, and the init callback count is still zero.
        AdManager2.showAd2(act, "Menu", cb);
        idle();
        assertEquals(1, calls);
        assertEquals(0, inits);
    }

    @Test
    public void typeSixCompletesAtOnceOnInitAndEveryShow() throws Exception {
        prep("6");
        init("Home");
        // The init callback runs exactly once, during initAds, and the shows below never run it
        // again.
        assertEquals(1, inits);
        for (int i = 1; i <= 3; i++) {
            AdManager2.showAd2(act, "Menu", cb);
            // Checked without idling, so each type 6 show calls back synchronously.
            assertEquals(i, calls);
        }
        assertEquals(1, inits);
        assertEquals("Menu", AdManager2.currentPlacement);
        assertFalse(dialogShowing());
    }

    @Test
    public void showAd2ShowsAfterDialogThenCompletesAndReloads() throws Exception {
        for (String t : "1 2 3 4 5".split(" ")) {
            prep(t);
            init("Home");
            List<String> before = ready();
            // String order makes types "1" to "3" show a dialog first ("3".compareTo("4") is -1),
            // while "4" and "5" do not ("4".compareTo("4") is 0).
            boolean dialog = t.compareTo("4") < 0;
            AdManager2.showAd2(act, "Menu", cb);
            idle();
            // Behind a dialog the callback still has not run after idling; without a dialog it
            // already has.
            assertEquals(t, dialog ? 0 : 1, calls);
            // The dialog, if any, lasts 1500 ms of looper time, and only then does the ad show and
            // the callback fire.
            waitDialog(t, dialog);
            assertEquals(t, 1, calls);
            assertEquals(t, "Menu", AdManager2.currentPlacement);
            assertTrue(t, AdManager2.canShowAd);
            // The same networks are ready as before the show, so the ad that was used has been
            // loaded again.
            assertEquals(t, before, ready());
            // Only type 1 shows through Facebook, which adds one impression to AdManager's count.
            assertEquals(t, t.equals("1") ? 1 : 0, AdManager.facebookImpressionCount);
        }
    }

    @Test
    public void showAd2TakesFirstReadyNetworkInTypeOrderAndFailPlacementEndsSilently() throws Exception {
        // Each row gives the type, a preference key to blank, the extra ads to load by hand, the
        // expected ready() list and the network the show should use. "-" writes a key that no
        // other test uses. For {"3", "-", "fb admob", "fb admob max", "max"}, all three ads are
        // ready and type 3 takes its own MAX ad. When max_ad_unit_id is blank, init plus the
        // manual AdMob load leave fb and admob ready, and AdMob is taken.
        String[][] rows = {{"1", "-", "admob", "fb admob", "fb"}, {"2", "-", "fb", "fb admob", "admob"},
                {"2", "admob_unit_id", "-", "fb", "fb"}, {"3", "-", "fb admob", "fb admob max", "max"},
                {"3", "max_ad_unit_id", "admob", "fb admob", "admob"}, {"4", "-", "fb admob", "fb admob app", "app"},
                {"4", "appodeal_key", "admob", "fb admob", "admob"}, {"5", "-", "fb admob", "fb admob", "unity"}};
        for (String[] row : rows) {
            String t = row[0] + row[1];
            prep(row[0], row[1], "");
            init("Home");
            if (row[2].contains("fb")) {
                AdManager2.loadFacebookInterstitial();
            }
            if (row[2].contains("admob")) {
                AdManager2.loadAdMobInterstitial();
            }
            // Runs the posted load callbacks of the manual loads before ready() reads them.
            idle();
            List<String> expected = ready();
            assertEquals(t, asList(row[3].split(" ")), expected);
            // The "Fail" placement uses up the chosen ad without calling back or reloading it, and
            // it leaves canShowAd false.
            AdManager2.showAd2(act, "Fail", cb);
            // Only Appodeal and Unity shows come without a dialog; "app unity".contains("fb") is
            // false, so a Facebook show waits behind one.
            waitDialog(t, !"app unity".contains(row[4]));
            // Removing "unity" finds nothing, so for type 5 the expected list stays as it was.
            expected.remove(row[4]);
            assertEquals(t, expected, ready());
            assertEquals(t, 0, calls);
            assertFalse(t, AdManager2.canShowAd);
        }
    }

    @Test
    public void emptyIdFallsBackToNextNetworkWhichThenShows() throws Exception {
        // Each row gives the type, the id left empty and the one network that init falls back to
        // instead; for example, type 1 with no Facebook placement ends with only AdMob ready.
        String[][] rows = {{"1", "facebook_placement_id", "admob"}, {"2", "admob_unit_id", "fb"},
                {"3", "max_ad_unit_id", "fb"}, {"4", "appodeal_key", "fb"}};
        for (String[] row : rows) {
            String t = row[0];
            prep(t, row[1], "");
            init("Home");
            assertEquals(t, List.of(row[2]), ready());
            assertFalse(t, AdManager2.isLoading);
            AdManager2.showAd2(act, "Menu", cb);
            waitDialog(t, true);
            assertEquals(t, 1, calls);
            assertEquals(t, "Menu", AdManager2.currentPlacement);
            // The fallback network is loaded again after the show.
            assertEquals(t, List.of(row[2]), ready());
            assertEquals(t, row[2].equals("fb") ? 1 : 0, AdManager.facebookImpressionCount);
        }
    }

    @Test
    public void typeFiveFallsBackToStartAppWhichShowsWhenUnityIsNotInitialised() throws Exception {
        // With no Unity placement, type 5 falls back to StartApp at init.
        AdManager.unityPlacementId = "";
        prep("5");
        init("Home");
        assertEquals(List.of("sa"), ready());
        assertFalse(AdManager2.isLoading);
        // Unity is initialised, so its show is tried; the failure loads a new StartApp ad.
        Object sa = AdManager2.startAppAd;
        AdManager2.showAd2(act, "Menu", cb);
        assertFalse(dialogShowing());
        idle();
        assertNotSame(sa, AdManager2.startAppAd);
        assertEquals(List.of("sa"), ready());
        for (String p : List.of("Menu", "Fail")) {
            // prefs clears every static, Unity's included, and skips AdManager.initialize, so
            // Unity is not initialised here; StartApp is set up by hand so that init can load its
            // ad.
            prefs("5");
            StartAppSDK.init(act, "app", false);
            init("Home");
            assertEquals(List.of("sa"), ready());
            AdManager2.showAd2(act, p, cb);
            assertFalse(dialogShowing());
            idle();
            boolean fail = p.equals("Fail");
            assertEquals(p, fail ? 0 : 1, calls);
            // A "Fail" show ends without the callback and leaves canShowAd false, while "Menu"
            // completes and keeps it true.
            assertEquals(p, !fail, AdManager2.canShowAd);
        }
    }

    @Test
    public void startAppFailureCompletesAndOpensTabWhenEnabled() throws Exception {
        AdManager.unityPlacementId = "";
        for (String tab : List.of("0", "1")) {
            // StartApp is set up with an empty id, so its load fails; init still calls back once,
            // and it opens a Chrome tab only when custom_tab_flag is "1".
            prep("5", "custom_tab_flag", tab);
            StartAppSDK.init(act, "", false);
            init("Home");
            assertEquals(tab, 1, inits);
            assertEquals(tab, tab.equals("1") ? 1 : 0, tabs());
            assertFalse(tab, AdManager2.isLoading);
        }
        // Without Unity initialised and no StartApp ad ready, a show completes at once.
        prefs("5");
        init("Home");
        assertEquals(1, inits);
        AdManager2.showAd2(act, "Menu", cb);
        // Counted without idling, so this show completed synchronously.
        assertEquals(1, calls);
        assertEquals("Menu", AdManager2.currentPlacement);
        assertFalse(dialogShowing());
        assertTrue(AdManager2.canShowAd);
    }

    @Test
    public void exhaustedFallbacksEndInCallbackOrFailTabAndShowsCompleteAtOnce() throws Exception {
        for (String t : "1 2 3 4".split(" ")) {
            for (String p : List.of("Home", "Fail")) {
                for (String tab : List.of("0", "1")) {
                    // Case label such as "2Fail1", made of the type, the init placement and the
                    // tab flag.
                    String at = t + p + tab;
                    // Every network id is empty, so each fallback fails in turn.
                    prep(t, "custom_tab_flag", tab, "admob_unit_id", "", "facebook_placement_id", "",
                            "max_ad_unit_id", "", "appodeal_key", "");
                    init(p);
                    boolean fail = p.equals("Fail"), tabs = tab.equals("1");
                    // Exhausted fallbacks run the init callback for "Home" but not for "Fail",
                    // which opens a tab instead when the flag is set.
                    assertEquals(at, fail ? 0 : 1, inits);
                    assertEquals(at, fail && tabs ? 1 : 0, tabs());
                    AdManager2.showAd2(act, "Menu", cb);
                    // Checked without idling: with nothing loaded, the show calls back at once.
                    assertEquals(at, 1, calls);
                    assertEquals(at, "Menu", AdManager2.currentPlacement);
                    assertFalse(at, dialogShowing());
                    // The show opens its own tab whenever the flag is set, whatever the init
                    // placement; tabs() counts only the intents since its last call.
                    assertEquals(at, tabs ? 1 : 0, tabs());
                    assertTrue(at, AdManager2.canShowAd);
                    idle();
                    int done = calls;
                    AdManager2.showAd2(act, "Menu", cb);
                    assertEquals(at, done + 1, calls);
                    idle();
                    // The second show also opens one tab when the flag is set.
                    assertEquals(at, tabs ? 1 : 0, tabs());
                }
            }
        }
        // Types "2" to "4" make no Facebook ad while their own first load is still out.
        for (String t : "2 3 4".split(" ")) {
            prep(t);
            // No idle here, so the type's own load is still pending when showAd2 runs.
            AdManager2.initAds(act, "Home");
            AdManager2.showAd2(act, "Menu", cb);
            assertEquals(t, 1, calls);
            // Drains this iteration's posted callbacks before the next reset, so they cannot run
            // against the next case's state.
            idle();
        }
    }

    /**
     * Resets statics and counters, then replaces the default preferences with ad_type and the
     * given key/value pairs. kv must hold an even number of strings, or kv[i + 1] throws. commit()
     * writes synchronously, so the values are in place before the next init.
     */
    private void prefs(String type, String... kv) throws Exception {
        AdState.reset();
        inits = calls = 0;
        SharedPreferences.Editor e = getDefaultSharedPreferences(act).edit().clear().putString("ad_type", type);
        for (int i = 0; i < kv.length; i += 2) {
            e.putString(kv[i], kv[i + 1]);
        }
        e.commit();
    }

    /**
     * prefs followed by AdManager.initialize, which runs after the preferences are written.
     */
    private void prep(String type, String... kv) throws Exception {
        prefs(type, kv);
        AdManager.initialize(act);
    }

    /**
     * The counting callback is set before initAds, so a completion during the call or in its
     * posted callbacks is counted; idling then runs those callbacks.
     */
    private void init(String placement) {
        AdManager2.callback = () -> inits++;
        AdManager2.initAds(act, placement);
        idle();
    }

    /**
     * Runs every task now due on the paused main looper, where the SDK classes post their
     * callbacks.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Advances the looper clock by ms and runs the tasks that fall due by then.
     */
    private static void idleFor(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Requires the dialog state to hold through 1499 ms and the dialog to be gone at 1500 ms,
     * which pins its length to 1500 ms; with dialog false, it checks that no dialog appears at
     * all.
     */
    private static void waitDialog(String at, boolean dialog) {
        assertEquals(at, dialog, dialogShowing());
        idleFor(1499);
        assertEquals(at, dialog, dialogShowing());
        idleFor(1);
        assertFalse(at, dialogShowing());
    }

    private static boolean dialogShowing() {
        // The latest dialog may be one that was already dismissed, so isShowing is checked too;
        // null means none was created.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    /**
     * Lists loaded networks in the fixed order fb, admob, max, app, sa, which is the order the
     * tests write their expectations in. AdMob counts whenever its field is non-null, because no
     * loaded flag is read for it.
     */
    private static List<String> ready() {
        List<String> r = new ArrayList<>();
        if (AdManager2.facebookInterstitial != null && AdManager2.facebookInterstitial.isAdLoaded()) {
            r.add("fb");
        }
        if (AdManager2.adMobInterstitial != null) {
            r.add("admob");
        }
        if (AdManager2.maxInterstitial != null && AdManager2.maxInterstitial.isReady()) {
            r.add("max");
        }
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            r.add("app");
        }
        if (AdManager2.startAppAd != null && AdManager2.startAppAd.isReady()) {
            r.add("sa");
        }
        return r;
    }

    /**
     * Drains the activity's queue of started intents, so each call counts only the tabs opened
     * since the previous call, and checks that each is a VIEW intent for the custom tabs URL in
     * Chrome.
     */
    private int tabs() {
        int n = 0;
        for (Intent i; (i = shadowOf(act).getNextStartedActivity()) != null; n++) {
            assertEquals(Intent.ACTION_VIEW, i.getAction());
            assertEquals("com.android.chrome", i.getPackage());
            assertEquals(AdManager.customTabsUrl, i.getDataString());
        }
        return n;
    }
}
