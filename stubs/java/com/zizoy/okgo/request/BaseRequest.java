// Stand-in for OkGo's BaseRequest: runs a GET with okhttp, callbacks on the main looper.
package com.zizoy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.zizoy.okgo.callback.FileCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BaseRequest {
    /**
     * This request keeps its own client with okhttp's default timeouts, unlike OkGo, whose
     * requests share the client set up through OkGo with its own default timeouts.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final String url;

    public BaseRequest(String url) {
        this.url = url;
    }

    public void execute(final FileCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(BaseRequest.this);
                Request request;
                try {
                    request = new Request.Builder().url(url).build();
                } catch (final IllegalArgumentException e) {
                    callback.onError(null, null, e);
                    return;
                }
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(final Call call, final IOException e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(call, null, e);
                            }
                        });
                    }

                    @Override
                    public void onResponse(final Call call, final Response response) {
                        Exception error = null;
                        File file = null;
                        try {
                            if (!response.isSuccessful()) {
                                throw new IOException("HTTP " + response.code());
                            }
                            file = callback.convertSuccess(response);
                        } catch (Exception e) {
                            error = e;
                        } finally {
                            response.close();
                        }
                        final Exception e = error;
                        final File f = file;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (e == null) {
                                    callback.onSuccess(f, call, response);
                                } else {
                                    callback.onError(call, response, e);
                                }
                            }
                        });
                    }
                });
            }
        });
    }
}
