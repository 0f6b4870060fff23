/*
 * Central access point to the endpoint helpers. One shared NetworkUtils instance hands out one
 * lazily created instance of each helper, and all of them are held in static fields. Each getter
 * copies the shared instance's application into its helper when the helper has none. For that
 * reason, getNetworkUtils must have been called and its application set before the first helper is
 * requested. A helper that received a null application picks the value up on a later call.
 */
package com.lannevan.hengtong.network;

/**
 * description：统一管理网络请求类
 */
public class NetworkUtils extends NetworkBaseUtils {

    private static NetworkUtils networkUtils;
    private static MainNetworkUtils mainNetworkUtils;
    private static HomeNetworkUtils homeNetworkUtils;
    private static ToolNetworkUtils toolNetworkUtils;
    private static MineNetworkUtils mineNetworkUtils;
    private static AuthenNetworkUtils authenNetworkUtils;

    /**
     * Created on the first call and reused afterwards; its application starts null and must be
     * filled in through setApplication.
     */
    public static NetworkUtils getNetworkUtils() {
        if (networkUtils == null) {
            networkUtils = new NetworkUtils();
        }
        return networkUtils;
    }

    public MainNetworkUtils getMainNetworkUtils() {
        if (mainNetworkUtils == null) {
            mainNetworkUtils = new MainNetworkUtils();
        }
        // This reads the static networkUtils field, not this, so the copy works only after
        // getNetworkUtils has created that instance. An application already present in the helper
        // is kept and never replaced.
        if (mainNetworkUtils.application == null) {
            mainNetworkUtils.application = networkUtils.application;
        }
        return mainNetworkUtils;
    }

    public HomeNetworkUtils getHomeNetworkUtils() {
        if (homeNetworkUtils == null) {
            homeNetworkUtils = new HomeNetworkUtils();
        }
        if (homeNetworkUtils.application == null) {
            homeNetworkUtils.application = networkUtils.application;
        }
        return homeNetworkUtils;
    }

    public ToolNetworkUtils getToolNetworkUtils() {
        if (toolNetworkUtils == null) {
            toolNetworkUtils = new ToolNetworkUtils();
        }
        if (toolNetworkUtils.application == null) {
            toolNetworkUtils.application = networkUtils.application;
        }
        return toolNetworkUtils;
    }

    public AuthenNetworkUtils getAuthenNetworkUtils() {
        if (authenNetworkUtils == null) {
            authenNetworkUtils = new AuthenNetworkUtils();
        }
        if (authenNetworkUtils.application == null) {
            authenNetworkUtils.application = networkUtils.application;
        }
        return authenNetworkUtils;
    }

    public MineNetworkUtils getMineNetworkUtils() {
        if (mineNetworkUtils == null) {
            mineNetworkUtils = new MineNetworkUtils();
        }
        if (mineNetworkUtils.application == null) {
            mineNetworkUtils.application = networkUtils.application;
        }
        return mineNetworkUtils;
    }
}
