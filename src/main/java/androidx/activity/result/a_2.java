package androidx.activity.result;

import app.dialog.NativeAdDialog;
import ui.AdViewBinder;

/**
 * The app's own shrunk lambdas with a captured owner c, chosen by b: 11 the exit dialog's
 * "stay" button (closes the dialog); 12 holds the GameActivity whose progress reward the
 * ExitDialog delivers (GameActivity.onPropsRewardResult).
 */
public final class a_2 implements AdViewBinder.OnActionListener {
    public final int b;
    public final Object c;

    public a_2(Object c, int b) {
        this.b = b;
        this.c = c;
    }

    @Override
    public void onAction() {
        switch (b) {
            case 11:
                ((NativeAdDialog) c).dismiss();
                break;
            default:
                break;
        }
    }
}
