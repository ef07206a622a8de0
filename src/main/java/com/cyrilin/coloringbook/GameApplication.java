/*
 * Sets up app-wide state at startup, but only in the main process, which it finds by reading the
 * process name through reflection and comparing it with the package name. In that process it
 * records device and build values in AppFlags, opens the painting database and registers data
 * loaders. It then resolves a version string on a background thread and starts the ad and billing
 * managers.
 */
package com.cyrilin.coloringbook;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;

import valdevo.AdInitChecker;
import app.valdevo.Analytics;
import app.valdevo.Prefs;

import ads.AdProxyManager;

import billing.BillingManager2;

import common.AppUtils;

import config.AppFlags;

import com.cyrilin.coloringbook.http.DataRegistry;
import com.cyrilin.coloringbook.orm.OilPaintDBHelper;

import java.lang.reflect.Method;

public class GameApplication extends Application {
    /**
     * Set during main-process startup from the region check, before the ad managers are
     * initialized.
     */
    public static boolean useYandexAds;

    @Override
    public final void onCreate() {
        super.onCreate();
        String processName = null;
        // only the main process runs the initialization below
        try {
            // currentProcessName is a hidden platform method and has to be called reflectively.
            // Any failure leaves processName null.
            Class activityThreadClass = Class.forName("android.app.ActivityThread", false,
                    Application.class.getClassLoader());
            Method currentProcessNameMethod = activityThreadClass.getDeclaredMethod("currentProcessName");
            currentProcessNameMethod.setAccessible(true);
            Object processNameObj = currentProcessNameMethod.invoke(null);
            if (processNameObj instanceof String) {
                processName = (String) processNameObj;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            // With a null name the comparison is false and all setup is skipped, as happens when
            // the reflection fails or in a secondary process.
            if (getPackageName().equals(processName)) {
                AppFlags.sdkVersion = Build.VERSION.SDK_INT;
                int versionCode = 0;
                try {
                    PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    // versionCode stays 0 if the package lookup throws.
                    versionCode = packageInfo.versionCode;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppFlags.versionCode = versionCode;
                AppFlags.dimensionPx = getResources().getDimensionPixelSize(R.dimen.app_text_size_small);
                AppFlags.channel = Analytics.getChannel(getApplicationContext());
                OilPaintDBHelper.init(this);
                DataRegistry.getInstance().registerLoaders(this);
                // Decoding runs on its own thread, and any failure is swallowed, leaving
                // AppFlags.version unset. A debug build decodes the built-in value once; other
                // builds decode the stored preference and then decode that result again.
                new Thread(()-> {
                    try {
                        String bundleId = BuildConfig.BUILD_TYPE.equals("debug") ?
                                Common.TESTING : AppUtils.decode(
                                Prefs.getString(getApplicationContext(), Common.KEY_BUNDLE_ID));
                        AppFlags.version = AppUtils.decode(bundleId);
                    } catch (Throwable throwable) {
                    }
                }).start();
                useYandexAds = AdInitChecker.isYandexRegion(this);
                // initApplication runs before initApplicationDelay, and both run after
                // useYandexAds has been set.
                AdProxyManager.getInstance().initApplication(this);
                AdProxyManager.getInstance().initApplicationDelay(this);
                BillingManager2.getInstance().connect(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
