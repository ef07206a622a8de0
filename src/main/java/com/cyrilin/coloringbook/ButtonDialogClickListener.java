/*
 * Click handler that shows a newly created ButtonDialog over its activity on every click, but only
 * when it was built with type 1. Any other type leaves clicks without effect.
 */
package com.cyrilin.coloringbook;

import android.app.Activity;
import android.view.View;

import app.dialog.ButtonDialog;

/**
 * Type 1 is the settings screen's "relief" row: it opens the button dialog, which its
 * okay button closes.
 */
public final class ButtonDialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public ButtonDialogClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 1) {
            new ButtonDialog(this.activity).show();
        }
    }
}
