/*
 * Sends message 3 to the host dialog's handler 20 ms after an animation ends. Resuming only defers
 * to the adapter's default.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndHandler extends AnimatorListenerAdapter
{
    public final CompletedDialog host;

    public AnimationEndHandler(CompletedDialog host) {
        super();
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The host's handler field is read at the moment the animation ends, so it must be set by
        // then.
        this.host.handler.sendEmptyMessageDelayed(3, 20);
    }

    @Override
    public final void onAnimationResume(Animator animation) {
        super.onAnimationResume(animation);
    }

}
