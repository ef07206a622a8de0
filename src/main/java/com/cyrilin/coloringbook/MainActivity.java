/*
 * Runs the app's launch screen and then hosts the main paged interface. onCreate shows the loading
 * frame, sets up config and ads, and queues delayed handler messages. It then starts a countdown
 * that fills a progress bar while a splash interstitial loads. An ad becoming ready, or the
 * countdown running out, posts WHAT_ENTER_MAIN. enterMainIfAdLoaded then either shows the splash
 * ad and enters from its callback, or enters at once. enter swaps in the main container and
 * schedules ad preloading, server data loading and a consent update, while EventBus events drive
 * page refreshes, failure retries and the rate prompt on the main thread.
 */
package com.cyrilin.coloringbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.valdevo.AdManager;
import app.valdevo.AssetReader;
import app.valdevo.CountdownTimer;
import app.valdevo.DeviceSecurityUtil;
import app.valdevo.Analytics;
import app.valdevo.Prefs;
import app.dialog.DailyGiftDialog;
import app.dialog.RateDialog;

import com.alibaba.fastjson.JSON;
import com.facebook.appevents.p_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.FirebaseMessaging;
import com.cyrilin.coloringbook.Views.LockedViewPager;
import com.cyrilin.coloringbook.Views.MainNavigationView;
import com.cyrilin.coloringbook.Views.floatingview.weight.FloatingView;
import com.cyrilin.coloringbook.adapter.BaseMainPagerAdapter;
import com.cyrilin.coloringbook.adapter.MainPagerAdapter;
import com.cyrilin.coloringbook.http.DataLoader;
import com.cyrilin.coloringbook.http.DataRegistry;
import com.cyrilin.coloringbook.http.RequestClientFactory;
import com.cyrilin.coloringbook.item.AppConfig;
import com.cyrilin.coloringbook.item.BannerData;
import com.cyrilin.coloringbook.item.CategoryData;
import com.cyrilin.coloringbook.item.CategoryLocal;
import com.cyrilin.coloringbook.item.DailyData;
import com.cyrilin.coloringbook.item.DataResponseEvent;
import com.cyrilin.coloringbook.item.UIGameFinish;
import com.cyrilin.coloringbook.item.UIMainEvent;
import com.cyrilin.coloringbook.item.UIModify;
import com.cyrilin.coloringbook.sign.AssetsConfig;
import com.lemon.is.md.yandex.YandexAds;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;

import common.AppUtils;
import scroll.FixedSpeedScroller;
import config.AppFlags;
import app.mediation.MediationConfig;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends AppCompatActivity {
    /**
     * Message codes posted to mainHandler; only codes with a case in MainHandler.handleMessage
     * cause any work, any other code passes through the switch untouched.
     */
    private static final int WHAT_ENTER = 3;
    private static final int WHAT_AD_REWARD_LOADING = 4;
    private static final int WHAT_MAIN_AD_LOADING = 5;
    private static final int WHAT_OPEN = 6;
    private static final int WHAT_ENTER_MAIN = 7;
    private static final int WHAT_MAIN_SIGN = 8;
    private static final int WHAT_FCM_TOPIC_SUBSCRIBE = 9;
    private static final int WHAT_SHOW_MARKETING = 10000;
    private static final int WHAT_MARKETING = 10002;
    private static final int WHAT_RATE_US = 10001;
    private static final int WHAT_FREE_DIAMONDS = 10003;
    private static final int WHAT_AUTO_GIFT = 10004;
    private static final int WHAT_SHOW_AD = 16;
    private static final int WHAT_LOAD_SERVER_DATA = 17;
    private static final int WHAT_LOAD_LOCAL_DATA = 18;
    private MainPagerAdapter mMainPagerAdapter;
    /**
     * Splash countdown; its own handler's message 1 drives each tick, and the cancelled flag plus
     * removing message 1 are what stop it.
     */
    private CountdownTimer cdTimer;

    /**
     * Time of the previous back press, used to require a second press within 3000 ms before
     * quitting.
     */
    private long mBackPressLastTime;
    /**
     * Becomes true once enter has run.
     */
    private boolean hasEnter = false;
    /**
     * Kept so showDailyGift can refuse to open a second dialog while this one is still showing.
     */
    DailyGiftDialog dailyGiftDialog;
    private ProgressBar progressLoading;
    /**
     * Created lazily by showFloating and reused on later calls; the daily gift listener dismisses
     * it.
     */
    private FloatingView floatingView;
    /**
     * A no-arg Handler binds to the looper of the thread that builds the activity, which is the
     * main thread, so every queued message runs on the UI thread.
     */
    public final MainHandler mainHandler = new MainHandler();
    /**
     * Set by the splash interstitial load callback, or recomputed from the Yandex ad list on each
     * late tick, and read by the countdown and by enterMainIfAdLoaded.
     */
    public boolean adLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The loading frame stays visible and the main container hidden until enter swaps
            // them.
            setContentView(R.layout.activity_main_layout);
            getWindow().setBackgroundDrawable(null);
            findViewById(R.id.loadingFrame).setVisibility(View.VISIBLE);
            findViewById(R.id.containerMain).setVisibility(View.GONE);
            DeviceSecurityUtil.reportDeviceEnvironment(this);
            AssetsConfig.initConfig(this.getApplicationContext());
            // The same mediation value from AppConfig goes to AdManager and to
            // MediationConfig.provider before initAds runs.
            AdManager.configure(AppConfig.getIns().getMediation());
            MediationConfig.provider = AppConfig.getIns().getMediation();
            AdManager.initAds(this);
            // Start-up work is staggered: open at 500 ms, local data at 2000 ms, topic
            // subscription at 5000 ms.
            mainHandler.sendEmptyMessageDelayed(WHAT_OPEN, 500);
            mainHandler.sendEmptyMessageDelayed(WHAT_LOAD_LOCAL_DATA, 2000);
            mainHandler.sendEmptyMessageDelayed(WHAT_FCM_TOPIC_SUBSCRIBE, 5000);
            // This is paired with the EventBus.getDefault().unregister(this) call in onDestroy.
            EventBus.getDefault().register(this);
            // Any exception from here on, including from this asset parse, skips
            // startSplashLoading and is only logged; the messages queued above still run.
            CategoryLocal categoryTmp = JSON.parseObject(AssetReader.readAsset(this, "4.json"), CategoryLocal.class);
            CategoryLocal.get().setDatas(categoryTmp.getDatas());
            startSplashLoading();
        } catch (Exception e) {
            e.printStackTrace();
            // The log value is "launch:" followed by the exception description.
            Analytics.logEventValue(this, "unexpected", "launch:" + Analytics.describeException(e));
        }
    }

    /**
     * The ad load is started before the countdown so that later ticks can observe adLoaded.
     */
    private void startSplashLoading() {
        loadSplashAd();
        progressLoading = findViewById(R.id.progress_loading);
        // Countdown length in ms: 15000 normally, 5000 for VIP users, who also get no splash ad
        // from loadSplashAd.
        int totalTime = 15000;
        if (AppUtils.isVip(this)) {
            totalTime = 5000;
        }
        progressLoading.setMax(totalTime);
        final int duration = totalTime;
        cdTimer = new CountdownTimer(totalTime) {
            private int tick = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                tick++;
                // The bar shows elapsed time against a max of the full duration; e.g. 15000 total
                // with 4000 remaining sets progress 11000.
                progressLoading.setProgress((int) (duration - millisUntilFinished));
                // The first 99 ticks only advance the bar; the ad check starts at tick 100.
                if (tick < 100) return;
                if (GameApplication.useYandexAds) {
                    // With Yandex ads the flag is overwritten from the ad list on every tick, so a
                    // non-empty list counts as loaded.
                    adLoaded = !YandexAds.adList.isEmpty();
                }
                if (adLoaded) {
                    // stop the countdown
                    synchronized (cdTimer) {
                        // Marking the timer cancelled and dropping its pending tick message, under
                        // the timer's lock, stops the loop before entering early.
                        cdTimer.cancelled = true;
                        cdTimer.handler.removeMessages(1);
                    }
                    mainHandler.sendEmptyMessage(WHAT_ENTER_MAIN);
                }
            }

            @Override
            public void onFinish() {
                // The countdown ran out with no ad shown: enter now.
                mainHandler.sendEmptyMessage(WHAT_ENTER_MAIN);
            }
        };
        // start the countdown, or enter at once when there is no time to count
        synchronized (cdTimer) {
            // This block starts the timer by hand: reset cancelled, fix the end time, then send
            // the first tick message.
            cdTimer.cancelled = false;
            if (cdTimer.millisInFuture <= 0) {
                mainHandler.sendEmptyMessage(WHAT_ENTER_MAIN);
            } else {
                // elapsedRealtime is monotonic, so wall-clock changes do not stretch or cut the
                // countdown.
                cdTimer.stopTimeInFuture = SystemClock.elapsedRealtime() + cdTimer.millisInFuture;
                Handler timerHandler = cdTimer.handler;
                timerHandler.sendMessage(timerHandler.obtainMessage(1));
            }
        }
    }

    private void loadSplashAd() {
        // The splash interstitial is requested only when the launcher status is AD_STATUS_OPEN and
        // the user is neither VIP nor ad-restricted; otherwise adLoaded stays false unless the
        // Yandex list fills it, and the full countdown runs.
        if (AppConfig.getIns().getLauncher() == AppConfig.AD_STATUS_OPEN && !AppUtils.isVip(this) && !AppUtils.isAdRestricted(this)) {
            // A result of 0 marks the ad loaded; any other result leaves the flag as it was.
            AdManager.loadInterstitial(this, result -> {
                if (result == 0) {
                    adLoaded = true;
                }
            }, "splash", false);
        }
    }

    /**
     * Whatever result the ad reports, its callback leads to enter, so the main screen appears
     * after the ad closes or fails.
     */
    public static void showSplashAd(MainActivity activity) {
        AdManager.showAdWithProgress(activity, result -> enterFromAdCallback(activity, result), "splash");
    }

    /**
     * The result value is ignored; every outcome enters.
     */
    public static void enterFromAdCallback(MainActivity activity, int result) {
        activity.enter();
    }

    /**
     * Teardown order: destroy attached fragment views, remove all fragments, unregister from
     * EventBus, then stop the countdown and drop all queued messages.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMainPagerAdapter != null) {
            for (BaseMainPagerAdapter.PageItem item : mMainPagerAdapter.getItems()) {
                if (item != null && item.fragment != null && !item.fragment.isDetached()) {
                    // onDestroyView is called directly on each attached page fragment held by the
                    // adapter.
                    item.fragment.onDestroyView();
                }
            }
        }
        clearFragmentManager();
        EventBus.getDefault().unregister(this);
        // The countdown and the queued start-up messages end with the screen.
        if (cdTimer != null) cdTimer.handler.removeMessages(1);
        // Removing every callback and message also drops pending work such as the delayed rate
        // prompt or ad preloads.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Removes every fragment the manager holds in one transaction; with none, nothing is
     * committed.
     */
    private void clearFragmentManager() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments.size() > 0) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                fragmentTransaction.remove(fragment);
            }
            // Committing on a destroyed FragmentManager throws, so in that state the removals are
            // just dropped.
            if (!fragmentManager.isDestroyed()) {
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK is handled; a missing intent or extras ends it
        // early.
        if (requestCode == 64207 && resultCode == Activity.RESULT_OK) {
            if (data == null || data.getExtras() == null) return;
            Bundle bundle = data.getExtras();
            if (bundle.containsKey("com.facebook.platform.protocol.RESULT_ARGS")) {
                Bundle resultArgs = bundle.getBundle("com.facebook.platform.protocol.RESULT_ARGS");
                // A share counts as completed when didComplete is true and no completionGesture
                // key is present.
                if (resultArgs.containsKey("didComplete") && resultArgs.getBoolean("didComplete")
                        && !resultArgs.containsKey("completionGesture")) {
                    // AppFlags.isAppShare picks between the app-share event and the
                    // finished-picture share event.
                    if (AppFlags.isAppShare) {
                        Analytics.logEvent(this, "app_share_fb");
                    } else {
                        Analytics.logEvent(this, "pic_finish_share_fb");
                        String tmp = Prefs.getString(this, "sp:pic:share");
                        if (tmp == null || !tmp.contains("")) {
                            Analytics.onPicShared(this);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within 3000 ms finishes the activity and ends the whole process; e.g.
        // presses 2500 ms apart quit, while 3500 ms apart only show the toast again and restart
        // the window.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.mBackPressLastTime < 3000) {
            super.onBackPressed();
            this.finish();
            System.exit(0);
        } else {
            Toast.makeText(this, R.string.press_again_and_quit,
                    Toast.LENGTH_SHORT).show();
            this.mBackPressLastTime = currentTimeMillis;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameFinish(UIGameFinish event) {
        // The rate prompt is scheduled 2 s after the first finished game only (count 1).
        if (event.getCount() == 1) {
            mainHandler.sendEmptyMessageDelayed(WHAT_RATE_US, 2000);
        }
    }

    /**
     * Runs on the main thread and dispatches each start-up step by its what code.
     */
    public final class MainHandler extends Handler {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Preloads two rewarded placements and one interstitial; enter queues this only
                // for non-VIP users, at 6000 ms.
                case WHAT_AD_REWARD_LOADING: {
                    AdManager.loadRewardedDelayed(0, MainActivity.this, "list_unlock_1", true);
                    AdManager.loadInterstitial(MainActivity.this, null, "ad_inter_bench", true);
                    AdManager.loadRewardedDelayed(0, MainActivity.this, "double_claim", true);
                    break;
                }
                // Queued by enter for non-VIP users at 5000 ms, one second before the rewarded
                // preloads.
                case WHAT_MAIN_AD_LOADING: {
                    AdManager.loadInterstitial(MainActivity.this, null, "ad_inter_others", true);
                    break;
                }
                // StartupTask(0) runs on a new background thread, while the floating gift view is
                // shown from this main-thread message.
                case WHAT_LOAD_SERVER_DATA: {
                    new Thread(new StartupTask(0)).start();
                    showFloating();
                    break;
                }

                case WHAT_OPEN: {
                    int guide = Prefs.getInt(MainActivity.this, 0, "sp:privacy:show");
                    // A stored 0, which is also the default, opens the privacy screen on top;
                    // initUI still runs so the pager is ready underneath.
                    if (guide == 0) {
                        startActivity(new Intent(MainActivity.this, PrivacyActivity.class));
                    }
                    initUI();
                    Analytics.logEvent(MainActivity.this, "game_open");
                    // The notification-open event, carrying the "dot" extra, is logged only when
                    // src equals "src_notify".
                    if (getIntent().hasExtra("src")) {
                        String src = getIntent().getStringExtra("src");
                        if ("src_notify".equals(src)) {
                            Analytics.logEventValue(MainActivity.this, "notify_open", getIntent().getStringExtra("dot"));
                        }
                    }
                    Context context = getApplicationContext();
                    p_2 appEventLogger = new p_2(context, null);
                    appEventLogger.c(null, "game_open");
                    break;
                }
                case WHAT_ENTER_MAIN: {
                    enterMainIfAdLoaded();
                    break;
                }

                case WHAT_FCM_TOPIC_SUBSCRIBE: {
                    fcmTopicSubscribe();
                    break;
                }
                case WHAT_RATE_US: {
                    rateUS();
                    break;
                }
                case WHAT_AUTO_GIFT: {
                    autoOpenGift();
                    break;
                }
                // Each registered loader is tried in the LinkedHashMap's insertion order, and its
                // success event is posted only when loadAndInit returns true.
                case WHAT_LOAD_LOCAL_DATA: {
                    DataRegistry registry = DataRegistry.getInstance();
                    LinkedHashMap<String, DataLoader> loaders = registry.loaders;
                    for (String key : loaders.keySet()) {
                        DataLoader loader = loaders.get(key);
                        if (registry.loadAndInit(loader.targetClass.getCanonicalName(), loader.fileName)) {
                            Analytics.postEvent(loader.successEvent);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Stores the tutorial-finish flag as "1" before opening the daily gift.
     */
    private void autoOpenGift() {
        Prefs.putString(this, "sp:tutorial:finish", "1");
        showDailyGift();
    }

    /**
     * The bar is filled first so it reads complete whichever path follows.
     */
    private void enterMainIfAdLoaded() {
        progressLoading.setProgress(progressLoading.getMax());
        // The splash ad is shown only when one is loaded and the device has neither adb enabled
        // nor root; e.g. a rooted device with a loaded ad enters at once.
        if (adLoaded && !(DeviceSecurityUtil.adbEnabled || DeviceSecurityUtil.isDeviceRooted())) {
            // Created while handling a mainHandler message, this Handler also uses the main
            // looper; the ad is shown 800 ms later.
            new Handler().postDelayed(() -> {
                showSplashAd(MainActivity.this);
            }, 800);
        } else {
            enter();
        }
    }

    private void enter() {

        // A stored 0 means first launch; it is then set to 1, so the next launch sees
        // notFirstLaunch true.
        int v = Prefs.getInt(this, 0, "sp:first:time2");
        AppFlags.notFirstLaunch = v != 0;
        if (!AppFlags.notFirstLaunch) {
            Prefs.putInt(this, 1, "sp:first:time2");
        }
        hasEnter = true;
        try {
            findViewById(R.id.loadingFrame).setVisibility(View.GONE);
            findViewById(R.id.containerMain).setVisibility(View.VISIBLE);
            Analytics.logEvent(this, "list_enter");

            // Ad preloads are skipped entirely for VIP users.
            if(!AppUtils.isVip(this)){
                mainHandler.sendEmptyMessageDelayed(WHAT_MAIN_AD_LOADING, 5000);
                mainHandler.sendEmptyMessageDelayed(WHAT_AD_REWARD_LOADING, 6000);
            }

            // Server data loading and the floating gift view follow 3000 ms after entering.
            mainHandler.sendEmptyMessageDelayed(WHAT_LOAD_SERVER_DATA, 3000);

            DailyGiftDialog.advanceDayCounter(this);
            AssetsConfig.getConfig(this.getApplicationContext());
            // Called after enter's start-up steps so pages still get bundled banner and category
            // data when none has arrived.
            handleNoResponse();

            // The debug settings set no options; the request also tags the user as not under the
            // age of consent.
            ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                    .build();

            ConsentRequestParameters request = new ConsentRequestParameters
                    .Builder()
                    .setConsentDebugSettings(debugSettings)
                    .setTagForUnderAgeOfConsent(false)
                    .build();

            // Both listeners are empty, so the consent update's outcome changes nothing in this
            // class.
            UserMessagingPlatform.getConsentInformation(this)
                    .requestConsentInfoUpdate(this,
                            request,
                            () -> {
                            },
                            new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                                @Override
                                public void onConsentInfoUpdateFailure(@NonNull FormError formError) {
                                }
                            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fcmTopicSubscribe() {
        String s = Prefs.getStringOrDefault(this, "sp:firebase:sub", "");
        // The default is an empty string, so only a stored non-empty value, written after a
        // successful subscription, skips the work.
        boolean subscribed = s != null && !"".equals(s);
        if (subscribed) return;
        // The subscription runs on a new thread; its result is recorded by TopicSubscribeListener.
        Thread t = new Thread(new FirebaseTopicSubscriber(this));
        t.start();
    }

    /**
     * Fallback from bundled assets: each singleton that is still empty is filled and a matching
     * event posted so onDataConsumer refreshes the page.
     */
    private void handleNoResponse() {
        try {
            // A size of zero triggers the fallback; parse or read errors are only printed, leaving
            // the data empty.
            if (BannerData.Instance().getDatas().size() <= 0) {
                String json = AssetReader.readAsset(this, "1.json");
                BannerData bannerData = JSON.parseObject(json, BannerData.class);
                BannerData.Instance().init(bannerData);
                EventBus.getDefault().post(new DataResponseEvent("com.receive.category.banner.data"));
            }
            if (CategoryData.Instance().getCategories().size() <= 0) {
                String json = AssetReader.readAsset(this, "2.json");
                CategoryData data = JSON.parseObject(json, CategoryData.class);
                CategoryData.Instance().init(data);
                EventBus.getDefault().post(new DataResponseEvent("com.receive.category.data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the pager, adapter and bottom navigation once; exceptions are printed and leave
     * whatever was built so far.
     */
    private void initUI() {
        try {
            // The adapter doubles as an already-built flag, making repeat calls do nothing.
            if (mMainPagerAdapter != null) {
                return;
            }
            clearFragmentManager();
            LockedViewPager viewPager = findViewById(R.id.pager);
            // Keeps up to three pages on each side alive, so switching tabs does not rebuild their
            // fragments.
            viewPager.setOffscreenPageLimit(3);
            mMainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), viewPager);
            // Reflection swaps ViewPager's private mScroller for FixedSpeedScroller to set
            // page-change animation speed; if that fails the default scroller stays and the pager
            // still works.
            FixedSpeedScroller mScroller = new FixedSpeedScroller(this);
            try {
                Class<?> cls = ViewPager.class;
                Field scroller = cls.getDeclaredField("mScroller");
                scroller.setAccessible(true);
                scroller.set(viewPager, mScroller);
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewPager.setAdapter(mMainPagerAdapter);
            MainNavigationView mainNavigationView = findViewById(R.id.bottom_navigation);
            // The adapter receives the bottom navigation view so tab selection and pages can be
            // linked through it.
            mMainPagerAdapter.setMainNavigationView(mainNavigationView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Maps data events to page refreshes: category to (0, 1), banner to (0, 0), explore to (1, 2).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataConsumer(DataResponseEvent event) {
        // Events before the adapter exists are dropped, except failures, whose handling does not
        // touch the adapter.
        if (this.mMainPagerAdapter == null && !"com.receive.data.fail".equalsIgnoreCase(event.getAction())) {
            return;
        }
        switch (event.getAction()) {
            case "com.receive.category.data":
                mMainPagerAdapter.notifyUIRefresh(0, 1);
                break;
            case "com.receive.category.banner.data":
                mMainPagerAdapter.notifyUIRefresh(0, 0);
                break;
            case "com.receive.explore.data":
                mMainPagerAdapter.notifyUIRefresh(1, 2);
                break;
            case "com.receive.data.fail":
                Analytics.logEventValue(this, event.getFailKey(), event.getMsg());
                handleRequestFail(event);
                break;
            case "com.receive.modify.ui":
                mMainPagerAdapter.modifyUI();
                break;

        }
    }

    /**
     * Schedules a retry 2000 ms later when the failed target's data is still absent; a target that
     * is not one of the three classes keeps loaded true and gets no retry.
     */
    private void handleRequestFail(DataResponseEvent event) {
        // data counts as present only when it came from the server and is not empty
        boolean loaded = CategoryData.Instance().getSrc() != 1;
        // E.g. categories from a source other than 1 but with 0 entries and target CategoryData
        // give loaded false, so a retry is queued.
        if (loaded) {
            if (CategoryData.class.getCanonicalName().equalsIgnoreCase(event.getTarget())) {
                loaded = CategoryData.Instance().getCategories().size() > 0;
            } else if (BannerData.class.getCanonicalName().equalsIgnoreCase(event.getTarget())) {
                loaded = BannerData.Instance().getDatas().size() > 0;
            } else if (DailyData.class.getCanonicalName().equalsIgnoreCase(event.getTarget())) {
                loaded = DailyData.Instance().getMonths().size() > 0;
            }
        }
        if (!loaded) {
            new Handler().postDelayed(() -> dispatchRequestFail(event), 2000);
        }
    }

    /**
     * Re-issues a failed request by looking up the loader registered under the event's target
     * class name and calling its named RequestClientFactory method.
     */
    public static void dispatchRequestFail(DataResponseEvent event) {
        DataRegistry registry = DataRegistry.getInstance();
        String clsName = event.getTarget();
        try {
            Class<?> cls = RequestClientFactory.class;
            // An unknown target gives a null loader; the resulting exception is printed and
            // nothing is retried.
            DataLoader loader = registry.loaders.get(clsName);
            // The method must be public, take exactly one RequestCallback, and be static, because
            // the Class object passed as receiver is ignored only for static methods.
            Method om = cls.getMethod(loader.methodName, RequestClientFactory.RequestCallback.class);
            om.invoke(cls, loader.callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIModify(UIModify event) {
        String action = event.getAction();
        switch (action) {
        }
    }

    /**
     * Page commands from elsewhere are ignored until the adapter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIConsumer(UIMainEvent event) {
        String action = event.getAction();
        if (this.mMainPagerAdapter == null) return;
        switch (action) {
            case "com.receive.select.lib.fragment":
                mMainPagerAdapter.select(0);
                break;
            case "com.receive.refreash.myart.fragment":
                mMainPagerAdapter.notifyUIRefresh(2, 0);
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //suggest rate US
    private void rateUS() {
        // The date is stored whenever the prompt is reached, even when a stored rating skips the
        // dialog.
        String ymd = AppUtils.getYearMonthDay();
        Prefs.putString(this, "sp:year:month:day", ymd);
        // Any stored value under "sp:rate:us", whatever it holds, suppresses the dialog.
        boolean rated = Prefs.getString(this, "sp:rate:us") != null;
        if (!rated) {
            RateDialog rateDialog = new RateDialog(this);
            rateDialog.show();
        }
    }

    /**
     * Opens the daily gift dialog unless one is already showing; a listener value of 1 dismisses
     * the floating view.
     */
    private void showDailyGift() {
        boolean showing = dailyGiftDialog != null && dailyGiftDialog.isShowing();
        if (showing) {
            return;
        }
        dailyGiftDialog = new DailyGiftDialog(this);
        dailyGiftDialog.dailyListener = v -> {
            if (v == 1) {
                floatingView.dismissFloatView();
            }
        };
        dailyGiftDialog.show();

    }

    /**
     * The view is hidden only when both the last-shown and last-dismissed dates equal today; e.g.
     * shown today but dismissed yesterday still shows it, and shown yesterday always does.
     */
    private void showFloating() {
        String lastFloating = Prefs.getString(this, "sp:daily:gift:f");
        boolean shownToday = (lastFloating == null ? false : AppUtils.getToday().equals(lastFloating));
        boolean show = true;
        if (shownToday) {
            String lastDismiss = Prefs.getString(this, "sp:daily:gift:d");
            show = lastDismiss == null ? true : (!AppUtils.getToday().equals(lastDismiss));
        }
        if (!show) return;
        if (floatingView == null) {
            floatingView = new FloatingView(this);
        }
        floatingView.showFloat();
        floatingView.setOnClickListener(v -> showDailyGift());

    }

    public final class FirebaseTopicSubscriber implements Runnable {
        private final MainActivity activity;

        public FirebaseTopicSubscriber(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            try {
                w3.e_2.f(activity.getApplicationContext());
                FirebaseMessaging instance;
                // The instance is fetched under a lock on FirebaseMessaging.class on this
                // background thread.
                synchronized (FirebaseMessaging.class) {
                    instance = FirebaseMessaging.getInstance(w3.e_2.c());
                }
                // The listener is attached to the chained task; exceptions here are printed and
                // leave the subscription flag unset.
                instance.i.onSuccessTask(new androidx.constraintlayout.core.state.a_2("base")).
                        addOnCompleteListener(new TopicSubscribeListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Holds the outer subscriber only to reach its activity for storing prefs and logging.
         */
        public final class TopicSubscribeListener implements OnCompleteListener<Void> {
            private final FirebaseTopicSubscriber subscriber;

            public TopicSubscribeListener(FirebaseTopicSubscriber subscriber) {
                this.subscriber = subscriber;
            }

            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // Only a successful task records the flag. A failure leaves it empty, so
                // fcmTopicSubscribe tries again later.
                if (task.isSuccessful()) {
                    Prefs.putString(subscriber.activity, "sp:firebase:sub", "s");
                    Analytics.logEvent(subscriber.activity, "firebase_subscribe_success");
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; a grant for code 0 posts the download event, for
        // code 1 the share event, and denials or other codes post nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 0) {
                Analytics.postEvent("com.receive.request_permissions_result_download");
            } else if (requestCode == 1) {
                Analytics.postEvent("com.receive.request_permissions_result_share");
            }
        }
    }
}
