/*
 * Keeps one interstitial ad cycle for the whole app in static fields, across several ad SDKs.
 * initAds picks a source by the code from AdUnitConfig.getAdType and starts its load. showAd2
 * later shows the first ready ad in a fixed order for that code, mostly after a 1.5 second loading
 * dialog. canShowAd links the two: initAds loads only while it is false and then sets it, and a
 * show clears it, so the close callbacks' call to initAds starts the next load before the stored
 * AdCallback runs. Failed loads chain to another SDK, and a placement of "Fail" skips the reload
 * and the callback.
 */
package xc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import selfie.camera.expert.filter.photoeditor.R;

/**
 * Every field and method is static, so all instances and callers share one ad pipeline; the empty
 * constructor only lets showAdIfEnabled be called on an instance.
 */
public class AdManager2
{
    /**
     * Set by loadFacebookInterstitial and by the AdMob-failure path of loadAdMobOrFacebook;
     * showAd2 tests it with isAdLoaded before showing.
     */
    public static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Non-null only between a successful AdMob load and that ad being shown or dismissed, because
     * both full-screen callbacks set it back to null; showAd2 treats non-null as ready.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial;
    /**
     * True from the moment initAds starts a load until a show or a no-ad path clears it; while
     * true, initAds loads nothing and showAd2 may show.
     */
    public static boolean canShowAd;
    /**
     * Rebuilt from the current context by initAds and by each load method; showAd2 reads it
     * without rebuilding, so initAds must have run first.
     */
    public static AdUnitConfig config;
    /**
     * Built in initAds and passed to both AdMob load methods, so those loads rely on initAds
     * having run earlier.
     */
    public static AdRequest adRequest;
    /**
     * Overwritten by both initAds and showAd2; loadAppLovinAd, initAppodeal and the AdMob show
     * paths cast it to Activity, so those paths need an Activity here.
     */
    public static Context appContext;
    /**
     * Stored by showAd2 and run by whichever close, dismiss or failure handler ends the cycle.
     */
    public static AdCallback callback;
    public static MaxInterstitialAd maxInterstitial;
    /**
     * Set true by initAds when a load starts and back to false by load success and by some failure
     * handlers; showAdIfEnabled does nothing while it is true.
     */
    public static boolean isLoading;
    /**
     * At most one loading dialog is kept; showLoadingDialog dismisses the old one before replacing
     * it.
     */
    public static Dialog loadingDialog;

    /**
     * Created anew by loadStartAppAd, which runs only as the fallback after a failed Unity load;
     * the "5" branch of showAd2 calls isReady on it.
     */
    public static StartAppAd startAppAd;
    /**
     * Placement of the current cycle; the value "Fail" makes the close handlers skip both the
     * reload and the callback.
     */
    public static String currentPlacement = "";

    public AdManager2() {
    }

    /**
     * Passes the placement "false" and a callback that does nothing. Because "false" is not
     * "Fail", closing the ad still reloads. Nothing happens while a load is in flight.
     */
    public void showAdIfEnabled(Context active) {
        if (!isLoading) {
            showAd2(active, "false", new AdCallback() {
                @Override
                public void onAdFinished() {
                }
            });
        }
    }

    /**
     * Loads the Unity placement from AdManager.unityPlacementId. Either outcome clears isLoading.
     * A failure also starts a StartAppAd load, which is what later makes startAppAd ready for
     * showAd2.
     */
    public static void loadUnityAd() {
        UnityAds.load(AdManager.unityPlacementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                isLoading = false;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                isLoading = false;

                fallbackToStartApp();
            }
        });
    }

    /**
     * Each call replaces startAppAd with a fresh object built on appContext. Success only clears
     * isLoading; failure ends the cycle at once.
     */
    public static void loadStartAppAd() {
        // Load an ad
        startAppAd = new StartAppAd(appContext);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                isLoading = false;
            }
            @Override
            public void onFailedToReceiveAd(Ad ad) {
                isLoading = false;

                // On a load failure canShowAd is normally still true, so this initAds call reruns
                // SDK setup without starting another load, and then the stored callback runs.
                initAds(getContext(), getCurrentPlacement());
                getCallback().onAdFinished();

                // With AdManager.useChromeTabs set, AdManager.customTabsUrl opens in a Chrome
                // custom tab. FLAG_ACTIVITY_NEW_TASK is needed when appContext is not an Activity.
                if (AdManager.useChromeTabs) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

                    CustomTabsIntent customTabs = builder.build();
                    customTabs.intent.setPackage("com.android.chrome");
                    customTabs.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    customTabs.launchUrl(getContext(), Uri.parse(AdManager.customTabsUrl));
                }
            }
        });
    }

    /**
     * Needs startAppAd to have been created by loadStartAppAd. Hidden and not-displayed are
     * treated the same way: both end the cycle unless the placement is "Fail".
     */
    public static void showStartAppAd() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                if (!getCurrentPlacement().equals("Fail")) {
                    initAds(getContext(), getCurrentPlacement());
                    getCallback().onAdFinished();
                }
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                if (!getCurrentPlacement().equals("Fail")) {
                    initAds(getContext(), getCurrentPlacement());
                    getCallback().onAdFinished();
                }
            }

            @Override
            public void adClicked(Ad ad) {}

            @Override
            public void adDisplayed(Ad ad) {}
        });
    }

    /**
     * Runs SDK setup on every call: it stores the context, rebuilds config and adRequest, starts
     * MobileAds and Audience Network, and registers the test device ids. Only when canShowAd is
     * false does it also start a new load for the configured ad type. Close handlers call it again
     * with the same placement, so each shown ad is followed by a load for the next one.
     */
    public static void initAds(Context context, String placement) {
        appContext = context;
        config = new AdUnitConfig(appContext);

        MobileAds.initialize(appContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each mediation adapter's name, description and latency once MobileAds
                // reports its startup status.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Loan_Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });

        // AdManager.testDeviceId is registered with MobileAds as a test device, and
        // AdManager.facebookTestDeviceId with AdSettings below.
        List<String> testDeviceIds = Arrays.asList(AdManager.testDeviceId);
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Starts Audience Network only if it is not already started, so repeated initAds calls do
        // not start it again.
        AudienceNetworkInitializer.initAudienceNetwork(context);

        AdSettings.addTestDevice(AdManager.facebookTestDeviceId);

        List<String> testDeviceIdsAdmob = new ArrayList<>();
        testDeviceIdsAdmob.add(AdManager.testDeviceId);

        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIdsAdmob)
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adRequest = new AdRequest.Builder().build();

        // A new load starts only when no ad is pending. For example, after an AdMob ad is shown
        // canShowAd is false, so the dismiss handler's initAds call reaches this block and loads
        // again.
        if (!canShowAd) {
            try {
                // Destroys a loaded Facebook ad before a new cycle replaces it; any exception here
                // is printed and ignored so the load still proceeds.
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.destroy();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // Saved so the close handlers can pass the same placement back into initAds.
            currentPlacement = placement;

            canShowAd = true;

            // Stays true until a load-success callback or a failure handler clears it.
            isLoading = true;

            // The type checks are separate ifs on one config value, so at most one matches. A code
            // matching none still leaves canShowAd and isLoading true with no load started.
            if (config.getAdType().equalsIgnoreCase("1"))
            {
                AdManager2.loadFacebookInterstitial();
            }

            if (config.getAdType().equalsIgnoreCase("2"))
            {
                AdManager2.loadAdMobOrFacebook();
            }

            if (config.getAdType().equalsIgnoreCase("3"))
            {
                AdManager2.loadAppLovinAd();
            }

            if (config.getAdType().equalsIgnoreCase("4"))
            {
                AdManager2.initAppodeal();
            }

            if (config.getAdType().equalsIgnoreCase("5"))
            {
                AdManager2.loadUnityAd();
            }

            // Code "6" loads nothing and goes straight to onAdClosed. That nested initAds call
            // finds canShowAd already true, so it starts no load.
            if (config.getAdType().equalsIgnoreCase("6"))
            {
                AdManager2.onAdClosed();
            }
        }
    }

    /**
     * Builds a new MaxInterstitialAd on each call, with appContext cast to Activity. A failed load
     * falls back to a Facebook load, and if that fails too, Facebook's onError moves on to AdMob.
     */
    public static void loadAppLovinAd()
    {
        config = new AdUnitConfig(appContext);

        maxInterstitial = new MaxInterstitialAd(config.getMaxAdUnitId(), (Activity) appContext);
        MaxAdListener maxAdListener = new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                // Interstitial ad is ready to be shown. maxInterstitial.isReady() will now return 'true'
                isLoading = false;
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                // Interstitial ad failed to load
                fallbackToFacebook();
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {}

            @Override
            public void onAdClicked(final MaxAd ad) {}

            // Both hiding the ad and failing to display it end the cycle: reload for the same
            // placement, then the callback, unless the placement is "Fail".
            @Override
            public void onAdHidden(final MaxAd ad) {
                if (!getCurrentPlacement().equals("Fail")) {
                    initAds(getContext(), getCurrentPlacement());
                    getCallback().onAdFinished();
                }
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                if (!getCurrentPlacement().equals("Fail")) {
                    initAds(getContext(), getCurrentPlacement());
                    getCallback().onAdFinished();
                }
            }
        };

        maxInterstitial.setListener(maxAdListener);
        maxInterstitial.loadAd();
    }

    /**
     * Turns auto-caching off and caches one interstitial by hand, so each later initAds call for
     * type "4" requests a new one. Only load, load failure and close are handled; the other
     * callbacks are empty.
     */
    public static void initAppodeal() {
        config = new AdUnitConfig(appContext);
        Appodeal.initialize((Activity) appContext, config.getAppodealKey(), Appodeal.INTERSTITIAL, true);
        Appodeal.setAutoCache(Appodeal.INTERSTITIAL, false);
        Appodeal.cache((Activity) appContext, Appodeal.INTERSTITIAL);
        Appodeal.muteVideosIfCallsMuted(true);

        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {


            @Override
            public void onInterstitialLoaded(boolean isPrecache) {
                isLoading = false;
            }


            @Override
            public void onInterstitialShowFailed() {
            }

            @Override
            public void onInterstitialShown() {

            }

            // A failed Appodeal load falls back to a Facebook interstitial, which showAd2's "4"
            // branch checks after AdMob.
            @Override
            public void onInterstitialFailedToLoad() {
                fallbackToFacebook();
            }


            @Override
            public void onInterstitialClosed() {
                if (!getCurrentPlacement().equals("Fail")) {
                    initAds(getContext(), getCurrentPlacement());
                    getCallback().onAdFinished();
                }
            }

            @Override
            public void onInterstitialExpired() {

            }

            @Override
            public void onInterstitialClicked() {

            }

        });
    }

    /**
     * These three wrappers form the fallback chain: Facebook errors lead to AdMob, AppLovin and
     * Appodeal failures lead to Facebook, and Unity failures lead to StartAppAd.
     */
    public static void fallbackToFacebook() {
        loadFacebookInterstitial();
    }

    public static void fallbackToStartApp() {
        loadStartAppAd();
    }

    public static void fallbackToAdMob() {
        loadAdMobInterstitial();
    }

    /**
     * Ends a cycle in which no ad is shown. It optionally opens AdManager.customTabsUrl, reruns
     * initAds with the current placement and runs the stored callback. The showAd2 callers clear
     * canShowAd first so that initAds starts a new load; the "6" path does not, so no load starts.
     */
    public static void onAdClosed() {
        if (AdManager.useChromeTabs) {
            Log.e("Ads", "Close");
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(appContext, R.color.colorPrimary));

            CustomTabsIntent customTabs = builder.build();
            customTabs.intent.setPackage("com.android.chrome");
            customTabs.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            customTabs.launchUrl(appContext, Uri.parse(AdManager.customTabsUrl));
        }

        initAds(appContext, currentPlacement);
        callback.onAdFinished();
    }

    /**
     * Stores the context, then for the configured type shows the first ready ad in that type's
     * order. The orders are: "1" Facebook then AdMob; "2" AdMob then Facebook; "3"
     * MaxInterstitialAd, AdMob, Facebook; "4" Appodeal, AdMob, Facebook; "5" Unity then
     * StartAppAd. If nothing is ready, onAdClosed runs at once. Types "1" to "5" act only while
     * canShowAd is true; "6" acts whatever its value.
     */
    public static void showAd2(final Context context, final String placement, final AdCallback completionListener) {
        appContext = context;

        if (config.getAdType().equalsIgnoreCase("1") && canShowAd) {
            try {
                // Stored before any branch, so every outcome (shown, no ad, or a later close) can
                // run this caller's callback.
                callback = completionListener;

                // For type "1", initAds has created facebookInterstitial; if it is still null, the
                // exception is caught by the outer catch and nothing is shown.
                if (facebookInterstitial.isAdLoaded()) {
                    showLoadingDialog(appContext);

                    // A Handler built without a Looper uses the calling thread's Looper, so
                    // showAd2 must run on a thread that has one, normally the main thread. The ad
                    // appears 1500 ms after the dialog.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The dialog is dismissed just before the ad shows, so it covers
                                // only the 1.5 second wait.
                                loadingDialog.dismiss();
                                setCurrentPlacement(placement);
                                getFacebookInterstitial().show();
                                // Cleared only after the show inside the delayed task, so
                                // canShowAd stays true during the 1500 ms wait.
                                canShowAd = false;


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1500);
                } else if (null != adMobInterstitial) {
                    showLoadingDialog(appContext);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                loadingDialog.dismiss();
                                setCurrentPlacement(placement);
                                getAdMobInterstitial().show((Activity) AdManager2.getContext());
                                canShowAd = false;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1500);
                } else {
                    // This no-ad path runs when neither network has an ad ready. canShowAd is
                    // cleared before onAdClosed, so its initAds call starts a new load.
                    currentPlacement = placement;
                    canShowAd = false;
                    onAdClosed();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Same pattern as type "1", but AdMob is tried first and Facebook second, with a null
        // check before isAdLoaded.
        if (config.getAdType().equalsIgnoreCase("2") && canShowAd) {
            try {
                callback = completionListener;

                if (null != adMobInterstitial) {
                    showLoadingDialog(appContext);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                loadingDialog.dismiss();
                                setCurrentPlacement(placement);
                                getAdMobInterstitial().show((Activity) AdManager2.getContext());
                                canShowAd = false;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1500);
                } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    showLoadingDialog(appContext);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                loadingDialog.dismiss();
                                setCurrentPlacement(placement);
                                getFacebookInterstitial().show();
                                canShowAd = false;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1500);
                } else {
                    currentPlacement = placement;
                    canShowAd = false;
                    onAdClosed();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        // MaxInterstitialAd.isReady turns true after onAdLoaded in loadAppLovinAd; if it is not
        // ready, the AdMob and Facebook ads left by the fallback chain are tried.
        if (config.getAdType().equalsIgnoreCase("3") && canShowAd) {
            try {
                callback = completionListener;

                if (maxInterstitial.isReady()) {
                    showLoadingDialog(appContext);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                loadingDialog.dismiss();
                                setCurrentPlacement(placement);
                                // Shows the AppLovin ad and passes the ad unit id from config as
                                // the placement argument.
                                getMaxInterstitial().showAd(config.getMaxAdUnitId());
                                canShowAd = false;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1500);
                } else if (null != adMobInterstitial) {
                    showLoadingDialog(appContext);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                loadingDialog.dismiss();
                                setCurrentPlacement(placement);
                                getAdMobInterstitial().show((Activity) AdManager2.getContext());
                                canShowAd = false;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1500);
                } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    showLoadingDialog(appContext);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                loadingDialog.dismiss();
                                setCurrentPlacement(placement);
                                getFacebookInterstitial().show();
                                canShowAd = false;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1500);
                } else {
                    currentPlacement = placement;
                    canShowAd = false;
                    onAdClosed();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (config.getAdType().equalsIgnoreCase("4") && canShowAd) {
            try {
                callback = completionListener;

                // Appodeal is shown directly, with no loading dialog or delay; its close callback
                // from initAppodeal ends the cycle.
                if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                    Appodeal.show((Activity) context, Appodeal.INTERSTITIAL);
                    canShowAd = false;

                    // Set after the show call, which is enough because the close handler that
                    // reads it runs later.
                    currentPlacement = placement;
                } else if (null != adMobInterstitial) {
                    showLoadingDialog(appContext);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                loadingDialog.dismiss();
                                setCurrentPlacement(placement);
                                getAdMobInterstitial().show((Activity) AdManager2.getContext());
                                canShowAd = false;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1500);
                } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    showLoadingDialog(appContext);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                loadingDialog.dismiss();
                                setCurrentPlacement(placement);
                                getFacebookInterstitial().show();
                                canShowAd = false;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1500);
                } else {
                    currentPlacement = placement;
                    canShowAd = false;
                    onAdClosed();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (config.getAdType().equalsIgnoreCase("5") && canShowAd) {
            try {
                callback = completionListener;

                // This checks only that the Unity SDK is initialized, not that the placement
                // loaded. A show failure clears isLoading and starts a StartAppAd load instead of
                // ending the cycle.
                if (UnityAds.isInitialized()) {
                    currentPlacement = placement;

                    UnityAds.show((Activity) context, AdManager.unityPlacementId, new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            isLoading = false;

                            fallbackToStartApp();
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {

                        }

                        // A completed show ends the cycle (reload and callback) unless the
                        // placement is "Fail".
                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            if (!getCurrentPlacement().equals("Fail")) {
                                initAds(getContext(), getCurrentPlacement());
                                getCallback().onAdFinished();
                            }
                        }
                    });

                    // Set right after the show request rather than in a delayed task, because
                    // Unity shows without the loading dialog.
                    canShowAd = false;
                } else if (startAppAd.isReady()) {
                    currentPlacement = placement;

                    showStartAppAd();
                    canShowAd = false;
                } else {
                    currentPlacement = placement;

                    canShowAd = false;
                    onAdClosed();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Type "6" ignores canShowAd: every call stores the callback and placement and ends the
        // cycle without showing an ad.
        if (config.getAdType().equalsIgnoreCase("6")) {
            callback = completionListener;
            currentPlacement = placement;

            onAdClosed();
        }
    }

    public static String getCurrentPlacement() {
        return currentPlacement;
    }

    /**
     * Returns the value it has just stored, so a caller can set and read the placement in one
     * call.
     */
    public static String setCurrentPlacement(String placement) {
        currentPlacement = placement;
        return currentPlacement;
    }

    public static Context getContext() {
        return appContext;
    }

    public static AdCallback getCallback() {
        return callback;
    }

    public static com.google.android.gms.ads.interstitial.InterstitialAd getAdMobInterstitial() {
        return adMobInterstitial;
    }

    /**
     * Returns the stored ad; the full-screen callbacks pass null to mark the ad as used.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd setAdMobInterstitial(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
        adMobInterstitial = interstitialAd;
        return adMobInterstitial;
    }


    public static com.facebook.ads.InterstitialAd getFacebookInterstitial() {
        return facebookInterstitial;
    }


    public static com.facebook.ads.InterstitialAd setFacebookInterstitial(com.facebook.ads.InterstitialAd fbAd) {
        facebookInterstitial = fbAd;
        return facebookInterstitial;
    }

    public static MaxInterstitialAd getMaxInterstitial() {
        return maxInterstitial;
    }


    /**
     * Loads an AdMob interstitial using adRequest from initAds. On success it stores the ad,
     * clears isLoading and attaches the callbacks that mark the ad as used and end the cycle on
     * dismiss. On failure with placement "Fail" it only opens the optional custom tab; otherwise
     * it ends the cycle. Exceptions thrown while starting the load are printed and ignored.
     */
    public static void loadAdMobInterstitial() {
        try
        {
            config = new AdUnitConfig(appContext);

            com.google.android.gms.ads.interstitial.InterstitialAd.load(appContext, config.getAdMobUnitId(), adRequest, new InterstitialAdLoadCallback() {
                // This overrides the load callback's failure method even without the annotation,
                // so the SDK calls it with the load error.
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    Log.i("ContentValues", loadAdError.getMessage());

                    // With the "Fail" placement neither initAds nor the callback runs, so the
                    // cycle ends here without reloading.
                    if (getCurrentPlacement().equals("Fail")) {
                        if (AdManager.useChromeTabs) {
                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                            builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

                            CustomTabsIntent customTabs = builder.build();
                            customTabs.intent.setPackage("com.android.chrome");
                            customTabs.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            customTabs.launchUrl(getContext(), Uri.parse(AdManager.customTabsUrl));
                        }
                    } else {
                        initAds(getContext(), getCurrentPlacement());
                        getCallback().onAdFinished();
                    }
                }

                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    // Stored before isLoading is cleared, so showAd2 can see the ad as soon as
                    // loading is reported done.
                    setAdMobInterstitial(interstitialAd);
                    Log.i("ContentValues", "onAdLoaded");

                    isLoading = false;

                    getAdMobInterstitial().setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");

                            // Reset on dismissal as well as on show, so a dismissed ad is never
                            // treated as ready.
                            setAdMobInterstitial(null);

                            // A normal dismissal reloads for the same placement, because the show
                            // already cleared canShowAd, and then runs the caller's callback.
                            if (!getCurrentPlacement().equals("Fail")) {
                                initAds(getContext(), getCurrentPlacement());
                                getCallback().onAdFinished();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Cleared as soon as the ad is on screen, so a second showAd2 call
                            // cannot show the same AdMob ad again.
                            setAdMobInterstitial(null);

                            Log.d("TAG", "The ad was shown.");
                        }
                    });

                }
            });


        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Tries AdMob first. If the AdMob load fails, it creates and loads a Facebook interstitial
     * with config.getFacebookPlacementId in its place. The success path matches
     * loadAdMobInterstitial.
     */
    public static void loadAdMobOrFacebook()
    {
        try
        {
            config = new AdUnitConfig(appContext);

            com.google.android.gms.ads.interstitial.InterstitialAd.load(appContext, config.getAdMobUnitId(), adRequest, new InterstitialAdLoadCallback() {
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    Log.i("ContentValues", loadAdError.getMessage());

                    // Replaces any earlier Facebook ad through the setter, so showAd2's Facebook
                    // checks see the new one.
                    AdManager2.setFacebookInterstitial(new com.facebook.ads.InterstitialAd(AdManager2.getContext(), config.getFacebookPlacementId()));
                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

                        public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                        }

                        public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                            if (!getCurrentPlacement().equals("Fail")) {
                                initAds(getContext(), getCurrentPlacement());
                                getCallback().onAdFinished();
                            }
                        }

                        // A Facebook error here is the end of the chain: with "Fail" it only opens
                        // the optional custom tab, otherwise it reloads and runs the callback.
                        public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                            if (getCurrentPlacement().equals("Fail")) {
                                if (AdManager.useChromeTabs) {
                                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                    builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

                                    CustomTabsIntent customTabs = builder.build();
                                    customTabs.intent.setPackage("com.android.chrome");
                                    customTabs.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    customTabs.launchUrl(getContext(), Uri.parse(AdManager.customTabsUrl));
                                }
                            } else {
                                initAds(getContext(), getCurrentPlacement());
                                getCallback().onAdFinished();
                            }
                        }

                        public void onAdLoaded(com.facebook.ads.Ad ad) {
                            isLoading = false;
                        }

                        // Clicks and impressions are counted in AdManager's static counters.
                        public void onAdClicked(com.facebook.ads.Ad ad) {
                            AdManager.facebookClickCount++;
                        }

                        public void onLoggingImpression(com.facebook.ads.Ad ad) {
                            AdManager.facebookImpressionCount++;
                        }
                    };

                    // The listener is attached through the load config, so all the callbacks above
                    // are tied to this one load.
                    AdManager2.getFacebookInterstitial().loadAd(AdManager2.getFacebookInterstitial().buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                }

                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    setAdMobInterstitial(interstitialAd);
                    Log.i("ContentValues", "onAdLoaded");

                    isLoading = false;

                    getAdMobInterstitial().setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");

                            // Marks the ad as used; the null check in showAd2 relies on this.
                            setAdMobInterstitial(null);

                            if (!getCurrentPlacement().equals("Fail")) {
                                initAds(getContext(), getCurrentPlacement());
                                getCallback().onAdFinished();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Cleared when shown, matching the single-show rule in
                            // loadAdMobInterstitial.
                            setAdMobInterstitial(null);

                            Log.d("TAG", "The ad was shown.");
                        }
                    });

                }
            });


        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any open loading dialog with a new one using the transparent style and the
     * ads_showads layout. The user can cancel it, but the delayed show in showAd2 still runs.
     */
    public static void showLoadingDialog(Context context)
    {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new Dialog(context, R.style.Transparent);
        loadingDialog.setContentView(R.layout.ads_showads);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    /**
     * Replaces facebookInterstitial with a new ad built on appContext. Success clears isLoading,
     * dismissal ends the cycle unless the placement is "Fail", and an error falls back to an AdMob
     * load.
     */
    public static void loadFacebookInterstitial()
    {
        config = new AdUnitConfig(appContext);
        facebookInterstitial = new InterstitialAd(appContext, config.getFacebookPlacementId());
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
            }

            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                if (!getCurrentPlacement().equals("Fail")) {
                    initAds(getContext(), getCurrentPlacement());
                    getCallback().onAdFinished();
                }
            }

            // A Facebook error does not end the cycle here; it starts an AdMob load that showAd2
            // can use on its next call.
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                fallbackToAdMob();
            }

            public void onAdLoaded(com.facebook.ads.Ad ad) {
                isLoading = false;
            }

            public void onAdClicked(com.facebook.ads.Ad ad) {
                AdManager.facebookClickCount++;
            }

            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                AdManager.facebookImpressionCount++;
            }
        };

        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    /**
     * Starts the Audience Network SDK once and logs the message from its init result.
     */
    public static class AudienceNetworkInitializer implements AudienceNetworkAds.InitListener {

        /**
         * @param context The context to use to initialize the SDK.
         */
        public static void initAudienceNetwork(Context context) {
            if (!AudienceNetworkAds.isInitialized(context)) {
                AudienceNetworkAds
                        .buildInitSettings(context)
                        .withInitListener(new AudienceNetworkInitializer())
                        .initialize();
            }
        }

        @Override
        public void onInitialized(AudienceNetworkAds.InitResult result) {
            Log.d("FBAudienceNetwork", result.getMessage());
        }
    }
}
