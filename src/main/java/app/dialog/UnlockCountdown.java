/*
 * CountDownTimer that ticks once per second, shows SplashDialog's remaining seconds in a label,
 * and ends the splash early once the list_unlock_1 ad has loaded. onTick and onFinish both set
 * rewarded before dismissing on success, so the dialog does not also report a cancel. At finish
 * with no loaded ad, it reports a timeout instead.
 */
package app.dialog;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.valdevo.AdManager;

/**
 * Countdown shown by {@link SplashDialog}. Polls {@link AdManager} for an
 * already-loaded unlock ad.
 */
public final class UnlockCountdown extends CountDownTimer {
	public final SplashDialog dialog;
	public final TextView label;
	public final String unlockKey;

	public UnlockCountdown(SplashDialog dialog, long total, TextView label) {
		super(total, 1000L);
		this.dialog = dialog;
		this.label = label;
		this.unlockKey = "list_unlock_1";
	}

	@Override
	public final void onFinish() {
		if (dialog.listener != null) {
			if (AdManager.hasAdLoaded(unlockKey)) {
				dialog.rewarded = true;
				dialog.listener.onAdLoadSuccess();
			} else {
				dialog.listener.onTimeout();
			}
		}
		dialog.dismiss();
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		if (dialog.remainingSeconds != 0) {
			String txt = String.valueOf(dialog.remainingSeconds);
			label.setText(txt);
			dialog.remainingSeconds--;
		}
		// Checked on every tick, even after the label reaches 0; with no listener set, the dialog
		// is dismissed only at finish.
		if (dialog.listener != null && AdManager.hasAdLoaded(unlockKey)) {
			dialog.rewarded = true;
			dialog.listener.onAdLoadSuccess();
			dialog.dismiss();
		}
	}
}
