/*
 * Click listener that closes the given PrivacyDialog on any tap of the view it is set on.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final PrivacyDialog dialog;

    public DismissClickListener(PrivacyDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
