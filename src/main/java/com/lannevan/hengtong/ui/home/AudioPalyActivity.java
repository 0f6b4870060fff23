/*
 * Plays one course chapter's audio. codeLogic reads the title, cover, courseId and playPos extras,
 * wires the play and speed buttons, and requests the page of chapters that holds playPos. The
 * chapter result sets the chapter name and audioUrl. The play button hands audioUrl to PlayService
 * through a static field before sending the play/pause command. Speed choices reach
 * PlayService.speed the same way, and the service is stopped when the page is destroyed.
 */
package com.lannevan.hengtong.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.ChapterListBean;
import com.lannevan.hengtong.music.PlayService;
import com.lannevan.hengtong.music.constants.Actions;
import com.lannevan.hengtong.pop.AudioSpeedPopUtil;
import com.lannevan.hengtong.presenter.main.ChapterP;
import com.lannevan.hengtong.utils.DataFlageUtil;
import com.lannevan.hengtong.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 音频播放：课程封面和章节名，播放/暂停第playPos个章节的音频，倍速
 */
public class AudioPalyActivity extends SuperActivity implements ChapterP.ListFace {

    private TextView tv_chapter, btn_speed;
    private int playPos;
    private String audioUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_play;
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle(getIntent().getStringExtra("title"));
        // Zero-based position of the chapter across the whole course; it defaults to the first
        // chapter.
        playPos = getIntent().getIntExtra("playPos", 0);
        tv_chapter = findViewById(R.id.tv_chapter);
        ImageLoaderUtil.getInstance().LoadImage((String) getIntent().getSerializableExtra("coverUrl"),
                (ImageView) findViewById(R.id.iv_cover), R.mipmap.empty_photo);
        findViewById(R.id.btn_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // audioUrl stays empty until the chapter list arrives, and also when the chosen
                // chapter has no audio, so a tap then only shows the "暂无音频" message.
                if (TextUtils.isEmpty(audioUrl)) {
                    makeText("暂无音频");
                } else {
                    PlayService.audioUrl = audioUrl;
                    PlayService.startCommand(activity, Actions.ACTION_MEDIA_PLAY_PAUSE);
                }
            }
        });
        btn_speed = findViewById(R.id.btn_speed);
        btn_speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap, anchored to the speed button.
                AudioSpeedPopUtil speedPop = new AudioSpeedPopUtil(v, activity);
                speedPop.setPopClick(new AudioSpeedPopUtil.PopClickInterface() {
                    @Override
                    public void popSpeed1() {
                        setSpeed(0.75f);
                    }

                    @Override
                    public void popSpeed2() {
                        setSpeed(1f);
                    }

                    @Override
                    public void popSpeed3() {
                        setSpeed(1.25f);
                    }

                    @Override
                    public void popSpeed4() {
                        setSpeed(1.5f);
                    }

                    @Override
                    public void popSpeed5() {
                        setSpeed(2f);
                    }
                });
                speedPop.showAtLocation();
            }
        });
        //章节每页10条，取playPos所在的那一页
        new ChapterP(this, activity).getChapterList(getIntent().getStringExtra("courseId"), playPos / 10 + 1, 10);
    }

    /**
     * Stores the shared speed, shows it on the button as float text (1f shows as "1.0倍"), and
     * tells the service to apply it.
     */
    private void setSpeed(float speed) {
        PlayService.speed = speed;
        btn_speed.setText(speed + "倍");
        PlayService.startCommand(activity, Actions.ACTION_MEDIA_SPEED);
    }

    @Override
    public void setChapterSuccess(List<ChapterListBean> list) {
        // A page with fewer than playPos % 10 + 1 entries leaves the chapter name and audioUrl
        // unchanged.
        if (list != null && list.size() > playPos % 10) {
            ChapterListBean bean = list.get(playPos % 10);
            tv_chapter.setText(bean.getName());
            audioUrl = TextUtils.isEmpty(bean.getAudioUrl()) ? "" : DataFlageUtil.getImgUrl(activity, bean.getAudioUrl());
        }
    }

    @Override
    public void addChapterSuccess(List<ChapterListBean> list) {
        // Both callbacks are handled the same way because this page only ever requests a single
        // page of chapters.
        setChapterSuccess(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopService(new Intent(this, PlayService.class));
    }
}
