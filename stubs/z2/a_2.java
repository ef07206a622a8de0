// Stand-in for Google Datatransport internals (com.google.android.datatransport), shrunk names the constraintlayout-state dispatchers name: SynchronizationException.
package z2;

public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
