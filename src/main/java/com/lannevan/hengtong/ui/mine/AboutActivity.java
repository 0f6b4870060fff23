/*
 * Shows the fixed about layout with a back button and the title 关于我们.
 */
package com.lannevan.hengtong.ui.mine;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;

/**
 * 关于我们
 */
public class AboutActivity extends SuperActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("关于我们");
    }
}
