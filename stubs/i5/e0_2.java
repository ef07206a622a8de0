// Stand-in for Firebase Messaging (com.google.firebase:firebase-messaging): TopicsSubscriber under its
// shrunk name: h the store, e the sources waiting per serialized operation, e() the sync. With no
// messaging server, every queued operation succeeds at once.
package i5;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class e0_2 {
    public final c0_2 h;
    public final Map<String, ArrayDeque<TaskCompletionSource<Void>>> e = new HashMap<>();

    public e0_2(Context context) {
        h = new c0_2(context);
    }

    /** Performs every queued topic operation and completes the tasks waiting on it. */
    public void e() {
        // Unlike Firebase Messaging, no request is sent: each queued operation is dropped and its
        // waiting tasks succeed.
        z_2 queue = h.a;
        while (true) {
            String op;
            synchronized (queue.d) {
                op = queue.d.peek();
            }
            if (op == null) return;
            queue.b(op);
            ArrayDeque<TaskCompletionSource<Void>> waiting;
            synchronized (e) {
                waiting = e.remove(op);
            }
            if (waiting != null) {
                for (TaskCompletionSource<Void> source : waiting) {
                    source.setResult(null);
                }
            }
        }
    }
}
