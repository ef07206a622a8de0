/*
 * Full-screen exit dialog for the game screen with two routes out. The finish button shows an ad
 * through AdManager when the exit placement allows one, and the hint button needs a loaded hint3
 * rewarded ad. Both routes end in finishGame, called directly or through ExitCallback or
 * RewardCallback; it dismisses the dialog and reports a result code to gameActivity. gameActivity
 * is a public field the caller must set before any result can be delivered.
 */
package app.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.valdevo.AdManager;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrilin.coloringbook.GameActivity;
import com.cyrilin.coloringbook.R;

public final class ExitDialog extends Dialog {

    public final Activity activity;
    /**
     * Not set by the constructor; while it is null, finishGame only dismisses and the result is
     * dropped.
     */
    public GameActivity gameActivity;

    public ExitDialog(@NonNull Activity activity) {
        super(activity, R.style.DialogTransparent);
        this.activity = activity;
    }

    /** Delivers the ad result back to the hosted {@link GameActivity}. */
    public final void finishGame(int result, boolean isVideo) {
        // Dismisses first, so the dialog closes even when no GameActivity is attached.
        dismiss();
        if (gameActivity != null) {
            GameActivity.onPropsRewardResult(gameActivity, result, isVideo);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Alpha 80 out of 255 makes the backdrop about 31 percent opaque.
        findViewById(R.id.bg).getBackground().setAlpha(80);

        TextView finish = findViewById(R.id.exit);
        finish.setText(R.string.str_finish);
        finish.setOnClickListener(v -> {
            // fire a fullscreen ad before leaving the game
            if (AdManager.canShowAd(activity, "exit")) {
                // ExitCallback finishes the game only when the ad reports code 1; any other code
                // leaves the dialog open.
                AdManager.showAdWithProgress(activity, new ExitCallback(ExitDialog.this), "exit");
            } else {
                // With no ad allowed, the game finishes at once with the same arguments
                // ExitCallback uses after a completed ad.
                finishGame(1, false);
            }
        });

        TextView hint = findViewById(R.id.hint);
        hint.setText(R.string.str_hint);

        final View hintButton = findViewById(R.id.action_button);
        LottieAnimationView lottie = findViewById(R.id._lottie);
        // Chains two animations: when this Lottie view finishes, the hint_lottie view starts
        // playing.
        lottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LottieAnimationView view = findViewById(R.id.hint_lottie);
                view.playAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Started after the listener is attached, so its end event is observed.
        lottie.playAnimation();
        hintButton.setOnClickListener(v -> {
            // hint costs a rewarded ad; require one before granting it
            boolean ready = AdManager.hasAdLoaded("hint3");
            // With no ad ready, the tap only shows a message and asks AdManager to load the hint3
            // ad with zero delay for a later tap.
            if (!ready) {
                Toast.makeText(activity, R.string.cancel_reward_msg, Toast.LENGTH_SHORT).show();
                AdManager.loadRewardedDelayed(0, activity, "hint3", true);
            } else {
                // RewardCallback maps reward code 1 to finishGame(1, true) when type is positive
                // and to finishGame(-1, false) otherwise; other codes do nothing.
                AdManager.showRewardedAd(activity, new RewardCallback(ExitDialog.this), "hint3");
            }
        });
    }
}
