/*
 * Handles the OkHttp result of a paint data download. A successful body stream goes to the owning
 * GameActivity, which writes it to a file. Transport errors, non-2xx responses and exceptions
 * during the hand-off call onLoadFailed. The callback must be a GameActivity.DataLoadCallback,
 * because the handler reaches into its activity.
 */
package com.cyrilin.coloringbook.http;

import com.cyrilin.coloringbook.GameActivity;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class PaintDataResponseHandler implements Callback {
    public final RequestClientFactory.PaintDataCallback callback;

    public PaintDataResponseHandler(final RequestClientFactory.PaintDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call call, IOException exp) {
        callback.onLoadFailed();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            try {
                GameActivity.DataLoadCallback cb = (GameActivity.DataLoadCallback)callback;
                // Only write the file while the activity is still usable
                if (!cb.activity.mIsDestroy && cb.activity.mOPImageView != null) {
                    ResponseBody body = response.body();

                    if (body != null) {
                        InputStream inputStream = body.byteStream();
                        long totalSize = body.contentLength();

                        cb.activity.writeStreamFile(inputStream, totalSize, cb.activity);
                        // Returning here skips response.close(), so the stream stays open while
                        // writeStreamFile reads it.
                        return;
                    }
                }
            } catch (Exception exp) {
                callback.onLoadFailed();
            }
        } else {
            callback.onLoadFailed();
        }
        // A body handed to writeStreamFile is closed by its copy thread when it has been read.
        response.close();
    }
}
