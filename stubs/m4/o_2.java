// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), shrunk names the constraintlayout-state dispatchers name: a binary image (base address, size, name, uuid).
package m4;

public class o_2 extends f0_2 {
    /**
     * Arguments are dropped, unlike Crashlytics, which keeps them.
     */
    public o_2(long baseAddress, long size, String name, String uuid) {
    }
}
