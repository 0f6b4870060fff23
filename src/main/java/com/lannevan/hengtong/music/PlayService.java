/*
 * Callers set the static audioUrl or speed, then send an action with startCommand, and
 * onStartCommand routes it to the play/pause toggle or to the speed update. One MediaPlayer is
 * kept together with the URL it was loaded for and a prepared flag. A toggle on the same prepared
 * URL pauses or resumes. Any other toggle releases the player and prepares the new URL
 * asynchronously. The unplug receiver is registered when playback starts and removed on pause or
 * release.
 */
package com.lannevan.hengtong.music;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.IBinder;

import com.lannevan.hengtong.music.constants.Actions;
import com.lannevan.hengtong.music.receiver.NoisyAudioStreamReceiver;

/**
 * 音频播放服务：播放暂停动作切换 audioUrl 的播放，播放时拔出耳机会暂停
 */
public class PlayService extends Service {

    //要播放的音频地址，播放页发出动作前设置
    public static String audioUrl = "";
    //播放倍速，倍速动作前设置
    public static float speed = 1f;

    private MediaPlayer player;
    private String playUrl;
    /**
     * Set only in onPrepared and cleared in release, so a tap that arrives while the async prepare
     * runs takes the reload path.
     */
    private boolean prepared;
    private NoisyAudioStreamReceiver noisyReceiver;

    public static void startCommand(Context context, String action) {
        Intent intent = new Intent(context, PlayService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && Actions.ACTION_MEDIA_PLAY_PAUSE.equals(intent.getAction())) {
            playPause();
        } else if (intent != null && Actions.ACTION_MEDIA_SPEED.equals(intent.getAction())) {
            applySpeed();
        }
        // The system will not recreate the service after killing it, so playback is not brought
        // back on its own.
        return START_NOT_STICKY;
    }

    private void playPause() {
        // Example: a tap with audioUrl A loads A; once prepared, the next tap with A pauses and
        // the one after resumes; a tap after audioUrl changes to B releases A and loads B.
        if (player != null && prepared && audioUrl.equals(playUrl)) {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
                // A speed sent while paused is not lost: resuming calls applySpeed, which reads
                // the static speed at that moment.
                applySpeed();
            }
            setNoisy(player.isPlaying());
            return;
        }
        //地址变了或还在加载：重新加载，准备好后开始播放
        release();
        playUrl = audioUrl;
        player = new MediaPlayer();
        try {
            player.setDataSource(audioUrl);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    mp.start();
                    applySpeed();
                    setNoisy(true);
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            // A bad URL in setDataSource lands here; release leaves player null and prepared
            // false, so the next tap starts a fresh load.
            release();
        }
    }

    //只在播放中设置，暂停时设置倍速会开始播放
    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && player != null && prepared && player.isPlaying()) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    //播放时注册耳机拔出广播，暂停时注销
    private void setNoisy(boolean on) {
        if (on && noisyReceiver == null) {
            noisyReceiver = new NoisyAudioStreamReceiver();
            registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        } else if (!on && noisyReceiver != null) {
            unregisterReceiver(noisyReceiver);
            noisyReceiver = null;
        }
    }

    private void release() {
        setNoisy(false);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
