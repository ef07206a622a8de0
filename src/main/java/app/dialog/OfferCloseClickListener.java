/*
 * Click handler that closes its OfferDialog through the static OfferDialog.close, not through
 * dismiss directly.
 */
package app.dialog;

import android.view.View;

/**
 * The offer dialog's close button dismisses it.
 */
public final class OfferCloseClickListener implements View.OnClickListener {
    public final OfferDialog dialog;

    public OfferCloseClickListener(OfferDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        OfferDialog.close(this.dialog);
    }
}
