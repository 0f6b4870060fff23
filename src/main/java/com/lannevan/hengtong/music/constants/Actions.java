/*
 * Constant action strings used as command names by the music playback code; the four media actions
 * share one prefix, so every sender and receiver must use these exact values.
 */
package com.lannevan.hengtong.music.constants;

/**
 * 广播相关
 */
public interface Actions {

    /**
     * 播放暂停动作
     */
    String ACTION_MEDIA_PLAY_PAUSE = "com.risenb.myframe.ACTION_MEDIA_PLAY_PAUSE";

    /**
     * 倍速动作
     */
    String ACTION_MEDIA_SPEED = "com.risenb.myframe.ACTION_MEDIA_SPEED";

    /**
     * 播放上一条动作
     */
    String ACTION_MEDIA_PREVIOUS = "com.risenb.myframe.ACTION_MEDIA_PREVIOUS";

    /**
     * 播放下一条动作
     */
    String ACTION_MEDIA_NEXT = "com.risenb.myframe.ACTION_MEDIA_NEXT";

    String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

}
