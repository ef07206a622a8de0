package com.cyrilin.coloringbook;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
}
