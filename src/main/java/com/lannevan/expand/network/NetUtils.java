/*
 * Owns one OkHttpClient with a 15-second connect timeout and a 30-second read timeout; each post()
 * call returns a fresh PostBuilder that reuses that client.
 */
package com.lannevan.expand.network;

import com.lannevan.expand.network.builder.PostBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 网络请求工具，共用一个OkHttpClient
 */
public class NetUtils {

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * POST请求
     */
    public PostBuilder post() {
        return new PostBuilder(client);
    }
}
