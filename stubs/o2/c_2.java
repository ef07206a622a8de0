// Stand-in for Google Datatransport internals (com.google.android.datatransport), shrunk names the constraintlayout-state dispatchers name: Encoding.
package o2;

public class c_2 {
}
