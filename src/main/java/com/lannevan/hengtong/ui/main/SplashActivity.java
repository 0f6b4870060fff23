/*
 * Runs the launch screen: it sets up push notifications, requests the guide banner from GuideP and
 * asks for any runtime permissions it lacks. Once permissions are settled, either directly or in
 * onRequestPermissionsResult, it starts location and calls startAnimation. startAnimation shows
 * the enter button and schedules a task that opens MainActivity after 5.5 seconds. The enter
 * button opens MainActivity at once, and onDestroy cancels the timer. The banner callback loads
 * the cover image and, depending on the jump type, makes it open a web page or an advert.
 */
package com.lannevan.hengtong.ui.main;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Notification;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.api.MApplication;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.GuideBannerBean;
import com.lannevan.hengtong.presenter.main.GuideP;
import com.lannevan.hengtong.ui.home.AdvertisActivity;
import com.lannevan.hengtong.utils.DataFlageUtil;
import com.lannevan.hengtong.utils.DataUtil;
import com.lannevan.hengtong.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 *
 * APP启动页面
 */
public class SplashActivity extends SuperActivity implements GuideP.Face{

    /** 引导页背景 */
    @BindView(R.id.iv_welcomeBg)
    ImageView iv_welcomeBg;
    /** 立即体验按钮 */
    @BindView(R.id.btn_enterApp)
    TextView btn_enterApp;

    private GuideP guideP;
    /**
     * Timer and task are created on demand in codeLogic, then cancelled and set to null in
     * onDestroy; startAnimation schedules only when both exist.
     */
    private Timer mTimer = null;
    private MyTimerTask mTimerTask = null;

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult does not check it.
     */
    private final int ACCESS_LOCATION = 127;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a pending MyTimerTask from opening MainActivity after this screen
        // has already been left, for example through the enter button.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        guideP = new GuideP(this,activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();

        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new MyTimerTask();
        }

        // Below Android 6.0, permissions are granted at install, so location and the countdown
        // start at once; from 6.0 on, getPersimmions decides whether to wait for the permission
        // dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getPersimmions();
        } else {
            ((MApplication) getApplication()).startLocate();
            startAnimation();
        }

        initPushData();
        guideP.getGuideBannerData("1");
    }

    /**
     * 按钮监听
     */
    @OnClick({R.id.btn_enterApp})
    public void onclick(View v) {
        // Leaving through the button finishes this activity, and onDestroy then cancels the
        // pending timer task so that MainActivity is not started a second time.
        switch (v.getId()) {
            case R.id.btn_enterApp:
                startActivity(MainActivity.class,null,false);
                finishActivity();
                break;
            default:
                break;
        }
    }

    /**
     * 设置极光推送参数
     */
    private void initPushData() {
        // The alias is the stored userId, or an empty string when none is saved.
        String userIdStr = DataUtil.getStringData(getApplication(), "HTYHD", "userId", "");
        boolean isPush = DataUtil.getBooleanData(getApplication(), "pushAlias", "push", false);
        // The pushAlias/push flag means the alias is set only on the first launch; later launches
        // skip it even if the stored userId has changed.
        if (!isPush){
            JPushInterface.setAlias(getApplication(), 1,userIdStr);
            DataUtil.setBooleanData(getApplication(),"pushAlias","push",true);
        }

        JPushInterface.resumePush(getApplicationContext());
        //开启激光推送通知
        setSoundAndVibrate(true,true);
    }

    /**
     * 设置通知的声音和震动
     *
     * @param isOpenSound 是否开启声音
     * @param isOpenVibrate 是否开启震动
     */
    private void setSoundAndVibrate(boolean isOpenSound, boolean isOpenVibrate) {

        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.mipmap.icon;
        // With the true, true arguments passed by initPushData, the third branch applies and
        // notifications use DEFAULT_ALL; the last branch covers both flags being false.
        if (isOpenVibrate&&!isOpenSound){
            builder.notificationDefaults = Notification.DEFAULT_VIBRATE;  // 设置为震动
        }else if(isOpenSound && !isOpenVibrate){
            builder.notificationDefaults = Notification.DEFAULT_SOUND;  // 设置为声音
        }else if(isOpenSound&&isOpenVibrate){
            //两者都开
            builder.notificationDefaults = Notification.DEFAULT_ALL;  // 设置为声音和震动都要
        }else{
            //两者都不开
            builder.notificationDefaults = Notification.DEFAULT_LIGHTS;
        }
        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }

    /**
     * 初始化开屏动画
     */
    private void startAnimation() {
        btn_enterApp.setVisibility(View.VISIBLE);
        //计时器 延时还定时任务
        if (mTimer != null && mTimerTask != null) {
            // A single run after 5500 ms, when MyTimerTask opens MainActivity.
            mTimer.schedule(mTimerTask, 5500);
        }
    }

    @Override
    public void getGuideSuccess(List<GuideBannerBean> result) {
        // With a null or empty result the cover URL stays empty and no click listener is attached;
        // otherwise only the first banner is used.
        String coverStr = "";
        GuideBannerBean bannerBean = null;
        if (null != result && result.size() > 0) {
            bannerBean = result.get(0);
            coverStr = DataFlageUtil.getImgUrl(activity,DataFlageUtil.getStringValue(bannerBean.getImgurl()));
        }
        //载入封面图片
        ImageLoaderUtil.getInstance().LoadImage(coverStr,
                iv_welcomeBg, R.mipmap.splash_bg);

        if (bannerBean != null){
            // Copied into a final local so that the anonymous listener can capture it.
            final GuideBannerBean finalBannerBean = bannerBean;
            iv_welcomeBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jump type 0 does nothing; 1 opens the banner's link in WebviewActivity when
                    // the link is not empty; 2 opens AdvertisActivity with the banner id as a
                    // string; any other value also does nothing.
                    if (0 == finalBannerBean.getJumpType()){
                        return ;
                    }
                    if (1 == finalBannerBean.getJumpType()){
                        if (!TextUtils.isEmpty(finalBannerBean.getLinkUrl())){
                            Bundle bundle = new Bundle();
                            bundle.putString("title","");
                            bundle.putString("url",finalBannerBean.getLinkUrl());
                            startActivity(WebviewActivity.class,bundle,true);
                        }
                    } else if (2 == finalBannerBean.getJumpType()){
                        Bundle bundle = new Bundle();
                        bundle.putString("id",""+finalBannerBean.getId());
                        startActivity(AdvertisActivity.class,bundle,true);
                    }
                }
            });
        }
    }

    /**
     * 动态申请权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void getPersimmions() {
        // Repeats the caller's version check, so the permission calls below, which exist only from
        // 6.0, are reached only on 6.0 and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();

            // Only permissions not yet granted are collected; for example, if only CAMERA is
            // missing, the dialog asks for that one alone.
            if(checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if(checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
            }
            if(permissions.size()>0){//说明有需要向用户申请授权
                requestPermissions(permissions.toArray(new String[permissions.size()]), ACCESS_LOCATION);
            } else {
                //权限已全部授予，无回调，直接继续
                ((MApplication) getApplication()).startLocate();
                startAnimation();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((MApplication) getApplication()).startLocate();
        startAnimation();
    }

    /**
     * Runs on the Timer's own thread after the 5500 ms delay and does what the enter button does.
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            startActivity(MainActivity.class,null,false);
            finishActivity();
        }
    }

}
