/*
 * Click handler that, when built with type 2, opens the url from the setting_follow_url string
 * resource with an ACTION_VIEW intent. Any other type ignores clicks.
 */
package com.cyrilin.coloringbook;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Type 2 is the settings screen's "follow_ins" row: it opens the follow link.
 */
public final class FollowLinkClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public FollowLinkClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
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
