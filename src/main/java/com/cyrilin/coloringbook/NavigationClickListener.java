package com.cyrilin.coloringbook;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Type 0 shares from a CompletedActivity; any other value opens the shading screen from a
 * SettingActivity. The activity must match the type or the cast fails.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    public final Activity activity;

    public NavigationClickListener(Activity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Activity paramActivity = this.activity;

        switch (i) {
            case 0:
                CompletedActivity.dispatchShareClick((CompletedActivity) paramActivity, view);
                return;

            default:
                SettingActivity context = (SettingActivity) paramActivity;
                int i2 = SettingActivity.DEFAULT_TYPE;
                context.getClass();
                context.startActivity(new Intent(context, ShadingEffectActivity.class));
                return;

        }
    }
}
