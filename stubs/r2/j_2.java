// Stand-in for Google Datatransport internals (com.google.android.datatransport), shrunk names the constraintlayout-state dispatchers name: TransportContext and its builder a_2.
package r2;

public class j_2 {
    public final String backendName;
    public final Integer priority;
    public final byte[] extras;

    j_2(String backendName, Integer priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static class a_2 {
        private String backendName;
        private Integer priority;
        public byte[] b;

        public a_2 b(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public a_2 c(Integer priority) {
            this.priority = priority;
            return this;
        }

        public j_2 a() {
            return new j_2(backendName, priority, b);
        }
    }
}
