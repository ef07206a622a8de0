// Stand-in for Google Datatransport internals (com.google.android.datatransport), shrunk names the constraintlayout-state dispatchers name: a starts a TransportContext builder.
package r2;

public class s_2 {
    public static j_2.a_2 a() {
        return new j_2.a_2();
    }
}
