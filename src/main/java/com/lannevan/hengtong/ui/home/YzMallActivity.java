/*
 * Shows the points mall screen: a two-page ViewPager holds a tool fragment at page 0 and a course
 * fragment at page 1, and a RadioGroup and two indicator views are kept in step with it. initData
 * builds the CfInfoP presenter and the pager, and codeLogic asks the presenter for user info,
 * whose callback fills the points text. mallType decides which purchase-record screen the
 * top-right button opens. Every screen started from here uses request code 111, and an OK result
 * from any of them reloads the points.
 */
package com.lannevan.hengtong.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperFragmentActivity;
import com.lannevan.hengtong.bean.mine.UserInfoBean;
import com.lannevan.hengtong.fragment.home.MallCourseFragment;
import com.lannevan.hengtong.fragment.home.MallToolFragment;
import com.lannevan.hengtong.presenter.mine.CfInfoP;
import com.lannevan.hengtong.ui.mine.JfdhActivity;

public class YzMallActivity extends SuperFragmentActivity implements CfInfoP.MainFace, ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.radio_mall)
    RadioGroup radio_mall;
    @BindView(R.id.kc_indicator)
    View kc_indicator;
    @BindView(R.id.gj_indicator)
    View gj_indicator;
    @BindView(R.id.vp_mall)
    ViewPager vp_mall;

    private Fragment[] fragments;
    private CfInfoP cfInfoP;

    private MallToolFragment mallToolFragment;
    private MallCourseFragment mallCourseFragment;
    /**
     * Changes only in onCheckedChanged; a swipe reaches it through onPageSelected checking the
     * matching radio button.
     */
    private int mallType = 0;   //0:工具;1:课程

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yz_mall;
    }

    @Override
    protected void initData() {
        super.initData();
        ImmersionBar.with(this).init();
        ImmersionBar.with(this).statusBarColor(R.color.white)     //状态栏颜色
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // Both codeLogic and onActivityResult call getCfMainInfo on this presenter, so it has to
        // exist before either of them runs.
        cfInfoP = new CfInfoP(this, activity);
        initViewPager();
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("研值商城");
        setGotoBtn("购买记录");
        cfInfoP.getCfMainInfo();
    }

    @Override
    protected void gotoClick() {
        // Request code 111 matches the check in onActivityResult, so an OK return from either
        // record screen reloads the points.
        if (mallType == 0) {
            startActivityForResult(ToolBuyRecordActivity.class, null, 111);    //工具购买记录
        } else {
            startActivityForResult(CourseBuyRecordActivity.class, null, 111);  //课程购买记录
        }
    }

    private void initViewPager() {
        mallToolFragment = new MallToolFragment();
        mallCourseFragment = new MallCourseFragment();

        // Array order is the page index: 0 is the tool page and 1 is the course page, matching
        // mallType and the radio button index used in onPageSelected.
        fragments = new Fragment[]{mallToolFragment, mallCourseFragment};

        ViewPagerAdapter myPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        vp_mall.setAdapter(myPagerAdapter);
        vp_mall.addOnPageChangeListener(this);
        radio_mall.setOnCheckedChangeListener(this);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate either one.
        vp_mall.setOffscreenPageLimit(2);
        vp_mall.setCurrentItem(0);
    }

    @OnClick({R.id.btn_jfdh})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.btn_jfdh: {
                //积分兑换
                startActivityForResult(JfdhActivity.class, null, true, 111);
            }
            break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager reports the leftmost visible page here. While dragging from page 0 toward page
        // 1 the position stays 0, so the indicator switches only once page 1 is fully in place.
        if (position == 0) {
            gj_indicator.setVisibility(View.VISIBLE);
            kc_indicator.setVisibility(View.GONE);
        } else if (position == 1) {
            kc_indicator.setVisibility(View.VISIBLE);
            gj_indicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Assumes the group's children are RadioButtons in page order. Checking one fires
        // onCheckedChanged, which sets mallType; its setCurrentItem then targets the page already
        // shown.
        RadioButton rb = (RadioButton) radio_mall.getChildAt(position);
        rb.setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_mall_tool: {
                //工具
                vp_mall.setCurrentItem(0);
                mallType = 0;
            }
            break;
            case R.id.rb_mall_course: {
                //课程
                vp_mall.setCurrentItem(1);
                mallType = 1;
            }
            break;
        }
    }

    @Override
    public void getCfMainInfoSuccess(UserInfoBean result) {
        if (result != null) {
            // Appending "" turns the value into text, so it never reaches the setText(int)
            // overload, which expects a string resource id.
            tv_integral.setText(result.getIntegral() + "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //ResultCode回调失败
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // All three launched screens use 111, so any OK result from the record or exchange screens
        // refreshes the points. A cancel leaves the shown value unchanged.
        if (111 == requestCode) {
            cfInfoP.getCfMainInfo();
        }
    }

    // 适配器
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        private Fragment[] fragments;

        public ViewPagerAdapter(FragmentManager fm, Fragment[] fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initViewPager. FragmentPagerAdapter calls this only
            // when no fragment for that position is already in the fragment manager.
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }

    /**
     * 监听虚拟按键的返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through activityFinish instead of the default handling; other keys, such as
        // volume, get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
