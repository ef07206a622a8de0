/*
 * Non-cancelable splash dialog that loads a bundled drawable into its image view with Glide on
 * each show. It holds the state an outside countdown works against: remainingSeconds, a rewarded
 * flag, an optional CountdownListener and a timer field. UnlockCountdown decrements the seconds
 * and sets rewarded before dismissing, and dismiss cancels the timer and raises onCancel only
 * while rewarded is still false.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ImageView;

import com.cyrilin.coloringbook.R;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SplashDialog extends Dialog {

	public interface CountdownListener {
		void onTimeout();

		void onAdLoadSuccess();

		void onCancel();
	}

	public final Activity activity;
	public CountDownTimer countdown;
	/**
	 * Seconds still to display; UnlockCountdown shows and decrements it on each tick until it
	 * reaches 0.
	 */
	public int remainingSeconds = 5;
	public ImageView adImage;
	public boolean rewarded = false;
	public CountdownListener listener;

	public SplashDialog(Activity activity) {
		super(activity, R.style.DialogTransparent);
		this.activity = activity;
	}


	@Override
	public final void dismiss() {
		if (countdown != null) countdown.cancel();
		// UnlockCountdown sets rewarded before calling dismiss, so its success path skips
		// onCancel, while a timeout raises onTimeout and then onCancel.
		if (listener != null && !rewarded) listener.onCancel();
		super.dismiss();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dl_splash);
		setCancelable(false);

		adImage = findViewById(R.id.ad_img);

	}

	@Override
	public final void show() {
		super.show();

		// Glide.with(activity) ties the image request to the activity's lifecycle.
		com.bumptech.glide.RequestManager glide = com.bumptech.glide.Glide.with(activity);
		Integer resourceId = R.drawable.h_4;
		// load(Integer) signs the resource: app version key (cached per package) plus night-mode bits
		glide.load(resourceId).into(adImage);
	}

}
