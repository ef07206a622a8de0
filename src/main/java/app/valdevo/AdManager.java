/*
 * Routes ad loading and showing through one of two paths. When GameApplication.useYandexAds is
 * set, it uses the Yandex SDK helpers. Otherwise it uses the MediationConfig singleton, whose
 * handler receives load messages and whose interstitial and rewarded queues hold ready AdProvider
 * objects. configure must run before the load, show and availability methods, since they resolve
 * placement keys through the static maps it fills. A load stores the activity, unit and caller in
 * MediationConfig's request slot and posts a handler message, while a show polls one provider from
 * a queue. The callback classes report results and reschedule loads, sharing pendingCallback,
 * lastAdShownTime and the retry counters held here.
 */
package app.valdevo;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.cyrilin.coloringbook.GameApplication;
import com.cyrilin.coloringbook.item.AppConfig;
import com.lemon.is.ad.IAdCaller;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import app.ads.AdMobInitListener;
import app.ads.AdProvider;
import app.ads.AppLovinInitListener;
import app.dialog.LoadingDialog;
import app.mediation.MediationConfig;
import common.AppUtils;
import com.lemon.is.md.yandex.YandexAdUnits;
import com.lemon.is.md.yandex.YandexAds;
import com.lemon.is.md.yandex.YandexRewardedListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

public final class AdManager {
    /**
     * Not final: configure(2) overwrites both test units and then points every interstitial and
     * rewarded unit field at them.
     */
    public static String testRewardedAdUnit = "ca-app-pub-3940256099942544/5224354917";
    public static String testInterstitialAdUnit = "ca-app-pub-3940256099942544/1033173712";
    public static final String yandexSplashUnit = "YOUR_YANDEX_AD_UNIT_ID_1";
    /**
     * Set by showAdWithProgress and consumed once by an interstitial completion, in the Yandex
     * caller in showInterstitial or in ReloadingValdeVo.onAdCompleted. The completion reports 1,
     * stamps lastAdShownTime and clears this field.
     */
    public static AdCompleteCallback pendingCallback;
    /**
     * Epoch milliseconds of the last completion that resolved pendingCallback; canShowInterstitial
     * refuses for 20 seconds after it, and the initial 0 lets the first check pass the gap test.
     */
    public static long lastAdShownTime = 0;
    public static String primaryInterstitialUnit = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static String benchInterstitialUnit = "YOUR_ADMOB_BENCH_INTERSTITIAL_AD_UNIT_ID";
    public static String hintRewardedUnit = "YOUR_ADMOB_HINT_REWARDED_AD_UNIT_ID";
    public static String rewardedUnit = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
    public static String dailyRewardedUnit = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
    public static final String yandexHintUnit = "YOUR_YANDEX_AD_UNIT_ID_5";
    /**
     * Rewarded load retry counter: RetryValdeVo raises it on each error and resets it to 0 on
     * success.
     */
    public static int retryCount = 0;
    /**
     * Interstitial retry counter raised by ReloadingValdeVo.onAdError; once it exceeds 10, errors
     * go straight to the callback with -1.
     */
    public static int interstitialRetryCount = 0;
    /**
     * Maps request keys (unit ids or placement names) to the unit id actually loaded, and is
     * copied into MediationConfig.adUnitMap.
     */
    public static final Map<String, String> adUnitsByKey = new HashMap<>();
    /**
     * Placement name to ad unit id, read by the load and show methods and by
     * ProgressDismissListener.
     */
    public static final Map<String, String> placementAdUnits = new HashMap<>();
    /**
     * Placement name to the key that the availability checks pass to isLoaded; unlisted placements
     * resolve to null.
     */
    public static final Map<String, String> placementAlias = new HashMap<>();

    /**
     * Receives 1 when an interstitial completes, 0 from onAdSuccess and -1 when an error is not
     * retried.
     */
    public interface AdCompleteCallback {
        void onResult(int result);
    }

    /**
     * status 1 means completed with amount set to the event type, 2 means success with amount 0,
     * and -1 means error or no ad available.
     */
    public interface RewardListener {
        void onReward(int status, int amount, String placement);
    }

    /**
     * Mode 2 first swaps in the mode-2 units so every map below is filled from them. The three
     * static maps are never cleared, so calling this again only overwrites matching keys.
     */
    public static void configure(int mode) {
        if (mode == 2) {
            testRewardedAdUnit = "YOUR_MAX_REWARDED_AD_UNIT_ID";
            testInterstitialAdUnit = "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID";
            primaryInterstitialUnit = testInterstitialAdUnit;
            benchInterstitialUnit = testInterstitialAdUnit;
            hintRewardedUnit = testRewardedAdUnit;
            rewardedUnit = testRewardedAdUnit;
            dailyRewardedUnit = testRewardedAdUnit;
        }

        adUnitsByKey.put(primaryInterstitialUnit, primaryInterstitialUnit);
        adUnitsByKey.put("YOUR_ADMOB_SPLASH_AD_UNIT_ID", "YOUR_ADMOB_SPLASH_AD_UNIT_ID");
        // Requests made with the test interstitial id resolve to the primary interstitial unit. In
        // mode 2 both ids are the same string, so this re-puts the entry above with an equal
        // value.
        adUnitsByKey.put(testInterstitialAdUnit, primaryInterstitialUnit);
        adUnitsByKey.put(hintRewardedUnit, hintRewardedUnit);
        adUnitsByKey.put(testRewardedAdUnit, hintRewardedUnit);
        adUnitsByKey.put("hint1", hintRewardedUnit);
        adUnitsByKey.put("hint3", hintRewardedUnit);
        adUnitsByKey.put("bucket", hintRewardedUnit);
        adUnitsByKey.put(rewardedUnit, rewardedUnit);
        adUnitsByKey.put(dailyRewardedUnit, dailyRewardedUnit);

        MediationConfig config = MediationConfig.getInstance();
        // Cleared first so adUnitMap ends up holding exactly the entries of adUnitsByKey.
        config.adUnitMap.clear();
        config.adUnitMap.putAll(adUnitsByKey);

        placementAdUnits.put("splash", "YOUR_ADMOB_SPLASH_AD_UNIT_ID");
        placementAdUnits.put("enter", primaryInterstitialUnit);
        placementAdUnits.put("exit", primaryInterstitialUnit);
        placementAdUnits.put("finish", primaryInterstitialUnit);
        placementAdUnits.put("ad_inter_others", primaryInterstitialUnit);
        placementAdUnits.put("ad_inter_bench", benchInterstitialUnit);
        placementAdUnits.put("hint1", hintRewardedUnit);
        placementAdUnits.put("hint3", hintRewardedUnit);
        placementAdUnits.put("bucket", hintRewardedUnit);
        placementAdUnits.put("list_unlock_1", rewardedUnit);
        placementAdUnits.put("list_unlock_daily_1", rewardedUnit);
        placementAdUnits.put("no_water", rewardedUnit);
        placementAdUnits.put("double_claim", dailyRewardedUnit);
        placementAdUnits.put("free_diamond", dailyRewardedUnit);

        // enter, exit and finish share one availability key; rewarded placements are absent and
        // resolve to null.
        placementAlias.put("enter", "ad_inter_others");
        placementAlias.put("exit", "ad_inter_others");
        placementAlias.put("finish", "ad_inter_others");
        placementAlias.put("ad_inter_bench", "ad_inter_bench");
        placementAlias.put("splash", "YOUR_ADMOB_SPLASH_AD_UNIT_ID");
    }

    /**
     * On the Yandex path it initializes the SDK with an empty completion callback, registers three
     * interstitial unit ids with types 1 to 3, and starts a load for each without waiting for the
     * callback. Otherwise MediationConfig.provider selects the SDK: 2 starts AppLovin with
     * mediation provider "max", while 1 or any other value starts Google Mobile Ads.
     */
    public static void initAds(Activity activity) {
        if (GameApplication.useYandexAds) {
            MobileAds.initialize(activity.getApplication(), () -> {
            });

            Map<String, Integer> scenes = new HashMap<>();
            scenes.put("YOUR_YANDEX_AD_UNIT_ID_4", 1);
            scenes.put("YOUR_YANDEX_AD_UNIT_ID_2", 2);
            scenes.put("YOUR_YANDEX_AD_UNIT_ID_3", 3);
            YandexAdUnits.unitTypes.putAll(scenes);

            for (String sceneId : scenes.keySet()) {
                YandexAds.loadInterstitial(activity, sceneId, null);
            }
        } else {
            int provider = MediationConfig.provider;
            if (provider == 1) {
                com.google.android.gms.ads.MobileAds.initialize(activity, new AdMobInitListener());
            } else if (provider == 2) {
                AppLovinSdk.getInstance(activity).setMediationProvider("max");
                AppLovinSdk.initializeSdk(activity, new AppLovinInitListener());
            } else {
                com.google.android.gms.ads.MobileAds.initialize(activity, new AdMobInitListener());
            }
        }
    }

    /**
     * The placement argument does not affect which ad is shown: Yandex shows its next
     * interstitial, and mediation shows the next queued provider.
     */
    public static void showInterstitial(Activity activity, String placementKey) {
        if (GameApplication.useYandexAds) {
            // Only completion acts here; success and error do nothing, so a failed Yandex show
            // leaves pendingCallback set for a later completion.
            IAdCaller caller = new IAdCaller() {
                @Override
                public void onAdCompleted(int type) {
                    AdCompleteCallback cb = pendingCallback;
                    if (cb != null) {
                        cb.onResult(1);
                        lastAdShownTime = System.currentTimeMillis();
                        pendingCallback = null;
                    }
                }

                @Override
                public void onAdSuccess() {
                }

                @Override
                public void onAdError(int errType, String msg) {
                }
            };
            YandexAds.showInterstitial(activity, caller);
            return;
        }

        MediationConfig config = MediationConfig.getInstance();
        LinkedBlockingDeque<AdProvider> queue = config.interstitialQueue;
        // poll removes the provider, so each loaded ad is shown at most once; with an empty queue
        // no callback fires at all.
        if (!queue.isEmpty()) {
            queue.poll().showInterstitial(activity);
        }
    }

    /**
     * Returns early for VIP or ad-restricted users and on the Yandex path. The caller built here
     * reports to callback and, with retryOnError, requests another load after each completion or
     * error, with errors capped by interstitialRetryCount.
     */
    public static void loadInterstitial(Activity activity, AdCompleteCallback callback, String placementKey, boolean retryOnError) {
        if (AppUtils.isVip(activity) || AppUtils.isAdRestricted(activity)) {
            return;
        }
        if (GameApplication.useYandexAds) {
            return;
        }
        MediationConfig config = MediationConfig.getInstance();
        String adUnitId = placementAdUnits.get(placementKey);
        ReloadingValdeVo caller = new ReloadingValdeVo(activity, callback, placementKey, retryOnError);
        if (activity == null) return;
        // Only one request is held. A later call replaces the activity, unit and caller before the
        // handler gets WHAT_LOAD_INTERSTITIAL.
        config.interstitialActivity = activity;
        config.interstitialAdUnitId = adUnitId;
        config.interstitialCaller = caller;
        // Even with zero delay the load runs later on the handler's looper, after this method
        // returns.
        config.handler.sendEmptyMessageDelayed(MediationConfig.WHAT_LOAD_INTERSTITIAL, 0);
    }

    /**
     * The Yandex branch ignores placementKey and delayMs and loads the hint unit immediately.
     * RetryValdeVo reuses the same delayMs for every retry it schedules.
     */
    public static void loadRewardedDelayed(int delayMs, Activity activity, String placementKey, boolean retryOnError) {
        if (AppUtils.isVip(activity)) return;
        if (GameApplication.useYandexAds) {
            YandexAds.loadRewarded(activity, yandexHintUnit, null);
        } else {
            MediationConfig config = MediationConfig.getInstance();
            String adUnitId = placementAdUnits.get(placementKey);
            RetryValdeVo caller = new RetryValdeVo(delayMs, activity, placementKey, retryOnError);
            if (activity == null) return;
            // Fills the rewarded request slot. WHAT_LOAD_REWARDED is posted after delayMs, which is 2000
            // when called after a rewarded success.
            config.rewardedActivity = activity;
            config.rewardedCaller = caller;
            config.rewardedAdUnitId = adUnitId;
            config.handler.sendEmptyMessageDelayed(MediationConfig.WHAT_LOAD_REWARDED, delayMs);
        }
    }

    /**
     * Example: a last show at 100000 ms and a check at 119999 ms gives 19999 / 1000 = 19, which is
     * below 20, so the result is false. At 120000 ms the gap is 20 and the check passes. After the
     * gap test it requires a loaded ad and a user who is neither VIP nor ad-restricted.
     */
    public static boolean canShowInterstitial(Context context, String placementKey) {
        long diff = (System.currentTimeMillis() - lastAdShownTime) / 1000;
        if (diff < 20) return false;
        String key = placementAlias.get(placementKey);
        boolean loaded = isLoaded(key);
        if (!loaded) return false;
        boolean adsDisabled = AppUtils.isVip(context);
        if (!adsDisabled) {
            boolean interstitialsDisabled = AppUtils.isAdRestricted(context);
            if (!interstitialsDisabled) return true;
        }
        return false;
    }

    /**
     * Same checks as canShowInterstitial minus the 20-second gap.
     */
    public static boolean canShowAd(Activity activity, String placementKey) {
        String key = placementAlias.get(placementKey);
        boolean loaded = isLoaded(key);
        if (!loaded) return false;
        boolean adsDisabled = AppUtils.isVip(activity);
        if (adsDisabled) return false;
        boolean interstitialsDisabled = AppUtils.isAdRestricted(activity);
        if (interstitialsDisabled) return false;
        return true;
    }

    /**
     * The callback is stored in pendingCallback before anything else and is delivered only when a
     * later interstitial completion consumes it. With ad progress on, a LoadingDialog takes its
     * duration from AppConfig, and the show happens when the dialog is dismissed.
     */
    public static void showAdWithProgress(Activity activity, AdCompleteCallback callback, String placementKey) {
        pendingCallback = callback;
        if (AppConfig.getIns().isAdProgress()) {
            LoadingDialog dialog = new LoadingDialog(activity);
            dialog.duration = AppConfig.getIns().getAdProgressDuration();
            dialog.setOnDismissListener(new ProgressDismissListener(activity, placementKey));
            dialog.show();
        } else {
            showInterstitial(activity, placementAdUnits.get(placementKey));
        }
    }

    /**
     * On the Yandex path it takes the next ad from YandexAds.loadQueue, clears rewardGranted and
     * shows the ad with a YandexRewardedListener wrapping the result caller. On the mediation path
     * it polls one rewarded provider and shows it with the resolved unit. Either path reports
     * error -1 through the caller when nothing is available, so the listener gets status -1.
     */
    public static void showRewardedAd(Activity activity, RewardListener listener, String placementKey) {
        if (GameApplication.useYandexAds) {
            YandexRewardedResultCaller caller = new YandexRewardedResultCaller(activity, listener, placementKey);
            LinkedBlockingDeque<RewardedAd> queue = YandexAds.loadQueue;
            if (!queue.isEmpty()) {
                YandexAds.rewardGranted = false;
                RewardedAd ad = queue.poll();
                // poll returns null if the deque was emptied between the isEmpty check and this
                // call.
                if (ad != null) {
                    ad.setAdEventListener(new YandexRewardedListener(caller, activity, ad));
                    ad.show(activity);
                } else {
                    caller.onAdError(-1, "Ad not loaded");
                }
            } else {
                caller.onAdError(-1, "No loaded ad");
            }
            return;
        }

        String key = placementAdUnits.get(placementKey);
        MediationConfig config = MediationConfig.getInstance();
        RewardedResultCaller caller = new RewardedResultCaller(listener, key, placementKey, activity);
        LinkedBlockingDeque<AdProvider> queue = config.rewardedQueue;
        if (!queue.isEmpty()) {
            queue.poll().showRewarded(activity, key, caller);
        } else {
            caller.onAdError(-1, "no " + key);
        }
    }

    /**
     * The key does not select a queue: any queued interstitial, or any entry in YandexAds.adList,
     * counts, so a null alias still yields true.
     */
    public static boolean isLoaded(String placementKey) {
        if (GameApplication.useYandexAds) {
            return !YandexAds.adList.isEmpty();
        }
        MediationConfig config = MediationConfig.getInstance();
        return !config.interstitialQueue.isEmpty();
    }

    /**
     * Rewarded counterpart of isLoaded, reading YandexAds.loadQueue or the mediation rewarded
     * queue.
     */
    public static boolean hasAdLoaded(String placementKey) {
        if (GameApplication.useYandexAds) {
            return !YandexAds.loadQueue.isEmpty();
        }
        MediationConfig config = MediationConfig.getInstance();
        return !config.rewardedQueue.isEmpty();
    }
}
