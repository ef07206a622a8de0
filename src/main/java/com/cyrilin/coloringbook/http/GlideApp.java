package com.cyrilin.coloringbook.http;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

/**
 * Glide module for the app. No Glide annotation processor runs in this build, so Glide does not pick it up.
 */
public class GlideApp extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public final void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {

        // Glide's Volley integration (its URL loader) is not served for Glide 4.12, so Glide keeps its own loader
    }
}
