package com.applovin.impl.sdk.nativeAd;

import app.dialog.DoubleRewardDialog;
import app.dialog.NativeAdDialog;
import com.cyrilin.coloringbook.GameActivity;
import ui.AdViewBinder;

/**
 * The app's own shrunk lambdas with a captured owner c, chosen by b: 6 the exit dialog's
 * "leave" button (closes it and leaves the colouring screen); 7 the exchange dialog's close.
 */
public final class d_2 implements AdViewBinder.OnActionListener {
    public final int b;
    public final Object c;

    public d_2(Object c, int b) {
        this.b = b;
        this.c = c;
    }

    @Override
    public void onAction() {
        switch (b) {
            case 6:
                NativeAdDialog dialog = (NativeAdDialog) c;
                dialog.dismiss();
                ((GameActivity) dialog.context).exitGamePlayUI();
                break;
            case 7:
                ((DoubleRewardDialog) c).dismiss();
                break;
            default:
                break;
        }
    }
}
