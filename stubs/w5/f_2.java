// Stand-in for Firebase platform info (com.google.firebase:firebase-common): LibraryVersionComponent and its extractor a_2.
package w5;

public class f_2 {
    public interface a_2<T> {
        String c(T value);
    }
}
