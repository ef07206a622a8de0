/*
 * Static helpers only. Every logEvent overload builds a string map, with the keys "value" and
 * "value2", and goes through send to Flurry. The other methods wrap preferences, the event bus,
 * package metadata, screen size, assets, the storage permission and two dialogs.
 */
package app.valdevo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.cyrilin.coloringbook.item.DataResponseEvent;
import com.cyrilin.coloringbook.item.UIMainEvent;
import com.flurry.android.FlurryAgent;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import app.dialog.ArtDialog;
import common.AppUtils;
import listener.ArtDialogListener;

/**
 * Analytics events and the small helpers the screens share.
 */
public final class Analytics {
    /**
     * Sends an empty parameter map, not null.
     */
    public static void logEvent(Context context, String name) {
        send(context, name, new HashMap<>());
    }

    public static void logEvent(Context context, String name, String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put("value", value);
        send(context, name, params);
    }

    public static void logEvent(Context context, String name, String value, String value2) {
        HashMap<String, String> params = new HashMap<>();
        params.put("value", value);
        params.put("value2", value2);
        send(context, name, params);
    }

    public static void logEvent(Context context, String name, Map<String, String> params) {
        send(context, name, params);
    }

    /**
     * Same as the one-value logEvent, so the value is sent under the key "value".
     */
    public static void logEventValue(Context context, String name, String value) {
        logEvent(context, name, value);
    }

    public static void logEventWithParam(Context context, String name, String value) {
        logEvent(context, name, value);
    }

    /**
     * Every overload ends here, so this is the one place where events leave the app.
     */
    private static void send(Context context, String name, Map<String, String> params) {
        FlurryAgent.logEvent(name, params);
    }

    /**
     * The simple class name and the message joined by a colon, for example "IOException:disk
     * full"; a null message prints as "null".
     */
    public static String describeException(Exception e) {
        return e.getClass().getSimpleName() + ":" + e.getMessage();
    }

    /**
     * The full stack trace as text, including causes, collected through a StringWriter.
     */
    public static String stackTraceOf(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /** Remembers that a picture was shared. */
    public static void onPicShared(Context context) {
        // Stores "1" under "sp:pic:share" in the app's preferences file; showShareReward does only
        // this.
        Prefs.putString(context, "sp:pic:share", "1");
    }

    /** The completion screen's share reward (handler message 10021): the share is remembered. */
    public static void showShareReward(Activity activity) {
        onPicShared(activity);
    }

    /** Data-layer action on the app's bus. */
    public static void postEvent(String action) {
        // Posted on the default EventBus, so only subscribers registered there receive it.
        EventBus.getDefault().post(new DataResponseEvent(action));
    }

    /** Main-screen action on the app's bus. */
    public static void postMainEvent(String action) {
        EventBus.getDefault().post(new UIMainEvent(action));
    }

    /** The install channel from the manifest's meta-data "CHANNEL". */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Any meta-data type is turned into text, so a numeric channel 5 returns "5". A
            // missing key, missing meta-data or a failed lookup gives "default".
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "default";
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isTablet(Context context) {
        // Masks the screen-size bits: large and xlarge count as tablets, small and normal do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isPad(Context context) {
        return isTablet(context);
    }

    /**
     * Both dp helpers only pass the call on to AppUtils.dpToPx.
     */
    public static int dp2px(Context context, float dp) {
        return AppUtils.dpToPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return AppUtils.dpToPx(context, dp);
    }

    /** A bitmap from the assets, or null. */
    public static Bitmap loadAssetBitmap(Context context, String path) {
        // The stream is closed by try-with-resources. A missing asset or an image that cannot be
        // decoded yields null.
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** True when the app may write pictures now; otherwise asks, the answer comes with requestCode. */
    public static boolean checkStoragePermission(Activity activity, int requestCode) {
        // On Android 10 and later this always returns true, without checking or asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true;
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Asks and returns false at once; the answer arrives later in the activity's permission
        // callback with requestCode.
        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        return false;
    }

    public static void showArtDialog(Activity activity, String itemId, boolean completed, ArtDialogListener listener) {
        new ArtDialog(activity, itemId, completed, listener).show();
    }

    /** Waits up to 5 s for a rewarded ad behind a small dialog; the listener hears loaded, timeout or cancel. */
    public static void showAdLoading(Activity activity, app.dialog.SplashDialog.CountdownListener listener) {
        app.dialog.SplashDialog dialog = new app.dialog.SplashDialog(activity);
        dialog.listener = listener;
        dialog.show();
        android.widget.TextView label = dialog.findViewById(com.cyrilin.coloringbook.R.id.tv_countdown);
        // The countdown starts only after show and runs for remainingSeconds converted to
        // milliseconds; for example, 5 becomes 5000.
        dialog.countdown = new app.dialog.UnlockCountdown(dialog, dialog.remainingSeconds * 1000L, label).start();
    }
}
