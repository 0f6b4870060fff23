/*
 * Shows one course: it requests the course detail through CourseP on every resume, fills the
 * cover, title and bottom buttons from the result, and hosts four tab fragments in a ViewPager.
 * Chapter picks arrive as ChapterListBean events on the main thread; each one swaps the cover for
 * the JzvdStd player and starts the standard- or high-definition URL, chosen by the network type
 * read in onResume. The buy, gift/share, audio, quality and manage buttons all route to onclick,
 * which relies on detailBean and chapterBean having been set by those callbacks. The event
 * subscription is registered in initData and removed in onDestroy.
 */
package com.lannevan.hengtong.ui.main;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperFragmentActivity;
import com.lannevan.hengtong.bean.main.ChapterListBean;
import com.lannevan.hengtong.bean.main.CourseDetailBean;
import com.lannevan.hengtong.dialog.BuyCountDialog;
import com.lannevan.hengtong.dialog.ChoiceDialog;
import com.lannevan.hengtong.dialog.WarningDialog;
import com.lannevan.hengtong.fragment.main.CourseCommentFragment;
import com.lannevan.hengtong.fragment.main.CourseIntroFragment;
import com.lannevan.hengtong.fragment.main.CoursePptFragment;
import com.lannevan.hengtong.fragment.main.CourseVideoFragment;
import com.lannevan.hengtong.pop.QxdPopUtil;
import com.lannevan.hengtong.pop.SharePopUtil;
import com.lannevan.hengtong.presenter.main.CourseP;
import com.lannevan.hengtong.ui.home.AudioPalyActivity;
import com.lannevan.hengtong.ui.mine.AddChapterActivity;
import com.lannevan.hengtong.ui.mine.CfCourseActivity;
import com.lannevan.hengtong.ui.mine.MyAccountActivity;
import com.lannevan.hengtong.utils.DataFlageUtil;
import com.lannevan.hengtong.utils.DataUtil;
import com.lannevan.hengtong.utils.ImageLoaderUtil;
import com.lannevan.hengtong.utils.NetStateUtils;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own tab and page listener, though those callbacks are empty, and as CourseP's
 * DetailFace, which receives the detail and purchase results.
 */
public class CourseDetailActivity extends SuperFragmentActivity implements
        ViewPager.OnPageChangeListener, OnTabSelectListener, CourseP.DetailFace {

    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.title_bg)
    View title_bg;
    @BindView(R.id.ll_video)
    FrameLayout ll_video;
    @BindView(R.id.videoplayer)
    JzvdStd videoplayer;
    @BindView(R.id.mTablayout)
    SlidingTabLayout mTablayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.btn_buy)
    TextView btn_buy;
    @BindView(R.id.btn_zskc)
    TextView btn_zskc;
    @BindView(R.id.btn_sckc)
    TextView btn_sckc;


    /**
     * Read from NetStateUtils in onResume; with the default 0 a chapter event starts standard
     * definition, and only the value 1 picks high definition.
     */
    private int networkType = 0;//网络类型 (1时播放高清)
    private String coverUrl ="";
    private String titleStr = "";
    private String courseIdStr ="";
    /**
     * Built once in initData, one fragment per tab in the same order as mTitles; the pager adapter
     * reads it, so it must exist before initFragment runs.
     */
    private Fragment[] mFragments = null;
    private int playPos;//播放位置
    private String videoBqUrl ="";//标清视频
    private String videoGqUrl= "";//高清视频
    /**
     * Null until the first chapter event; the audio button does nothing while it is null.
     */
    private ChapterListBean chapterBean;//章节信息
    private CourseP courseP;
    /**
     * Always two decimals, e.g. a price of 19.9 is shown as 19.90.
     */
    private DecimalFormat mFormat= new DecimalFormat("0.00");
    /**
     * Set by getDetailSuccess; the gift/share buttons do nothing while it is null.
     */
    private CourseDetailBean detailBean;

    private String[] mTitles = {"介绍", "课程","课件","评价"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void onResume() {
        super.onResume();

        Jzvd.goOnPlayOnResume();

        // The presenter is created on the first resume, and the detail is requested again on every
        // resume, so coming back from a purchase or another screen refreshes the buttons.
        if (courseP ==null){
            courseP =new CourseP(this,activity);
        }

        // Re-read on each resume so the next chapter started picks its definition from the current
        // connection.
        networkType = NetStateUtils.getAPNType(activity);
        courseP.getCourseDetail(courseIdStr);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused and then all players are released, so no video keeps playing while
        // the page is hidden.
        Jzvd.goOnPlayOnPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, e.g. to leave full screen; the activity closes
        // only if the player does not consume it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        super.initData();

        //设置沉浸式效果
        ImmersionBar.with(this).init();
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).autoDarkModeEnable(true).init();

        // Guarded because EventBus rejects registering the same subscriber twice.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅
        }

        Bundle bundle = getIntent().getExtras();
        // Without extras, courseIdStr stays empty and mFragments stays null.
        if (bundle!=null){
            courseIdStr = bundle.getString("courseId");
            // playPos is still 0 here unless a chapter event has already set it.
            mFragments = new Fragment[] {
                    CourseIntroFragment.getInstance(courseIdStr),
                    CourseVideoFragment.getInstance(courseIdStr,playPos),
                    CoursePptFragment.getInstance(courseIdStr),
                    CourseCommentFragment.getInstance(courseIdStr)};
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setTitle("");
        setBackBtn();
        initFragment();
        // The title bar background starts fully transparent over the cover.
        title_bg.setAlpha(0);
    }

    @OnClick({R.id.btn_audio_change,R.id.btn_watchFree,R.id.btn_zskc,R.id.btn_buy,R.id.btn_presented,R.id.btn_sckc,R.id.btn_qxd_change})
    public void onclick(View view){
        Bundle bundle =new Bundle();
        switch (view.getId()){
            case R.id.btn_audio_change:
                //音频切换；还没有章节（加载中或无章节）时不打开
                if (chapterBean == null) {
                    break;
                }
                bundle.putString("title", titleStr);
                bundle.putString("courseId", courseIdStr);
                bundle.putSerializable("coverUrl", coverUrl);
                // The audio screen starts at the position of the chapter picked last.
                bundle.putInt("playPos", chapterBean.getPlayPos());
                startActivity(AudioPalyActivity.class, bundle, true);
                break;
            case R.id.btn_qxd_change:
                //清晰度切换
                QxdPopUtil qxdPopUtil =new QxdPopUtil(iv_cover,activity);
                qxdPopUtil.setPopClick(new QxdPopUtil.PopClickInterface() {
                    @Override
                    public void popVideoQxd(int type) {
                        // Type 1 from the quality popup means standard definition and any other
                        // value means high definition, both taken from the URLs of the current
                        // chapter.
                        if (1==type){
                            initVideo(videoBqUrl,videoGqUrl,false);
                        }else{
                            initVideo(videoBqUrl,videoGqUrl,true);
                        }
                    }

                    @Override
                    public void popCancel() {

                    }
                });
                qxdPopUtil.showAtLocation();
                break;
            case R.id.btn_buy:
                // Confirming sends the purchase with the dialog's chosen type turned into a string
                // and an empty third argument.
                BuyCountDialog buyCountDialog =new BuyCountDialog(activity);
                buyCountDialog.setDialogClick(new BuyCountDialog.DialogClickInterface() {
                    @Override
                    public void doEnter(int type) {
                        //购买课程
                        courseP.putCourseBuy(courseIdStr,""+type,"");
                    }

                    @Override
                    public void doCancel() {

                    }
                });
                break;
            case R.id.btn_zskc:
            case R.id.btn_presented:
                // Charge type 0 is shared directly. Other courses need a remaining gift count, and
                // 0 leads to the purchase prompt. Nothing happens before the detail has loaded.
                if (detailBean == null) {
                    break;
                }
                if (detailBean.getChargeType()==0){
                    String shareimg ="";
                    String userIdStr = DataUtil.getStringData(getApplication(),"HTYHD","userId","");
                    // The link carries the course id and the stored user id, e.g. course 12 and
                    // user 34 give ...courseShare?courseid=12&buyuserid=34; the user id part is
                    // empty when no user id is stored.
                    String shareurl =getResources().getString(R.string.service_host_h5_address)+"courseShare?courseid="+courseIdStr+"&buyuserid="+userIdStr;
                    SharePopUtil sharePopUtil =new SharePopUtil(title_bg,activity,"1",shareurl,"示例学堂",detailBean.getName(),shareimg);
                    sharePopUtil.setShareClick(new SharePopUtil.ShareInterface() {
                        @Override
                        public void shareSucc(SHARE_MEDIA platform) {
                            makeText("分享成功");
                        }

                        @Override
                        public void shareCancel(SHARE_MEDIA platform) {
                            makeText("分享取消");
                        }

                        @Override
                        public void shareError(SHARE_MEDIA platform, Throwable t) {
                            makeText("分享失败");
                        }
                    });
                    sharePopUtil.showAtLocation();
                }else{
                    if (detailBean.getCanReceiveCount()==0){
                        WarningDialog warningDialog =new WarningDialog(activity,"提示","您的可赠送次数已用完，请先购买再进行课程赠送！","去购买","取消");
                        warningDialog.setDialogClick(new WarningDialog.DialogClickInterface() {
                            @Override
                            public void doEnter() {
                                // Going on to buy leads to the same purchase dialog as the buy
                                // button.
                                BuyCountDialog buyCountDialog =new BuyCountDialog(activity);
                                buyCountDialog.setDialogClick(new BuyCountDialog.DialogClickInterface() {
                                    @Override
                                    public void doEnter(int type) {
                                        //购买课程
                                        courseP.putCourseBuy(courseIdStr,""+type,"");
                                    }

                                    @Override
                                    public void doCancel() {

                                    }
                                });
                            }

                            @Override
                            public void doCancel() {

                            }
                        });
                    }else{
                        // With gifts left, the same share popup as in the free case is built.
                        String shareimg ="";
                        String userIdStr = DataUtil.getStringData(getApplication(),"HTYHD","userId","");
                        String shareurl =getResources().getString(R.string.service_host_h5_address)+"courseShare?courseid="+courseIdStr+"&buyuserid="+userIdStr;
                        SharePopUtil sharePopUtil =new SharePopUtil(title_bg,activity,"1",shareurl,"示例学堂",detailBean.getName(),shareimg);
                        sharePopUtil.setShareClick(new SharePopUtil.ShareInterface() {
                            @Override
                            public void shareSucc(SHARE_MEDIA platform) {
                                makeText("分享成功");
                            }

                            @Override
                            public void shareCancel(SHARE_MEDIA platform) {
                                makeText("分享取消");
                            }

                            @Override
                            public void shareError(SHARE_MEDIA platform, Throwable t) {
                                makeText("分享失败");
                            }
                        });
                        sharePopUtil.showAtLocation();
                    }
                }
                break;
            case R.id.btn_sckc:
                // 管理课程
                bundle.putString("courseId",""+detailBean.getId());
                startActivity(AddChapterActivity.class,bundle);
                break;
        }
    }

    private void initFragment() {
        mTablayout.setOnTabSelectListener(this);
        mViewPager.addOnPageChangeListener(this);
        // The adapter is set before setViewPager so the tab layout can read the page count and
        // titles from it.
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTablayout.setViewPager(mViewPager);
    }

    /**
     * 总线处理 - 接收点击课程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void courseEventBus(ChapterListBean bean) {
        if(bean != null){
            // Each event replaces the current chapter: the cover is hidden, the player is shown,
            // the play position is passed to the video fragment, and playback restarts with the
            // new URLs.
            chapterBean = bean;
            iv_cover.setVisibility(View.GONE);
            ll_video.setVisibility(View.VISIBLE);
            playPos =bean.getPlayPos();
            CourseVideoFragment.getInstance().setPlayPos(playPos);
            // getVideoUrl gives the high-definition URL and getFdVideoUrl the standard one.
            videoGqUrl = bean.getVideoUrl();
            videoBqUrl = bean.getFdVideoUrl();

            if (1!=networkType){
                initVideo(videoBqUrl,videoGqUrl,false);
            }else{
                initVideo(videoBqUrl,videoGqUrl,true);
            }
        }
    }

    /**
     * 初始化相关视频播放
     * @param bqUrl  标清视频地址
     * @param gqUrl  高清视频地址
     * @param state 是否播放高清  false:标清，true:高清
     */
    private void initVideo(String bqUrl,String gqUrl,boolean state){
        String videoUrlStr ="";
        // true picks gqUrl and false picks bqUrl; the chosen URL goes to the player as it is.
        if (state){
            videoUrlStr =gqUrl;
        }else{
            videoUrlStr =bqUrl;
        }
        // Sets up the player with the chosen URL and an empty title, fills the poster with the
        // course cover, and then starts playback at once.
        videoplayer.setUp(videoUrlStr, "", 0);
        videoplayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        JzvdStd.setVideoImageDisplayType(JzvdStd.VIDEO_IMAGE_DISPLAY_TYPE);

        // coverUrl is set by getDetailSuccess, so the poster has no image if the detail has not
        // loaded yet.
        Glide.with(activity)
                .load(coverUrl)
                .into(videoplayer.posterImageView);
        videoplayer.startVideo();
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * 获取课程详情页成功
     * @param result
     */
    @Override
    public void getDetailSuccess(CourseDetailBean result) {
        // A null result leaves the page as it was.
        if (result != null){
            detailBean =result;
            titleStr =result.getName();
            // The resolved cover URL is shown here, reused as the video poster and passed on to
            // the audio screen.
            coverUrl =DataFlageUtil.getImgUrl(activity,result.getInfoImg());

            ImageLoaderUtil.getInstance().LoadImage(coverUrl,iv_cover,R.mipmap.empty_photo);

            // Owners get only the manage button. Free courses (charge type 0) hide the bottom bar
            // and show the gift/share button. Paid courses show the buy button with the price,
            // e.g. 25 becomes 购买：￥25.00.
            if (result.getOwner()){
                ll_bottom.setVisibility(View.GONE);
                btn_zskc.setVisibility(View.GONE);
                btn_sckc.setVisibility(View.VISIBLE);
            }else {
                if (result.getChargeType() == 0) {
                    ll_bottom.setVisibility(View.GONE);
                    btn_zskc.setVisibility(View.VISIBLE);
                } else {
                    btn_buy.setVisibility(View.VISIBLE);
                    btn_buy.setText("购买：￥" + mFormat.format(result.getPrice()));
                }
            }

        }
    }

    /**
     * 购买课程成功
     * @param result
     */
    @Override
    public void buyCouseSuccess(String result) {
        // Closing the dialog requests the detail again so the buttons reflect the purchase; the
        // view option opens the course list screen instead.
        ChoiceDialog choiceDialog =new ChoiceDialog(activity,"提示","您选择的课程已购买完成，请到我的课程中进行查看","去查看","关闭");
        choiceDialog.setDialogClick(new ChoiceDialog.DialogClickInterface() {
            @Override
            public void doEnter() {
                startActivity(CfCourseActivity.class,null,true);
            }

            @Override
            public void doCancel() {
                courseP.getCourseDetail(courseIdStr);
            }
        });
    }

    /**
     * 购买课程失败
     * @param result
     */
    @Override
    public void buyCouseFailure(String result) {
        // The result text is not read: the message always reports too low a balance and offers the
        // account screen.
        WarningDialog warningDialog =new WarningDialog(activity,"提示","您的示例币不足，请先充值","去充值","取消");
        warningDialog.setDialogClick(new WarningDialog.DialogClickInterface() {
            @Override
            public void doEnter() {
                //充值
                startActivity(MyAccountActivity.class,null,true);
            }

            @Override
            public void doCancel() {

            }
        });
    }

    // 拦截返回键和音量键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and the volume keys are handled here; other keys go on to super. Volume keys adjust
        // the music stream and show the system volume UI.
        AudioManager audioManager=(AudioManager) getSystemService(AUDIO_SERVICE);
        // Handled keys return true so the system does not act on them a second time.
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                // 播放器先处理返回键，例如退出全屏
                if (!Jzvd.backPress()) {
                    activityFinish();
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,AudioManager.FLAG_SHOW_UI);//调高声音
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,AudioManager.FLAG_SHOW_UI);//调低声音
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Returns the instances built in initData instead of creating new fragments, and pairs each
     * one with the title at the same index.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override public int getCount() {
            // Four pages, matching the four titles in mTitles.
            return mFragments.length;
        }
        @Override public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
        @Override public Fragment getItem(int position) {
            return mFragments[position];
        }
    }
}
