/*
 * Native-ad listener that stores each loaded ad's data on a NativeAdDialog.
 */
package androidx.activity.result;

import app.dialog.NativeAdDialog;
import com.lemon.is.ad.NativeProxy;

/**
 * The app's own shrunk lambda: keeps the native ad loaded for the exit dialog c.
 */
public final class b_2 implements NativeProxy.NativeListener {
    /**
     * Must be a NativeAdDialog, because onNativeLoaded casts it without checking.
     */
    public final Object c;

    public b_2(Object c) {
        this.c = c;
    }

    @Override
    public void onNativeLoaded(Object nativeData) {
        ((NativeAdDialog) c).nativeData = nativeData;
    }
}
