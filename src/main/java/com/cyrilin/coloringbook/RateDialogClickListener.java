/*
 * Click handler that shows a newly created RateDialog over its activity on every click when built
 * with type 1. Clicks on listeners of other types do nothing.
 */
package com.cyrilin.coloringbook;

import android.app.Activity;
import android.view.View;

import app.dialog.RateDialog;

/**
 * Type 1 is the settings screen's "dialog" row: it opens the rate-us dialog.
 */
public final class RateDialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public RateDialogClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 1) {
            new RateDialog(this.activity).show();
        }
    }
}
