/*
 * Runs the check-in screen: at start it asks three presenters for a recommended course list, one
 * piece of HTML content and the user's check-in state, and each presenter answers through one of
 * this activity's Face callbacks, which fills its own views. A tap on the check-in block submits a
 * check-in only when the last fetched state says today is not yet done. After a successful submit
 * the state is fetched again, so points, day count, styling and the flag all refresh. The
 * checkinIn flag is the only state shared between the state callback and the click handler; a
 * course tap opens CourseDetailActivity with that course's id.
 */
package com.lannevan.hengtong.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.main.SigninLikeAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.CheckinBean;
import com.lannevan.hengtong.bean.main.CourseListBean;
import com.lannevan.hengtong.bean.main.SingleBean;
import com.lannevan.hengtong.music.utils.TimeUtils;
import com.lannevan.hengtong.presenter.home.LikeP;
import com.lannevan.hengtong.presenter.main.CheckinP;
import com.lannevan.hengtong.presenter.main.SingleP;
import com.lannevan.hengtong.utils.RecyclerViewUtil;
import com.lannevan.hengtong.utils.WebViewutil;

import java.util.Date;
import java.util.List;

/**签到
 */
public class SigninActivity extends SuperActivity implements CheckinP.Face, SingleP.Face, LikeP.Face {
    @BindView(R.id.tv_userIntegral)
    TextView tv_userIntegral;
    @BindView(R.id.tv_signinCount)
    TextView tv_signinCount;
    @BindView(R.id.ll_signin)
    LinearLayout ll_signin;
    @BindView(R.id.iv_signin)
    ImageView iv_signin;
    @BindView(R.id.tv_signinOne)
    TextView tv_signinOne;
    @BindView(R.id.tv_signinTwo)
    TextView tv_signinTwo;
    @BindView(R.id.tv_signinThree)
    TextView tv_signinThree;
    @BindView(R.id.tv_signinFour)
    TextView tv_signinFour;
    @BindView(R.id.tv_signinFive)
    TextView tv_signinFive;
    @BindView(R.id.tv_dayOne)
    TextView tv_dayOne;
    @BindView(R.id.tv_dayTwo)
    TextView tv_dayTwo;
    @BindView(R.id.tv_dayThree)
    TextView tv_dayThree;
    @BindView(R.id.tv_dayFour)
    TextView tv_dayFour;
    @BindView(R.id.tv_dayFive)
    TextView tv_dayFive;
    @BindView(R.id.mWebView)
    WebViewutil mWebView;
    @BindView(R.id.mrv_like)
    RecyclerViewUtil mrv_like;

    private CheckinP checkinP;
    private SingleP singleP;
    private LikeP likeP;
    /**
     * Stays false until getCheckinSuccess sets it, so a tap before the first state reply submits a
     * check-in.
     */
    private boolean checkinIn;//是否今日已签到
    private SigninLikeAdapter<CourseListBean> likeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signin;
    }

    @Override
    protected void initData() {
        super.initData();
        // All three presenters get this activity as their callback target; codeLogic calls each of
        // them, so they must exist before it runs.
        checkinP = new CheckinP(this, activity);
        singleP = new SingleP(this, activity);
        likeP = new LikeP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        initAdapter();
        setTitle("签到");
        // Each request answers through its own callback below, and each callback touches only its
        // own views, so the order of the replies does not matter.
        likeP.getYouLikeList();
        singleP.getSingleInfo("10", true);
        checkinP.getUserCheckinInfo();
    }

    @OnClick({R.id.ll_signin})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_signin:
                // Decided by the last fetched state; the server is asked only when today is not
                // yet marked.
                if (checkinIn){
                    makeText("您已签到，无需重复签到");
                }else {
                    checkinP.putUserCheckinData();
                }
                break;
        }
    }

    private void initAdapter() {
        // Two columns filled top to bottom.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mrv_like.setLayoutManager(gridLayoutManager);
        likeAdapter = new SigninLikeAdapter<>();
        likeAdapter.setActivity(this);
        mrv_like.setAdapter(likeAdapter);
        likeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's current list, which getLikeSuccess replaces on
                // each reply.
                CourseListBean courseBean = likeAdapter.getList().get(position);
                Bundle bundle = new Bundle();
                // The numeric id is sent as a string through "" +, e.g. 42 becomes "42".
                bundle.putString("courseId", "" + courseBean.getId());
                startActivity(CourseDetailActivity.class, bundle, true);
            }
        });
    }

    @Override
    public void getCheckinSuccess(CheckinBean result) {
        if (result != null) {
            //积分
            tv_userIntegral.setText("" + result.getIntegral());
            //签到次数
            tv_signinCount.setText(result.getDays() + "天");
            //今日是否签到
            checkinIn = result.getCheckinIn();
            // Only the check-in block, its icon and the first day's labels change style; the other
            // four days keep their colors.
            if (checkinIn) {
                ll_signin.setBackgroundResource(R.drawable.view_shape_green_solid_5dp);
                tv_signinOne.setTextColor(this.getResources().getColor(R.color.white));
                tv_dayOne.setTextColor(this.getResources().getColor(R.color.appBg));
                iv_signin.setBackgroundResource(R.mipmap.ic_sigin_true);
            } else {
                ll_signin.setBackgroundResource(R.drawable.view_shape_gray_solid_5dp);
                tv_signinOne.setTextColor(this.getResources().getColor(R.color.gray999));
                tv_dayOne.setTextColor(this.getResources().getColor(R.color.gray999));
                iv_signin.setBackgroundResource(R.mipmap.ic_sigin_false);
            }
            //接下来5天时间
            String oneTimeStr = TimeUtils.getDateAfter(new Date(), 0);
            // Offsets run 0 to 4 days from now, so tv_dayOne always shows today; an empty result
            // leaves that label's old text.
            String twoTimeStr = TimeUtils.getDateAfter(new Date(), 1);
            String threeTimeStr = TimeUtils.getDateAfter(new Date(), 2);
            String fourTimeStr = TimeUtils.getDateAfter(new Date(), 3);
            String fiveTimeStr = TimeUtils.getDateAfter(new Date(), 4);
            if (!TextUtils.isEmpty(oneTimeStr)) {
                tv_dayOne.setText(oneTimeStr);
            }
            if (!TextUtils.isEmpty(twoTimeStr)) {
                tv_dayTwo.setText(twoTimeStr);
            }
            if (!TextUtils.isEmpty(threeTimeStr)) {
                tv_dayThree.setText(threeTimeStr);
            }
            if (!TextUtils.isEmpty(fourTimeStr)) {
                tv_dayFour.setText(fourTimeStr);
            }
            if (!TextUtils.isEmpty(fiveTimeStr)) {
                tv_dayFive.setText(fiveTimeStr);
            }
        }
    }

    @Override
    public void putCheckinSuccess(String result) {
        makeText("签到成功");
        // Re-fetching the state sets checkinIn to the server's new value, so a second tap after
        // this is blocked.
        checkinP.getUserCheckinInfo();
    }

    @Override
    public void getSingleSuccess(SingleBean result) {
        if (result != null) {
            //声明WebSettings子类
            WebSettings webSettings = mWebView.getSettings();
            //如果访问的页面中有Javascript，则webview必须设置支持Javascript。
            webSettings.setJavaScriptEnabled(true);
            // No base or history URL is given; the content string is rendered as UTF-8 HTML with
            // JavaScript on.
            mWebView.loadDataWithBaseURL(null, result.getContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void getLikeSuccess(List<CourseListBean> result) {
        // A null reply leaves the list already shown.
        if (result != null) {
            likeAdapter.setList(result);
        }
    }

    /**
     * 设置返回键功能
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back calls activityFinish; other keys go on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
