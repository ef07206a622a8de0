/*
 * Click handler that finishes its activity only when it was built with type 2. With any other type
 * a click does nothing, so callers must pass 2.
 */
package com.cyrilin.coloringbook;

import android.app.Activity;
import android.view.View;

/**
 * Type 2 is the settings screen's back button: it closes the screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public BackClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 2) {
            this.activity.finish();
        }
    }
}
