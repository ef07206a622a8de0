/*
 * Exit-confirmation dialog that embeds a native ad. The constructor starts a native ad load
 * through NativeProxy unless the user is VIP. onCreate wires the two buttons to LeaveOrCloseAction
 * and StayAction through PressEffectBinder. show() puts a placeholder image into nativeView and
 * then passes nativeData to it. dismiss() closes the native view and clears the button, listener
 * and data references.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cyrilin.coloringbook.R;
import com.lemon.is.ad.NativeProxy;
import com.lemon.is.ad.TmNativeView;

import listener.NativeListener;
import common.AppUtils;
import ui.PressEffectBinder;

import java.util.LinkedHashMap;

public final class NativeAdDialog extends Dialog implements View.OnClickListener {

	public static final int DEFAULT_VALUE = 0;
	public final Context context;
	public Button positiveButton;
	public Button negativeButton;
	public TmNativeView nativeView;
	public NativeListener nativeListener;
	public Object nativeData;

	public NativeAdDialog(Context context) {
		super(context, R.style.DialogTransparent);
		this.context = context;
		// Runs during construction, before onCreate, so nativeView is still null at this point.
		loadNative();
	}

	public final void loadNative() {
		// VIP users skip the ad load entirely.
		if (AppUtils.isVip(context))return;

		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<>();
			map.put("6", "YOUR_EXITPOP_PLACEMENT_ID");
			NativeProxy proxy = new NativeProxy();
			proxy.load(getOwnerActivity(),map,new androidx.activity.result.b_2(this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public final void dismiss() {
		super.dismiss();
		// nativeView is only assigned in onCreate, so it is null if the dialog was never created.
		if (nativeView!=null)nativeView.closeNative();
		positiveButton = null;
		negativeButton = null;
		nativeListener = null;
		nativeData = null;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dl_native_exit);
		positiveButton = findViewById(R.id.positiveButton);
		negativeButton = findViewById(R.id.negativeButton);
		nativeView = findViewById(R.id.nativeView);
		new PressEffectBinder().bind(positiveButton, new LeaveOrCloseAction(this, 6));
		new PressEffectBinder().bind(negativeButton,new StayAction(this, 11));

	}

	@Override
	public final void show() {
		super.show();
		// super.show() creates the dialog on first show, which runs onCreate and assigns
		// nativeView.
		if(nativeView != null) {
			// Clears earlier content so repeated show calls do not stack placeholder images.
			nativeView.removeAllViews();
			if (context != null ) {
				ImageView iconView = new ImageView(context);
				iconView.setImageResource(R.drawable.bg_progress);
				nativeView.addView(iconView);
			}
			nativeView.showNative(nativeData);
		}
	}

	@Override
	public final void onClick(View v) {
		// Clicks are not acted on here; both buttons are wired through PressEffectBinder.
	}
}
