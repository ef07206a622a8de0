/*
 * Background task. doInBackground queries the advertising id client off the main thread, and
 * onPostExecute, back on the main thread, stores a non-null id in the shared field.
 */
package app.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import common.AppUtils;

/**
 * Fetches the Google advertising id in the background into AppUtils.advertisingId, which the
 * "{mt_gaid}" links use. Without Play services it stays as it was.
 */
public final class AdvertisingIdTask extends AsyncTask<Void, Void, String> {
    private final Context context;

    public AdvertisingIdTask(Context context) {
        // Keeps only the application context, so the task holds no activity alive while it runs.
        this.context = context.getApplicationContext();
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return info == null ? null : info.getId();
        } catch (Exception e) {
            // Any failure yields null, which onPostExecute treats the same as having no id.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String id) {
        if (id != null) {
            AppUtils.advertisingId = id;
        }
    }
}
