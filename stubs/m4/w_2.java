// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), shrunk names the constraintlayout-state dispatchers name: a rollout assignment and its builder a_2.
package m4;

public class w_2 extends f0_2 {
    public static class a_2 {
        public x_2 a;
        public String b;
        public String c;
        public long d;
        public byte e;

        /**
         * Ignores the set fields and never throws, unlike Crashlytics' builder.
         */
        public Object a() {
            return new w_2();
        }
    }
}
