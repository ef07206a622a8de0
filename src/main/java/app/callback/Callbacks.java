/*
 * Declares a generic listener interface that receives one Result value.
 */
package app.callback;

public interface Callbacks<T> {

  interface Listener<T> {
    void onResult(Result<T> result);
  }
}
