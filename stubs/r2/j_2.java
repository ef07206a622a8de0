// Stand-in for Google Datatransport internals (com.google.android.datatransport), shrunk names the constraintlayout-state dispatchers name: TransportContext and its builder a_2.
package r2;

public class j_2 {
    public static class a_2 {
        public byte[] b;

        public a_2 b(String backendName) {
            return this;
        }

        public a_2 c(Integer priority) {
            return this;
        }

        /**
         * Setters drop their values, so this context carries none, unlike Datatransport's.
         */
        public j_2 a() {
            return new j_2();
        }
    }
}
