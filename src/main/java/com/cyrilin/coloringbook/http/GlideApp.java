package com.cyrilin.coloringbook.http;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.k_2;

/**
 * Glide module for the app; its only work is the registration in the method below.
 */
public class GlideApp extends i0.a_2 {
    @Override
    public final void a(@NonNull Context context, @NonNull k_2 k_) {

        // Hand the Volley integration to the Glide builder
        k_.i(new com.bumptech.glide.integration.volley.a_2.a_3(context));
    }
}
