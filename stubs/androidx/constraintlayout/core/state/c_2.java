// Stand-in for constraintlayout-core (androidx.constraintlayout:constraintlayout-core) family of shrunk dispatchers (R8): c_2 parses one stack frame object into a key-value map.
package androidx.constraintlayout.core.state;

import android.util.JsonReader;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class c_2 implements n4.a_2.a_3<Object> {
    public c_2(int type) {
    }

    @Override
    public Object d(JsonReader reader) throws IOException {
        Map<String, Object> frame = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            frame.put(reader.nextName(), parsing.JsonTransform.parseValue(reader));
        }
        reader.endObject();
        return frame;
    }
}
