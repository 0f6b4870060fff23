/*
 * Shows courses in swipeable tabs, with one CourseItemFragment for each tab. initData reads the
 * screen title, three category IDs and the tab names from the intent extras. codeLogic then puts
 * an "全部" tab at the front, chooses the starting tab by matching the title, and builds the
 * fragments and pager. Tab names are mapped to fragments by keyword, and swiping to a tab puts
 * that tab's name in the title bar. mTitles and mFragments are shared by position with the inner
 * pager adapter.
 */
package com.lannevan.hengtong.ui.home;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperFragmentActivity;
import com.lannevan.hengtong.fragment.home.CourseItemFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseMainActivity extends SuperFragmentActivity implements ViewPager.OnPageChangeListener, OnTabSelectListener {

    @BindView(R.id.mTablayout)
    SlidingTabLayout mTablayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private String titleStr = "";
    private String zyxxSortId = "";//专业学习课程分类ID
    private String khjySortId = "";//客户课程分类ID
    private String yjyjtSortId = "";//研究员课程分类ID
    /**
     * Replaced in flageTitlesData by a new list that starts with "全部", so after codeLogic
     * positions line up with mFragments only if every name matches a keyword.
     */
    private List<String> mTitles = new ArrayList<>();//选项卡数据
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();//选项卡碎片
    /**
     * Tab shown first; it stays 0 when no tab name contains the title.
     */
    private int currentPos = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_main;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            titleStr = bundle.getString("title");//标题
            zyxxSortId = bundle.getString("zyxxSortId");//专业学习课程分类ID
            khjySortId = bundle.getString("khjySortId");//客户课程分类ID
            yjyjtSortId = bundle.getString("yjyjtSortId");//研究员课程分类ID
            // Unchecked cast; if the extras lack mTitles this yields null, which flageTitlesData
            // tolerates.
            mTitles = (List<String>) bundle.getSerializable("mTitles");//选项卡数据
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle(titleStr);
        flageTitlesData();
    }

    /**
     * 选项卡数据操作
     */
    private void flageTitlesData() {
        // For incoming tabs [A, B], the result is [全部, A, B].
        List<String> titleDatas = new ArrayList<String>();
        titleDatas.add("全部");
        if (mTitles != null && mTitles.size() > 0) {
            for (int i = 0; i < mTitles.size(); i++) {
                titleDatas.add(mTitles.get(i));
            }
        }
        // Always true because "全部" was just added, so mTitles is always replaced, and the incoming
        // list is cleared first.
        if (titleDatas.size() > 0) {
            if (mTitles != null) {
                mTitles.clear();
            }
            mTitles = titleDatas;
        }

        //设置选项卡的下标
        if (mTitles.size() > 0) {
            for (int i = 0; i < mTitles.size(); i++) {
                String nameStr = mTitles.get(i);
                // The last match wins. For the title "客户" and tabs [全部, 专业学习, 客户教育], currentPos
                // becomes 2. An empty title is contained in every name, so the last tab is chosen.
                if (nameStr.indexOf(titleStr) != -1) {//选项卡名称包含标题时选中该选项卡
                    currentPos = i;
                }
            }
        }
        initFragment();
    }

    /**
     * 初始化碎片
     */
    private void initFragment() {
        if (mTitles != null && mTitles.size() > 0) {
            for (int i = 0; i < mTitles.size(); i++) {
                String nameStr = mTitles.get(i);
                // Checked in this order, so a name containing both "全部" and "学习" gets the
                // all-courses fragment. A name matching none of the four keywords adds no
                // fragment.
                if (nameStr.indexOf("全部") != -1) {
                    mFragments.add(CourseItemFragment.getInstance("", ""));
                } else if (nameStr.indexOf("学习") != -1) {
                    mFragments.add(CourseItemFragment.getInstance("1", zyxxSortId));
                } else if (nameStr.indexOf("客户") != -1) {
                    mFragments.add(CourseItemFragment.getInstance("2", khjySortId));
                } else if (nameStr.indexOf("研究员") != -1) {
                    mFragments.add(CourseItemFragment.getInstance("3", yjyjtSortId));
                }
            }
        }
        // Pages and tab titles come from the outer lists by index; the page count follows
        // mFragments.
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTablayout.setViewPager(mViewPager);
        // Called before the page listener is added, so this jump does not trigger onPageSelected,
        // and the title stays as titleStr until the user swipes.
        mViewPager.setCurrentItem(currentPos);
        mTablayout.setOnTabSelectListener(this);
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * ViewPager滚动变化
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * ViewPager切换
     */
    @Override
    public void onPageSelected(int position) {
        // Shows the tab's name as the screen title, read by position from mTitles.
        setTitle(mTitles.get(position));
    }

    /**
     * ViewPager滚动状态变化
     */
    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * 页卡切换监听
     */
    @Override
    public void onTabSelect(int i) {

    }

    /**
     * 页卡重新选择
     */
    @Override
    public void onTabReselect(int i) {

    }

    /**
     * 返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 选项卡适配器
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
