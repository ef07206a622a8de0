/*
 * Keeps the app settings across runs: getConfig requests them and stores the raw JSON under
 * FILE_NAME, and initConfig parses that stored text into the shared AppConfig instance.
 */
package com.cyrilin.coloringbook.sign;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cyrilin.coloringbook.http.RequestClientFactory;
import com.cyrilin.coloringbook.item.AppConfig;

import app.valdevo.AssetReader;

/**
 * The app settings (AppConfig): initConfig applies the copy fetched on an earlier run, getConfig
 * fetches cfg/config.json and keeps it for the next start, so the ad setup of a run never changes
 * under it.
 */
public final class AssetsConfig {
    public static final String FILE_NAME = "appConfig.dat";

    public static void initConfig(Context context) {
        String json = AssetReader.readText(context, FILE_NAME);
        // With nothing stored, the current AppConfig stays untouched; the same holds for JSON that
        // fails to parse or parses to null.
        if (json == null) return;
        try {
            AppConfig config = JSON.parseObject(json, AppConfig.class);
            if (config != null) AppConfig.setIns(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getConfig(final Context context) {
        RequestClientFactory.getConfig(new RequestClientFactory.RequestCallback() {
            @Override
            public void success(String json) {
                try {
                    // The parsed result is discarded and serves only as a check: a throw skips the
                    // write, so the previous stored copy survives.
                    JSON.parseObject(json, AppConfig.class);
                    AssetReader.writeText(context, FILE_NAME, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request changes nothing, so the next start uses the last good copy.
            @Override
            public void failed(int statusCode, String msg) {
            }
        });
    }
}
