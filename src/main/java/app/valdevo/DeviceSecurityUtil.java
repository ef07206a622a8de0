/*
 * Collects device environment signals into a string map and logs it to Flurry and Analytics: the
 * ADB setting, SIM readiness, carrier name, Wi-Fi state and SSID, and a root check. isDeviceRooted
 * returns true when Build.TAGS contains "test-keys" or any path in rootPaths exists.
 * reportDeviceEnvironment refreshes the static adbEnabled as a side effect. When ADB is on or the
 * device looks rooted, it first logs an "app_review" event with the same map, then flags the map
 * so the "app_info" event carries that mark.
 */
package app.valdevo;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.flurry.android.FlurryAgent;

import java.io.File;
import java.util.HashMap;

public final class DeviceSecurityUtil {
    /**
     * Scanned in order; the first path that exists ends the scan.
     */
    public static final String[] rootPaths = new String[]{
            "/su", "/su/bin/su", "/sbin/su", "/data/local/xbin/su", "/data/local/bin/su",
            "/data/local/su", "/system/xbin/su", "/system/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/system/bin/cufsdosck", "/system/xbin/cufsdosck",
            "/system/bin/cufsmgr", "/system/xbin/cufsmgr", "/system/bin/cufaevdd",
            "/system/xbin/cufaevdd", "/system/bin/conbb", "/system/xbin/conbb"
    };
    /**
     * Rewritten by every reportDeviceEnvironment call and false until the first one.
     */
    public static boolean adbEnabled;

    // root
    public static boolean isDeviceRooted() {
        // Tags
        boolean bTags = false;
        // Either signal alone is enough: a test-keys build returns true even when no listed file
        // exists.
        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains("test-keys")) {
            bTags = true;
        }
        // Security compromised by "su"
        boolean bSu = false;
        for (String pathStr : rootPaths) {
            File file = new File(pathStr);
            if (file.exists()) {
                bSu = true;
                break;
            }
        }
        if (bTags || bSu) {
            return true;
        }
        return false;
    }

    public static void reportDeviceEnvironment(Activity activity) {
        HashMap<String, String> params = new HashMap<String, String>();
        // A missing setting reads as 0, meaning disabled; the same value is reported under both
        // "adb" and "usbDebug".
        adbEnabled = Settings.Secure.getInt(activity.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
        params.put("adb", String.valueOf(adbEnabled));
        TelephonyManager mPhoneManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        params.put("sim", String.valueOf(mPhoneManager.getSimState() == TelephonyManager.SIM_STATE_READY));
        params.put("usbDebug", String.valueOf(adbEnabled));
        params.put("Root", String.valueOf(isDeviceRooted()));

        // A null TelephonyManager is reported as the literal string "null" rather than leaving the
        // key out.
        TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            params.put("MOBILE", manager.getSimOperatorName());
        } else {
            params.put("MOBILE", "null");
        }
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifiOpen = false;
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                wifiOpen = true;
            }
        }
        params.put("wifi", String.valueOf(wifiOpen));
        if (wifiOpen) {
            // The SSID is queried only when the active network is Wi-Fi, so the "wifi_ssid" key is
            // absent otherwise.
            params.put("wifi_ssid", ((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID());
        }

        // The root check runs again here, scanning the file list a second time.
        if (adbEnabled || DeviceSecurityUtil.isDeviceRooted()) {
            try {
                FlurryAgent.logEvent("app_review", params);
                Analytics.logEvent(activity, "app_review", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Added after the review event is logged, so only "app_info" carries this key.
            params.put("app_review", "true");
        }
        // Separate try blocks keep a failure while logging the review event from stopping
        // "app_info".
        try {
            FlurryAgent.logEvent("app_info", params);
            Analytics.logEvent(activity, "app_info", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
