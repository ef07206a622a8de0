/*
 * Runs the end-of-picture sequence as a chain of delayed handler messages. onCreate queues message
 * 2 after 100 ms, which starts the Lottie animation; message 3 chooses between an interstitial ad
 * and opening CompletedActivity; opening that screen queues message 1 after 200 ms, which clears
 * the queue and closes the dialog. The item id, category and flag given to the constructor go
 * unchanged into the intent extras. Every step goes through the one ResultHandler created with the
 * dialog, so all steps run on the thread that created it.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrilin.coloringbook.CompletedActivity;
import com.cyrilin.coloringbook.R;

import app.valdevo.AdManager;
import app.valdevo.Prefs;
import app.state.AppState;

public final class CompletedDialog extends Dialog {
    /**
     * Shared by every step; calling removeCallbacksAndMessages(null) on it drops any steps still
     * waiting.
     */
    public final ResultHandler handler = new ResultHandler();
    public final Activity activity;
    public final String itemId;
    public final String category;
    public final String flag;

    // 1: close, 2: play the animation, 3: show an ad or open the completed screen
    @SuppressLint("HandlerLeak")
    final class ResultHandler extends Handler {
        ResultHandler() {
        }

        @Override
        public final void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            int what = message.what;
            CompletedDialog dialog = CompletedDialog.this;
            if (what == 1) {
                // Clears pending messages before dismissing so that no queued 2 or 3 runs against
                // a dismissed dialog.
                dialog.handler.removeCallbacksAndMessages(null);
                dialog.dismiss();
            } else if (what == 2) {
                try {
                    LottieAnimationView lottieAnimation = dialog.findViewById(R.id.anim_view);
                    // The listener is attached before playAnimation so it is registered when the
                    // animation starts.
                    lottieAnimation.addAnimatorListener(new AnimationEndHandler(dialog));
                    lottieAnimation.playAnimation();
                } catch (Exception e) {
                    // If the animation cannot be set up, message 3 still runs, so the completed
                    // screen is not skipped.
                    dialog.handler.sendEmptyMessageDelayed(3, 20L);
                }
            } else if (what == 3) {
                Activity activity = dialog.activity;
                Boolean defaultValue = Boolean.FALSE;
                // The stored flag is read once into adEnabled. When it is false it is written back
                // as true, so this round skips the ad and the next round reads true.
                Object value = Prefs.getValue(activity, "sp:win:ad", defaultValue);
                boolean adEnabled = value instanceof Boolean ? (Boolean) value : false;
                if (!adEnabled) {
                    Object current = Prefs.getValue(activity, "sp:win:ad", defaultValue);
                    Prefs.putBoolean(activity, "sp:win:ad", !(current instanceof Boolean ? (Boolean) current : false));
                }

                AdManager.canShowInterstitial(dialog.getContext(), "finish");
                // An interstitial is shown only when AdManager allows one for "finish" and the
                // flag read above was true; otherwise the completed screen opens at once. With the
                // ad, InterstitialFinishCallback opens the screen only when the ad reports result
                // 1.
                if (AdManager.canShowInterstitial(dialog.getContext(), "finish") && adEnabled) {
                    AdManager.showAdWithProgress(activity, new InterstitialFinishCallback(dialog), "finish");
                } else {
                    dialog.launchCompletedScreen();
                }

                AppState.getInstance();
            }
        }
    }

    public CompletedDialog(@NonNull Activity activity, String itemId, String category, String flag) {
        super(activity, R.style.style_dialog);
        this.activity = activity;
        this.category = category;
        this.itemId = itemId;
        this.flag = flag;
    }

    public final void launchCompletedScreen() {
        Activity activity = this.activity;
        try {
            // The close is queued before the activity starts, so the dialog is dismissed 200 ms
            // later even if startActivityForResult throws; that exception is only printed. The
            // result comes back to the host activity with request code 1.
            handler.sendEmptyMessageDelayed(1, 200L);
            Intent intent = new Intent(activity, CompletedActivity.class);
            intent.putExtra("itemId", itemId);
            intent.putExtra("K_CATEGORY", category);
            intent.putExtra("g_flag", flag);
            activity.startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Handler handler = this.handler;
        super.onCreate(bundle);
        setContentView(R.layout.dialog_completed);
        try {
            // Back presses and outside touches do not close this dialog, so the message chain
            // decides when it goes away.
            setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Placed in finally so message 2 is queued even if setCancelable throws, keeping the
            // animation step scheduled.
            handler.sendEmptyMessageDelayed(2, 100L);
        }
    }
}
