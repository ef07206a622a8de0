// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), shrunk names the constraintlayout-state dispatchers name: a thread (name, importance, frames).
package m4;

import java.util.List;

public class r_2 extends f0_2 {
    public final String name;
    public final int importance;
    public final List frames;

    public r_2(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
