/*
 * Shows a course-detail screen with a back button and a fixed title, loading no data of its own;
 * the back key is routed to activityFinish and consumed.
 */
package com.lannevan.hengtong.ui.mine;

import android.view.KeyEvent;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;

public class ZjCourseDetailActivity extends SuperActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail_zj;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("课程详情");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
