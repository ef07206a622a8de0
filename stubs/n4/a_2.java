// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), shrunk names the constraintlayout-state dispatchers name: CrashlyticsReportJsonTransform: its encoder a, value and list parsers, and parser type a_3.
package n4;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public static final x4.d_2 a = new x4.d_2();

    public interface a_3<T> {
        T d(JsonReader reader) throws IOException;
    }

    /** Reads one value: a string, number, boolean, null, array (a List) or object (skipped). */
    public static Object g(JsonReader reader) throws IOException {
        return parsing.JsonTransform.parseValue(reader);
    }

    /** Reads one object as a key and value: the first entry of the object. */
    public static Object e(JsonReader reader) throws IOException {
        return parsing.JsonTransform.parseEntry(reader);
    }

    public static <T> List<T> d(JsonReader reader, a_3<T> parser) throws IOException {
        List<T> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(parser.d(reader));
        }
        reader.endArray();
        return list;
    }
}
