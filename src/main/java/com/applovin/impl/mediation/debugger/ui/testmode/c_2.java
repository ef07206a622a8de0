package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Activity;
import android.view.View;

import app.dialog.ButtonDialog;

/**
 * The app's own click listener (a shrinker-merged lambda the decompiler filed under this
 * package). Type 1 is the settings screen's "relief" row: it opens the button dialog, which its
 * okay button closes.
 */
public final class c_2 implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public c_2(Activity activity, int i) {
        this.activity = activity;
        this.type = i;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 1) {
            new ButtonDialog(this.activity).show();
        }
    }
}
