package com.cyrilin.coloringbook.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads a successful response body as text and hands it to RequestCallback.success. Transport
 * errors, non-2xx responses and read errors all go to failed with status -1.
 */
public final class TextResponseHandler implements Callback {
    public final RequestClientFactory.RequestCallback callback;

    public TextResponseHandler(final RequestClientFactory.RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call call, IOException exp) {
        callback.failed(-1, exp.getMessage());
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            try {
                ResponseBody body = response.body();
                Objects.requireNonNull(body);
                InputStream inputStream = body.byteStream();
                // No charset is given, so the platform default charset decodes the bytes.
                InputStreamReader isr = new InputStreamReader(inputStream);
                BufferedReader reader = new BufferedReader(isr);
                StringBuilder builder = new StringBuilder();
                String line;
                // readLine strips line terminators, so multi-line text reaches success joined into
                // a single line.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }

                // This call sits inside the try, so an exception thrown by success also triggers
                // failed.
                callback.success(builder.toString());
            } catch (Exception exp) {
                callback.failed(-1, exp.getMessage());
            }
        } else {
            // The status passed is always -1, not the HTTP code; the code only shows up through
            // the reason phrase.
            callback.failed(-1, response.message());
        }
        response.close();
    }
}
