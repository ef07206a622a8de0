/*
 * Five-star rating prompt. Star taps call setRating, which fills stars up to the chosen one and
 * writes a rated flag to Prefs. Submit with fewer than 5 stars shows a message and closes; 5 stars
 * closes and opens the app's store listing, falling back to a web URL. Every close goes through
 * RateHandler message 0, posted 200 ms later. onCreate also starts a self-reposting message-1
 * sequence and an endless pulse on the fifth star, which dismiss stops.
 */
package app.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.valdevo.Prefs;

import com.cyrilin.coloringbook.R;

import java.util.HashMap;
import java.util.Iterator;

public final class RateDialog extends Dialog implements View.OnClickListener {

	public final Activity activity;
	public ImageView star1;
	public ImageView star2;
	public ImageView star3;
	public ImageView star4;
	public ImageView star5;
	// 5 tap targets / indicators keyed by 1..5
	public final HashMap<Integer, ImageView> starsByRating = new HashMap<>();

	public TextView notNowText;
	public Button rateButton;
	public RateHandler handler;
	public int rating;
	public AnimatorSet animatorSet;

	public RateDialog(Activity activity) {
		super(activity, R.style.DialogTransparent);
		this.activity = activity;
	}
	/**
	 * Builds a VIEW intent for uriBase?id=<package name>; the flags keep the store screen out of
	 * the back stack history and launch it as a separate document task.
	 */
	public final Intent buildMarketIntent(String uriBase) {
		final Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(String.format("%s?id=%s", uriBase, activity.getPackageName())));
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
				| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
				| Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
		return intent;
	}
	public final void setRating(int rate) {
		rating = rate;

		// Keys 1 to 5 come from onCreate and each is handled on its own, so map order does not
		// matter: rate 3 fills stars 1 to 3 and empties 4 and 5.
		for (Iterator<Integer> iterator = starsByRating.keySet().iterator(); iterator.hasNext(); ) {
			Integer key = iterator.next();
			if (key <= rate) {
				final ImageView star = starsByRating.get(key);
				star.setImageResource(R.drawable.ic__md_star);
			} else {
				starsByRating.get(key).setImageResource(R.drawable.ic_star);
			}
		}
		// Written on every star tap, even when the user then taps not now.
		Prefs.putString(activity, "sp:rate:us", "1");
	}

	@Override
	public final void dismiss() {
		super.dismiss();
		// Clearing all messages drops any extra queued close messages from repeated taps, so case
		// 0 cannot call dismiss a second time after handler is nulled.
		handler.removeCallbacksAndMessages(null);
		handler = null;
		// The star's endless pulse ends with the dialog.
		animatorSet.cancel();
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.star_1:
				setRating(1);
				break;
			case R.id.star_2:
				setRating(2);
				break;
			case R.id.star_3:
				setRating(3);
				break;
			case R.id.star_4:
				setRating(4);
				break;
			case R.id.star_5:
				setRating(5);
				break;
			case R.id.not_now:
				handler.sendEmptyMessageDelayed(0, 200);
				break;
			case R.id.submit_rate:

				// Only a full 5-star rating leads to the store; 1 to 4, or 0 when no star was
				// tapped, only shows the rate_uc message.
				if(rating<5){
					Toast.makeText(activity,R.string.rate_uc,Toast.LENGTH_SHORT).show();
					handler.sendEmptyMessageDelayed(0, 200);
				}else {

					handler.sendEmptyMessageDelayed(0, 200);
					// The store opens right after the delayed close is posted, and that close
					// still runs on this dialog.
					try {
						 Intent intent = buildMarketIntent("market://details");
						// Pinning the package targets the store app; if it is missing,
						// startActivity throws ActivityNotFoundException and the web URL is opened
						// instead.
						intent.setPackage("com.android.vending");
						activity.startActivity(intent);
					} catch (ActivityNotFoundException anfe) {
						activity.startActivity(buildMarketIntent("https://play.google.com/store/apps/details"));
					}
				}
				break;

		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dl_rate);
		setCancelable(true);

		star1 =  findViewById(R.id.star_1);
		star2 =  findViewById(R.id.star_2);
		star3 =  findViewById(R.id.star_3);
		star4 =  findViewById(R.id.star_4);
		star5 =  findViewById(R.id.star_5);

		starsByRating.put(1, star1);
		starsByRating.put(2, star2);
		starsByRating.put(3, star3);
		starsByRating.put(4, star4);
		starsByRating.put(5, star5);

		notNowText = findViewById(R.id.not_now);
		rateButton = findViewById(R.id.submit_rate);
		handler = new RateHandler();
		Message msg = Message.obtain();
		msg.what = 1;
		msg.arg1 = 1;
		handler.sendMessageDelayed(msg, 1000);
		star1.setOnClickListener(this);
		star2.setOnClickListener(this);
		star3.setOnClickListener(this);
		star4.setOnClickListener(this);
		star5.setOnClickListener(this);
		notNowText.setOnClickListener(this);
		rateButton.setOnClickListener(this);
		animatorSet = new AnimatorSet();

		// The 18 keyframes give 17 steps of about 118 ms over 2000 ms; three 1.5x peaks finish by
		// about 941 ms, then the star holds at normal size until the cycle repeats.
		ValueAnimator scaleX = ObjectAnimator.ofFloat(star5, "scaleX", 1.0f,1.5f,1f,1f,1.5f,1,1f,1.5f,1f, 1f,1f,1f,1f,1f,1f,1f,1f,1f);
		ValueAnimator scaleY = ObjectAnimator.ofFloat(star5, "scaleY", 1.0f,1.5f,1f,1f,1.5f,1,1f,1.5f,1f, 1f,1f,1f,1f,1f,1f,1f,1f,1f);

		scaleX.setRepeatCount(ObjectAnimator.INFINITE);
		scaleY.setRepeatCount(ObjectAnimator.INFINITE);

		// AnimatorSet.setDuration applies to both child animators, overriding their own durations.
		animatorSet.setDuration(2000);
		animatorSet.play(scaleX).with(scaleY);
		animatorSet.start();
	}

	/**
	 * Inner handler created in onCreate, so it runs on the thread that created the dialog and can
	 * reach the dialog's fields.
	 */
	public final class RateHandler extends Handler {
		@Override
		public final void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

				// arg1 starts at 1 after 1000 ms; each step reposts arg1 + 1 after 300 ms, so arg1
				// reaches 6 at about 2500 ms and the chain stops. Reposting uses the outer handler
				// field, which dismiss nulls only after removing every message.
				case 1:
					if (msg.arg1 > 5) {
						removeMessages(1);
					} else {
						Message msg2 = Message.obtain();
						msg2.what = 1;
						msg2.arg1 = msg.arg1 + 1;
						handler.sendMessageDelayed(msg2, 300);
					}
					break;
				case 0:
					dismiss();
					break;

			}
		}
	}

}
