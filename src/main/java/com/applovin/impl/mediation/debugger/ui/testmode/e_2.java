package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Activity;
import android.view.View;

/**
 * The app's own click listener (a shrinker-merged lambda the decompiler filed under this
 * package). Type 2 is the settings screen's back button: it closes the screen.
 */
public final class e_2 implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public e_2(Activity activity, int i) {
        this.activity = activity;
        this.type = i;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 2) {
            this.activity.finish();
        }
    }
}
