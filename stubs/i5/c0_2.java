// Stand-in for Firebase Messaging (com.google.firebase:firebase-messaging): TopicsStore under its shrunk
// name; a is its queue of topic operations.
package i5;

import android.content.Context;

public class c0_2 {
    public final z_2 a;

    public c0_2(Context context) {
        a = new z_2(context.getSharedPreferences("topics", Context.MODE_PRIVATE), "queue");
    }
}
