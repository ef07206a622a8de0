// Stand-in for Google Datatransport internals (com.google.android.datatransport), shrunk names the constraintlayout-state dispatchers name: Transformer.
package o2;

public interface g_2<T, U> {
    U apply(T value);
}
