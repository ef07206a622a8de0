// Stand-in for Firebase internals, de-obfuscated names the constraintlayout-state dispatchers use: Crashlytics' JsonTransform.
package parsing;

import android.util.JsonReader;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

public class JsonTransform {
    public interface ObjectParser<T> {
        T readJson(JsonReader reader) throws IOException;
    }

    /** One value: string, number (as a String), boolean, null, or array (a List); objects read as their first entry. */
    public static Object parseValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) list.add(parseValue(reader));
                reader.endArray();
                return list;
            }
            case BEGIN_OBJECT:
                return parseEntry(reader);
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }

    /** An object's first key and value; the rest of the object is skipped. */
    public static Object parseEntry(JsonReader reader) throws IOException {
        reader.beginObject();
        Object entry = null;
        while (reader.hasNext()) {
            String key = reader.nextName();
            if (entry == null) entry = new AbstractMap.SimpleEntry<>(key, parseValue(reader));
            else reader.skipValue();
        }
        reader.endObject();
        return entry;
    }
}
