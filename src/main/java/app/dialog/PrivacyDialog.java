/*
 * Full-screen dialog that shows an HTML page bundled in the app's assets inside a WebView and
 * closes through its close button. The dismiss, show and onClick overrides add nothing to the base
 * behavior.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cyrilin.coloringbook.PrivacyActivity;
import com.cyrilin.coloringbook.R;

public final class PrivacyDialog extends Dialog implements View.OnClickListener {

	public PrivacyDialog(android.app.Activity ctx) {
		super(ctx, R.style.DialogTransparent);

	}


	@Override
	public final void dismiss() {
		super.dismiss();

	}

	@Override
	public final void show() {
		super.show();

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_privacy);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// If the WebView lookup or page load throws, the exception is printed and the close
		// listener below is not attached.
		try {
			WebView myWebView = findViewById(R.id.webView);
			myWebView.loadUrl("file:///android_asset/sites.google.com/index.html"); // 加载 assets 目录下的文件
			findViewById(R.id.close).setOnClickListener(new DismissClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onClick(View v) {
	}

}
