// Stand-in for constraintlayout-core (androidx.constraintlayout:constraintlayout-core) family of shrunk dispatchers (R8): TaggedHandlerA reads transport contexts (id, backend, priority, extras) row by row.
package androidx.constraintlayout.core.state;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import persistence.EventStore;

public final class TaggedHandlerA implements EventStore.Function<Cursor, Object> {
    public TaggedHandlerA(int type) {
    }

    @Override
    public Object apply(Cursor cursor) {
        List<Object[]> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            rows.add(new Object[]{cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3)});
        }
        return rows;
    }
}
