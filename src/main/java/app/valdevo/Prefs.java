/*
 * Static wrappers over one private preferences file named by NAME. Every call fetches that file
 * through sp, writes use apply, and several methods are only aliases of others.
 */
package app.valdevo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: one SharedPreferences file, one static method per use.
 */
public final class Prefs {
    private static final String NAME = "coloringbook_prefs";

    /**
     * Looked up on every call. Changing NAME would point every method at a different, empty file.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The stored string, or null when the key is absent. */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static String getStringOrNull(Context context, String key) {
        return getString(context, key);
    }

    public static String getStringOrDefault(Context context, String key, String def) {
        return getString(context, key, def);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // already sees the value.
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * Mind the argument order: the default comes before the key, unlike the string and boolean
     * methods.
     */
    public static int getInt(Context context, int def, String key) {
        return sp(context).getInt(key, def);
    }

    public static void putInt(Context context, int value, String key) {
        sp(context).edit().putInt(key, value).apply();
    }

    /** Stores an int flag; the same as putInt, read back with getInt. */
    public static void recordEvent(Context context, int value, String key) {
        putInt(context, value, key);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /** The stored value, or the default when the key is absent. */
    public static Object get(Context context, String key, Object def) {
        // Reads the whole map, so a value of any stored type comes back; def is used only when the
        // key is absent.
        Object value = sp(context).getAll().get(key);
        return value == null ? def : value;
    }

    public static Object getValue(Context context, String key, Object def) {
        return get(context, key, def);
    }

    /** True the first time it is asked for a key; the key is marked as seen at once. */
    public static boolean isFirstTime(Context context, String key) {
        // Presence decides, not the stored value: a key stored earlier as false still counts as
        // seen.
        boolean first = !sp(context).contains(key);
        if (first) putBoolean(context, key, true);
        return first;
    }
}
