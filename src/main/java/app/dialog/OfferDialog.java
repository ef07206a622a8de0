/*
 * Non-cancelable offer dialog that holds a link string. onCreate finds its close button, web view
 * and link area. It wires the close button to OfferCloseClickListener and the link area to
 * OpenLinkClickListener, which reads link, context and webView from this dialog.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.cyrilin.coloringbook.R;

public final class OfferDialog extends BaseDialog {
    public final String link;
    public View closeButton;
    public WebView webView;
    public final Context context;
    public LinearLayout linkLayout;

    public OfferDialog(Context context, String link) {
        super(context);
        this.link = link;
        this.context = context;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    /**
     * Static helper that dismisses the given dialog, so listener classes can close it through a
     * single call.
     */
    public static void close(OfferDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.dialog_offer);
        // Back presses and outside touches are ignored, so the dialog closes only through its view
        // listeners.
        this.setCancelable(false);
        this.closeButton = this.findViewById(R.id.btn_close);
        this.webView = this.findViewById(R.id.bg);
        this.linkLayout = this.findViewById(R.id.c2);
        this.closeButton.setOnClickListener(new OfferCloseClickListener(this));
        this.linkLayout.setOnClickListener(new OpenLinkClickListener(this));
    }

    @Override
    public final void show() {
        super.show();
    }
}
