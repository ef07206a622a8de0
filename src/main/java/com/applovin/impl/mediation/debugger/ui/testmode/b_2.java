package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Activity;
import android.view.View;

import app.dialog.RateDialog;

/**
 * The app's own click listener (a shrinker-merged lambda the decompiler filed under this
 * package). Type 1 is the settings screen's "dialog" row: it opens the rate-us dialog.
 */
public final class b_2 implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public b_2(Activity activity, int i) {
        this.activity = activity;
        this.type = i;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 1) {
            new RateDialog(this.activity).show();
        }
    }
}
