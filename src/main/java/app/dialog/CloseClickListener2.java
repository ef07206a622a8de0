package app.dialog;

import android.view.View;

/**
 * The offer dialog's close button dismisses it.
 */
public final class CloseClickListener2 implements View.OnClickListener {
    public final OfferDialog dialog;

    public CloseClickListener2(OfferDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        OfferDialog.close(this.dialog);
    }
}
