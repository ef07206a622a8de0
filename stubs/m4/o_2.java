// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), shrunk names the constraintlayout-state dispatchers name: a binary image (base address, size, name, uuid).
package m4;

public class o_2 extends f0_2 {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public o_2(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
