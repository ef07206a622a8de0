/*
 * Vibrates the device for the given number of milliseconds unless the stored vibration setting is
 * off; a setting that was never stored counts as on.
 */
package helper;

import android.content.Context;
import android.os.Vibrator;

import app.valdevo.Prefs;

/**
 * Vibration, honouring the vibration switch of the settings (p_vibrator_open, on by default).
 */
public final class Haptics {

    private Haptics() {
    }

    public static void vibrate(Context context, long millis) {
        if (!Prefs.getBoolean(context, "p_vibrator_open", true)) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Does nothing when the service is unavailable or the device has no vibrator.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(millis);
        }
    }
}
