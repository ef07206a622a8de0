// Stand-in for Firebase Messaging (com.google.firebase:firebase-messaging): the shrinker's merged
// Runnable that the topics store schedules; case 4 saves the topic-operation queue.
package androidx.activity;

import i5.z_2;

public final class a_2 implements Runnable {
    private final Object owner;
    private final int id;

    public a_2(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 4) {
            ((z_2) owner).a();
        }
    }
}
