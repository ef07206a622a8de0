/*
 * Holds app-wide string constants and server, which redirects content urls to an origin given by a
 * system property, for example during local testing.
 */
package com.cyrilin.coloringbook;

/**
 * Constants shared by the app.
 */
public final class Common {
    /** The bundle id of debug builds. */
    public static final String TESTING = "testing";
    /** Pref key of the stored bundle id. */
    public static final String KEY_BUNDLE_ID = "sp:bundle:id";
    /** System property with the content server's origin (e.g. http://127.0.0.1:8080); unset: the given hosts. */
    public static final String PROP_SERVER = "coloringbook.server";

    /** The url with its scheme and host replaced by the PROP_SERVER origin when that is set. */
    public static String server(String url) {
        String origin = System.getProperty(PROP_SERVER);
        if (origin == null || origin.isEmpty() || url == null) return url;
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        return origin + (path < 0 ? "" : url.substring(path));
    }
}
