/*
 * Hands out one process-wide Expand, created on first call, whose getNetUtils lazily creates a
 * single NetUtils that all later callers share.
 */
package com.lannevan.expand;

import com.lannevan.expand.network.NetUtils;

/**
 * 扩展库入口：网络请求工具的单例
 */
public class Expand {

    private static Expand instance;
    private NetUtils netUtils;

    public static synchronized Expand getInstance() {
        if (instance == null) {
            instance = new Expand();
        }
        return instance;
    }

    public NetUtils getNetUtils() {
        if (netUtils == null) {
            netUtils = new NetUtils();
        }
        return netUtils;
    }
}
