/*
 * Completes a prop reward once its Lottie animation finishes. AddPropsRunnable attaches it before
 * playing. On end it empties and hides the overlay layout, adds runnable.amount to hints (type 1)
 * or buckets (type 2) through UserAssetsBox, and shows the returned total in the activity's
 * matching label. It then detaches the drawable, asset delegate and listeners from the animation
 * view. Start, repeat and cancel do nothing, and any exception is only logged.
 */
package com.cyrilin.coloringbook;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrilin.coloringbook.orm.UserAssetsBox;

public final class AddPropsAnimatorListener implements Animator.AnimatorListener {

    public final AddPropsRunnable runnable;
    public final LinearLayout layout;

    public AddPropsAnimatorListener(AddPropsRunnable runnable, LinearLayout layout) {
        this.runnable = runnable;
        this.layout = layout;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        try {
            if (layout != null) {
                layout.removeAllViews();
                layout.setVisibility(View.GONE);
            }

            // Types other than 1 and 2 credit nothing but still release the view.
            int type = runnable.type;
            if (type == 1) {
                runnable.activity.tvHintLabel.setText(String.valueOf(UserAssetsBox.updateHint(runnable.amount)));
            } else if (type == 2) {
                runnable.activity.tvBucketLabel.setText(String.valueOf(UserAssetsBox.updateBucket(runnable.amount)));
            }
            runnable.view.setImageDrawable(null);
            runnable.view.setImageAssetDelegate(null);
            runnable.view.removeAllAnimatorListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

}
