/*
 * Sends one asynchronous form POST through a shared OkHttpClient and reports the result to a
 * RawResponseHandler. Callers set url and optionally params and files, then call enqueue.
 * buildBody sends a url-encoded form when there are no files and a multipart form when there are.
 * Build errors, network errors, non-2xx replies and successes are all delivered on the main
 * thread.
 */
package com.lannevan.expand.network.builder;

import android.os.Handler;
import android.os.Looper;

import com.lannevan.expand.network.response.RawResponseHandler;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 表单POST请求；有文件时以multipart上传。回调都在主线程
 */
public class PostBuilder {

    /**
     * Shared by all builders and tied to the main looper, so handler callbacks never run on
     * OkHttp's worker threads.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final OkHttpClient client;
    private String url;
    private Map<String, String> params;
    private Map<String, File> files;

    public PostBuilder(OkHttpClient client) {
        this.client = client;
    }

    public PostBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    /**
     * 上传的文件，每项一个文件部分
     */
    public PostBuilder files(Map<String, File> files) {
        this.files = files;
        return this;
    }

    public void enqueue(final RawResponseHandler handler) {
        Request request;
        try {
            // Inside the try so that an invalid url is reported through onFailure with status 0
            // instead of being thrown to the caller.
            request = new Request.Builder().url(url).post(buildBody()).build();
        } catch (Exception e) {
            callFailure(handler, 0, String.valueOf(e.getMessage()));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network and timeout errors also use status 0, with the exception's toString as
                // the message.
                callFailure(handler, 0, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                // Read fully on the worker thread before close, since the body cannot be read
                // afterwards; a missing body gives an empty string.
                final String body = response.body() == null ? "" : response.body().string();
                response.close();
                // Only 2xx codes succeed; a 404, for example, reaches onFailure as 404 with text
                // like "HTTP 404 Not Found".
                if (!response.isSuccessful()) {
                    callFailure(handler, code, "HTTP " + code + " " + response.message());
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onSuccess(code, body);
                    }
                });
            }
        });
    }

    private RequestBody buildBody() {
        // A null or empty files map falls back to the url-encoded form; null-valued params are
        // dropped in both branches.
        if (files == null || files.isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // 空值不发送
                    if (entry.getValue() != null) {
                        builder.add(entry.getKey(), entry.getValue());
                    }
                }
            }
            return builder.build();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }
        for (Map.Entry<String, File> entry : files.entrySet()) {
            File file = entry.getValue();
            // Each entry becomes a part named by its key, carrying the file's name and a generic
            // binary content type.
            builder.addFormDataPart(entry.getKey(), file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        return builder.build();
    }

    private static void callFailure(final RawResponseHandler handler, final int code, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onFailure(code, msg);
            }
        });
    }
}
