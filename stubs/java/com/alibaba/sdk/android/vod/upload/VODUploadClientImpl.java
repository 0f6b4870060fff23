// Stand-in for Aliyun VOD's VODUploadClientImpl: posts each file to its upload address (the stub server), auth as a form field.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.util.LinkedList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends each file as a single multipart POST to the given address, with auth as a form field,
 * whereas the Aliyun SDK uploads to OSS in parts. So onUploadProgress fires only once, at full
 * size, after success, and onUploadTokenExpired and onUploadRetry are never raised.
 */
public class VODUploadClientImpl implements VODUploadClient {
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinkedList<UploadFileInfo> files = new LinkedList<>();
    private VODUploadCallback callback;
    private String auth;
    private String address;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath));
    }

    // 逐个上传：主线程 onUploadStarted（调用方在里面设置 auth/address），后台线程发送
    @Override
    public void start() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (files.isEmpty()) {
                    return;
                }
                final UploadFileInfo info = files.removeFirst();
                callback.onUploadStarted(info);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        send(info);
                    }
                }).start();
            }
        });
    }

    private void send(final UploadFileInfo info) {
        String code = null, message = null;
        final File file = new File(info.getFilePath());
        try {
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("auth", auth == null ? "" : auth)
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            Response response = client.newCall(new Request.Builder().url(address).post(body).build()).execute();
            if (!response.isSuccessful()) {
                code = String.valueOf(response.code());
                message = response.body().string();
            }
            response.close();
        } catch (Exception e) {
            code = "UploadError";
            message = String.valueOf(e);
        }
        final String c = code, m = message;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (c == null) {
                    callback.onUploadProgress(info, file.length(), file.length());
                    callback.onUploadSucceed(info);
                } else {
                    callback.onUploadFailed(info, c, m);
                }
            }
        });
        start();
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        auth = uploadAuth;
        address = uploadAddress;
    }

    @Override
    public void resumeWithAuth(String uploadAuth) {
        // Only stores the auth for the next file. Nothing is paused here to resume, unlike the
        // SDK, which continues the stalled upload.
        auth = uploadAuth;
    }
}
