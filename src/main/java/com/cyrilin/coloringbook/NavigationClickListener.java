/*
 * Shared click handler whose type picks the action: 0 forwards the click to
 * CompletedActivity.dispatchShareClick, and any other value opens ShadingEffectActivity.
 */
package com.cyrilin.coloringbook;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    public final Activity activity;

    public NavigationClickListener(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity passed in must match the type, or the cast throws ClassCastException: 0
        // needs a CompletedActivity and every other value a SettingActivity.
        switch (type) {
            case 0:
                CompletedActivity.dispatchShareClick((CompletedActivity) activity, view);
                return;

            default:
                SettingActivity context = (SettingActivity) activity;
                context.startActivity(new Intent(context, ShadingEffectActivity.class));
                return;

        }
    }
}
