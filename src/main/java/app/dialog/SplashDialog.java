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
	 * Seconds shown by UnlockCountdown, decremented once per tick down to 0.
	 */
	public int remainingSeconds = 5;
	public ImageView adImage;
	/**
	 * Set once an ad is found; dismiss() then skips onCancel.
	 */
	public boolean rewarded = false;
	public CountdownListener listener;

	public SplashDialog(Activity activity) {
		super(activity, R.style.DialogTransparent);
		this.activity = activity;
	}


	@Override
	public final void dismiss() {
		// Cancel the timer first so no tick runs after dismissal. The listener hears onCancel
		// unless an ad was found.
		if (countdown != null) countdown.cancel();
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

		com.bumptech.glide.o_2 glide = com.bumptech.glide.b_2.c(activity).e(activity);
		Integer resourceId = R.drawable.h_4;
		Context glideContext = glide.c;
		com.bumptech.glide.b_2 glideInstance = glide.b;
		com.bumptech.glide.n_2 request = new com.bumptech.glide.n_2<>(glideInstance, glide, Drawable.class, glideContext);
		com.bumptech.glide.n_2 loaded = request.B(resourceId);
		// Signature for the resource: app version key (cached per package) plus night-mode bits
		Context context = request.C;
		String packageName = context.getPackageName();
		ConcurrentHashMap versionKeys = n0.b_2.a;
		t.f_2 versionKey = (t.f_2) versionKeys.get(packageName);
		// putIfAbsent keeps whichever key was stored first if another thread raced ahead, so every
		// caller shares one signature key per package.
		if (versionKey == null) {
			PackageInfo packageInfo;
			try {
				packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
				packageInfo = null;
			}
			// Without package info a random UUID is used, so that key matches no earlier cached
			// entry.
			String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
			n0.d_2 newKey = new n0.d_2(version);
			versionKey = (t.f_2) versionKeys.putIfAbsent(packageName, newKey);
			if (versionKey == null) {
				versionKey = newKey;
			}
		}
		// 0x30 is Configuration.UI_MODE_NIGHT_MASK, so day and night modes get distinct
		// signatures.
		int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
		n0.a_2 signature = new n0.a_2(nightMode, versionKey);
		loaded.w((k0.g_2) new k0.g_2().p(signature)).z(adImage);
	}

}
