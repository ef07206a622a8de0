/*
 * Single shared holder of the ad-load state. For each kind of ad, the activity, ad unit id and
 * caller fields must be set before message 1000 or 1001 is handled, because handleMessage reads
 * them at that moment. It builds a new provider and starts the load, and the load caller adds that
 * provider to the matching queue on success.
 */
package app.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lemon.is.ad.IAdCaller;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

import app.ads.AdMobProvider;
import app.ads.AdProvider;
import app.ads.MaxProvider;
import app.loadcaller.InterstitialLoadCaller;
import app.loadcaller.RewardedLoadCaller;

/**
 * The mediation in use (provider: 1 AdMob, 2 AppLovin MAX), the pending load requests and the
 * queues of loaded ads. The handler runs a request (1000 interstitial, 1001 rewarded) through a new
 * provider of the configured mediation.
 */
public final class MediationConfig {
    public static final int WHAT_LOAD_INTERSTITIAL = 1000;
    public static final int WHAT_LOAD_REWARDED = 1001;

    /**
     * Static and read each time a message is handled, so a change affects only loads that have not
     * yet started.
     */
    public static int provider = 1;

    private static MediationConfig instance;

    public final Map<String, String> adUnitMap = new HashMap<>();
    /**
     * Each deque holds providers whose load succeeded, oldest first; nothing shown here removes
     * them.
     */
    public final LinkedBlockingDeque<AdProvider> interstitialQueue = new LinkedBlockingDeque<>();
    public final LinkedBlockingDeque<AdProvider> rewardedQueue = new LinkedBlockingDeque<>();

    public Activity interstitialActivity;
    public String interstitialAdUnitId;
    public IAdCaller interstitialCaller;
    public Activity rewardedActivity;
    public String rewardedAdUnitId;
    public IAdCaller rewardedCaller;

    /**
     * Bound to the main looper, so loads always start on the main thread whichever thread sends
     * the message. Other message codes are ignored.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_LOAD_INTERSTITIAL) {
                AdProvider ad = newProvider();
                ad.loadInterstitial(interstitialActivity, new InterstitialLoadCaller(ad, interstitialCaller), interstitialAdUnitId);
            } else if (msg.what == WHAT_LOAD_REWARDED) {
                AdProvider ad = newProvider();
                ad.loadRewarded(rewardedActivity, new RewardedLoadCaller(ad, rewardedCaller), rewardedAdUnitId);
            }
        }
    };

    /**
     * Created lazily and synchronized, so concurrent first calls share one instance.
     */
    public static synchronized MediationConfig getInstance() {
        if (instance == null) {
            instance = new MediationConfig();
        }
        return instance;
    }

    /** Provider 2 is AppLovin MAX; 1 and any other value AdMob (as AdManager.initAds). */
    private static AdProvider newProvider() {
        return provider == 2 ? new MaxProvider() : new AdMobProvider();
    }
}
