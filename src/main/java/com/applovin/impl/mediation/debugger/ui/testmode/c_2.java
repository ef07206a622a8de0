package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyrilin.coloringbook.R;

/**
 * The app's own click listener (a shrinker-merged lambda the decompiler filed under this
 * package). Type 1 is the settings screen's "relief" row: it opens a mail to give feedback,
 * with the app name as subject.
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
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, this.activity.getString(R.string.app_name));
            try {
                this.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
