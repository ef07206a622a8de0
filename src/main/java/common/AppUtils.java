/*
 * Static helpers shared across the app: today's date as a string, dp-to-pixel conversion, resource
 * lookup by name, purchase and unlock flags kept in Prefs, and the paths of a picture's files
 * under filesDir/paint. Several methods only forward to one implementation, so changing that
 * implementation changes every alias.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.cyrilin.coloringbook.orm.UserAssetsBox;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.valdevo.DeviceSecurityUtil;
import app.valdevo.Prefs;

/**
 * Static helpers: dates, sizes, resource lookup, file paths of a picture, purchase state.
 */
public final class AppUtils {
    /** The Google advertising id, "" until AdvertisingIdTask has fetched it. */
    public static String advertisingId = "";

    /** Pref key of a bought product (BillingManager3.savePurchase). */
    public static final String KEY_PURCHASE = "sp:purchase:";

    /** Hidden strings stay as they are: this decodes nothing. */
    public static String decode(String value) {
        return value;
    }

    /** The day as one string; every date pref is written and compared with it. */
    public static String getToday() {
        // The date is formatted in the device's default time zone. Locale.US keeps the digits
        // ASCII whatever the device language, so one day always gives the same string.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String getTodayDate() {
        return getToday();
    }

    public static String getYearMonthDay() {
        return getToday();
    }

    public static int dip2px(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 gives 5.0, so 5 px. For negative values the cast truncates toward zero instead.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /** 0 when there is no such resource. */
    public static int getResourceId(Context context, String defType, String name) {
        // Looks the name up in the app's own package; getIdentifier takes the name first and the
        // type second, the reverse of this method's order.
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }

    public static int getResId(Context context, String defType, String name) {
        return getResourceId(context, defType, name);
    }

    public static boolean isVip(Context context) {
        // Reads the key sp:purchase:vip, which stays false until a purchase of that product has
        // been saved.
        return Prefs.getBoolean(context, KEY_PURCHASE + "vip", false);
    }

    /** VIP removes ads (callers ask isVip), the watermark and the item locks. */
    public static boolean isWatermarkFree(Context context) {
        return isVip(context);
    }

    /** No interstitials on a rooted device or one with adb on. */
    public static boolean isAdRestricted(Context context) {
        // The adb flag is read first, so isDeviceRooted runs only when that flag is false.
        return DeviceSecurityUtil.adbEnabled || DeviceSecurityUtil.isDeviceRooted();
    }

    public static void markUnlocked(Activity activity, String itemId) {
        // Sets sp:unlock:<itemId>, the same key isUnlocked reads; an item never marked reads
        // false, and marking it twice changes nothing.
        Prefs.putBoolean(activity, "sp:unlock:" + itemId, true);
    }

    public static void unlockItem(Activity activity, String itemId) {
        markUnlocked(activity, itemId);
    }

    public static boolean isUnlocked(Context context, String itemId) {
        return Prefs.getBoolean(context, "sp:unlock:" + itemId, false);
    }

    public static CharSequence getHintLabel(Context context) {
        // Gives the hint count from UserAssetsBox as decimal text; getBucketLabel does the same
        // for the bucket count.
        return String.valueOf(UserAssetsBox.getUserAssets().getHint());
    }

    public static CharSequence getBucketLabel(Context context) {
        return String.valueOf(UserAssetsBox.getUserAssets().getBucket());
    }

    // Files of a picture. None lies inside filesDir/<itemId>/, which GameActivity deletes.

    /** Preview written by GameActivity on load; shown in My Art. */
    public static String getPreviewImagePath(Context context, String itemId) {
        return path(context, itemId + "_preview.jpg");
    }

    public static String getImagePath(Context context, String itemId) {
        return getPreviewImagePath(context, itemId);
    }

    /** Full image written by GameActivity when the picture is finished. */
    public static String getFinishedImagePath(Context context, String itemId) {
        return path(context, itemId + "_finished.jpg");
    }

    /**
     * Returns the finished image's local file path, the same value as getFinishedImagePath.
     */
    public static String getThumbnailUrl(Context context, String itemId) {
        return getFinishedImagePath(context, itemId);
    }

    /** Picture data kept for the replay. */
    public static String getPaintPath(Context context, String itemId) {
        return path(context, itemId + ".pvf");
    }

    public static String getCompletedVideoPath(Context context, String itemId) {
        return path(context, itemId + ".mp4");
    }

    private static String path(Context context, String name) {
        // Every path lies directly in filesDir/paint. mkdirs runs on each call, so the directory
        // exists before any caller writes there, and it does nothing if the directory already
        // exists. The file itself is not created.
        File dir = new File(context.getFilesDir(), "paint");
        dir.mkdirs();
        return new File(dir, name).getAbsolutePath();
    }
}
