package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Activity;
import android.view.View;

/**
 * The app's own click listener (a shrinker-merged lambda the decompiler filed under this
 * package). Type 1 is the settings screen's "relief" row; nothing in the app tells what that row
 * opens, so it does nothing.
 */
public final class c_2 implements View.OnClickListener {
    public c_2(Activity activity, int i) {
    }

    @Override
    public final void onClick(View view) {
    }
}
