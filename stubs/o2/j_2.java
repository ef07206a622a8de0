// Stand-in for Google Datatransport internals (com.google.android.datatransport), shrunk names the constraintlayout-state dispatchers name: TransportScheduleCallback.
package o2;

public interface j_2 {
    void b(Exception error);
}
