// Stand-in for the shrinker's outlined string concatenation helper (R8), which it filed under this package.
package android.support.v4.media.session;

public class f_2 {
    public static String g(String prefix, Object value) {
        return prefix + value;
    }
}
