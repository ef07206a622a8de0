// Stand-in for Google Datatransport internals (com.google.android.datatransport), shrunk names the constraintlayout-state dispatchers name: PriorityMapping; b maps a stored int to its priority.
package b3;

public class a_2 {
    public static Integer b(int value) {
        return value;
    }
}
