/*
 * Non-cancelable full-screen loading dialog with a timed lifetime. show() starts a 0-to-100
 * accelerating animator and posts a LoadingDismissRunnable after the same delay, which is 1500 ms
 * unless the public duration field is changed first.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;

import com.cyrilin.coloringbook.R;

public final class LoadingDialog extends Dialog {

    public final Context context;
    /**
     * Milliseconds; read only in show(), so a change affects later show calls.
     */
    public int duration = 1500;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.loadingDialog);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        Window w = getWindow();
        w.setContentView(view);
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The back key cannot cancel it.
        setCancelable(false);
    }

    @Override
    public final void show() {
        super.show();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
        // new Handler() binds to the calling thread's Looper, so show() must be called on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new LoadingDismissRunnable(this), duration);
    }
}
