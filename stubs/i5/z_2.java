// Stand-in for Firebase Messaging (com.google.firebase:firebase-messaging): SharedPreferencesQueue under
// its shrunk name: c the item separator, d the pending items, e the executor that saves them.
package i5;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class z_2 {
    private final SharedPreferences prefs;
    private final String key;
    public final String c = ",";
    public final ArrayDeque<String> d = new ArrayDeque<>();
    public final Executor e = Executors.newSingleThreadExecutor();

    public z_2(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
        String saved = prefs.getString(key, "");
        for (String item : saved.split(c)) {
            if (!item.isEmpty()) d.add(item);
        }
    }

    /** Saves the pending items. */
    public void a() {
        String joined;
        synchronized (d) {
            joined = String.join(c, d);
        }
        prefs.edit().putString(key, joined).commit();
    }

    /** Removes one item; true when it was pending. */
    public boolean b(String item) {
        boolean removed;
        synchronized (d) {
            removed = d.remove(item);
        }
        if (removed) e.execute(this::a);
        return removed;
    }
}
