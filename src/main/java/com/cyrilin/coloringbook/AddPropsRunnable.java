/*
 * Prepares and plays a prop reward animation, posted by GameActivity.addPropsAnimation 50 ms after
 * the Lottie view is built. It swaps the animation's image_0 asset for a bitmap chosen by amount.
 * It then puts the view into the hint overlay (type 1) or the bucket overlay (any other type) and
 * plays it, leaving the crediting to AddPropsAnimatorListener. When the overlay is missing, the
 * amount is credited at once instead.
 */
package com.cyrilin.coloringbook;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrilin.coloringbook.orm.UserAssetsBox;

import app.valdevo.Analytics;

public final class AddPropsRunnable implements Runnable {
    public final GameActivity activity;
    public final int amount;
    public final LottieAnimationView view;
    public final int type;

    public AddPropsRunnable(GameActivity activity, int amount, LottieAnimationView view, int type) {
        this.activity = activity;
        this.amount = amount;
        this.view = view;
        this.type = type;
    }

    @Override
    public final void run() {
        try {
            // 使用数量图片替换 lottie 中指定图片
            Bitmap bitmap;
            // Amounts 1, 3 and 6 have their own images; any other amount, e.g. 2 or 4, uses
            // img_add_two.png.
            if (amount == 1) {
                bitmap = Analytics.loadAssetBitmap(activity.getApplicationContext(), "images/img_add_one.png");
            } else if (amount == 3) {
                bitmap = Analytics.loadAssetBitmap(activity.getApplicationContext(), "images/img_add_three.png");
            } else if (amount == 6) {
                bitmap = Analytics.loadAssetBitmap(activity.getApplicationContext(), "images/p6.png");
            } else {
                bitmap = Analytics.loadAssetBitmap(activity.getApplicationContext(), "images/img_add_two.png");
            }

            view.updateBitmap("image_0", bitmap);
        } catch (Exception e) {
            // If the image cannot be loaded or swapped, nothing is shown and nothing is credited.
            e.printStackTrace();
            return;
        }

        try {
            // type=1 增加hint, type=2 增加颜料桶
            LinearLayout layout;
            if (type == 1) {
                layout = activity.findViewById(R.id.add_tip_ll);
            } else {
                layout = activity.findViewById(R.id.add_bucket_ll);
            }
            view.addAnimatorListener(new AddPropsAnimatorListener(this, layout));
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
                layout.addView(view);
                view.playAnimation();
                return;
            }

            // Reached only when the layout is null: the listener added above never fires because
            // the animation was not played, so this is the only crediting.
            if (type == 1) {
                activity.tvHintLabel.setText(String.valueOf(UserAssetsBox.updateHint(amount)));
            } else if (type == 2) {
                activity.tvBucketLabel.setText(String.valueOf(UserAssetsBox.updateBucket(amount)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
