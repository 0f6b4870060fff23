/*
 * Turns any broadcast it receives into the play/pause command for the playback service; it never
 * reads the intent's action or extras, so only its registration decides what triggers it.
 */
package com.lannevan.hengtong.music.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lannevan.hengtong.music.PlayService;
import com.lannevan.hengtong.music.constants.Actions;

/**
 * description：实现当播放器播放音频时，拔出耳机不会继续播放
 */
public class NoisyAudioStreamReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		PlayService.startCommand(context, Actions.ACTION_MEDIA_PLAY_PAUSE);
	}
}
