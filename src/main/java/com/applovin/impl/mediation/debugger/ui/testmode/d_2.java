package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyrilin.coloringbook.R;

/**
 * The app's own click listener (a shrinker-merged lambda the decompiler filed under this
 * package). Type 2 is the settings screen's "follow_ins" row: it opens the follow link.
 */
public final class d_2 implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public d_2(Activity activity, int i) {
        this.activity = activity;
        this.type = i;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 2) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getString(R.string.setting_follow_url)));
            try {
                this.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
