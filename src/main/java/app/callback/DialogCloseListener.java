/*
 * Callback through which a closing dialog reports an integer result.
 */
package app.callback;

/**
 * Told when a dialog closes, with its result (1 = done).
 */
public interface DialogCloseListener {
    void onResult(int result);
}
