// Stand-in for Google Datatransport internals (com.google.android.datatransport), shrunk names the constraintlayout-state dispatchers name: the SQLite event store, its encoding h and its function a_2.
package y2;

public class o_2 {
    public static final o2.c_2 h = new o2.c_2();

    public interface a_2<T, U> {
        U apply(T value);
    }
}
