/*
 * Abstract base for dialogs that gives every subclass the transparent dialog style and keeps the
 * creating context in a public field for subclasses to use.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.cyrilin.coloringbook.R;

public abstract class BaseDialog extends Dialog {

	public final Context context;

	public BaseDialog(@NonNull Context context) {
		super(context, R.style.DialogTransparent);
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
