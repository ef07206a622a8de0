// Stand-in for Firebase internals, de-obfuscated names the constraintlayout-state dispatchers use: Datatransport's EventStore helpers.
package persistence;

import android.database.Cursor;

public interface EventStore {
    interface Function<T, U> {
        U apply(T value);
    }

    static <T> T tryWithCursor(Cursor cursor, Function<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
