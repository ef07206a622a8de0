/*
 * Shows a cancelable dialog built from the dialog_button_text layout and stretched to the full
 * display width. Its okay button closes it through a DismissCallback that PressEffectBinder binds
 * to the button.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.cyrilin.coloringbook.R;

import ui.PressEffectBinder;

/**
 * Cancelable dialog whose okay button is wired through PressEffectBinder.
 */
public final class ButtonDialog extends Dialog {
    public final Activity activity;

    public ButtonDialog(@NonNull Activity activity) {
        super(activity, R.style.style_dialog);
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.dialog_button_text);
        this.setCancelable(true);
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // Sets the window width to the display width in pixels, so the dialog spans the screen
        // horizontally; the other window attributes keep the values read above.
        attributes.width = ((WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        this.getWindow().setAttributes(attributes);
        Button okayButton = (Button) this.findViewById(R.id.btn_okay);

        // The okay button gets no plain click listener; it closes the dialog only through the
        // callback handed to PressEffectBinder, while back presses still cancel it.
        new PressEffectBinder().bind(okayButton, new DismissCallback(this));
    }
}
