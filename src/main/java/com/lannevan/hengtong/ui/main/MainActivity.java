/*
 * Hosts the bottom-tab screen by pairing each MainTabEnum value with its RadioButton. Checking a
 * button starts that tab's activity through the local activity manager and shows its window inside
 * the content frame. A static reference to the latest instance lets other screens switch tabs, and
 * key events go to the tab activity in front.
 */
package com.lannevan.hengtong.ui.main;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.enumer.MainTabEnum;

/**
 * 主界面：底部导航切换四个tab页面
 */
public class MainActivity extends ActivityGroup {

    /**
     * Set in onCreate to the most recent instance; null before the first one is created.
     */
    private static MainActivity tabUI;
    private FrameLayout fl_main_content;

    public static MainActivity getTabUI() {
        return tabUI;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabUI = this;
        fl_main_content = findViewById(R.id.fl_main_content);
        // Stores each button on its enum value so setCurrentTabByTag can check it later; every tab
        // id must exist in the layout.
        for (MainTabEnum tab : MainTabEnum.values()) {
            RadioButton rb = findViewById(tab.getId());
            rb.setText(tab.getTitle());
            tab.setRadioButton(rb);
        }
        ((RadioGroup) findViewById(R.id.rg_main)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (MainTabEnum tab : MainTabEnum.values()) {
                    if (tab.getId() == checkedId) {
                        setCurrentTabByTag(tab);
                    }
                }
            }
        });
        setCurrentTabByTag(MainTabEnum.TAB1);
    }

    /**
     * 切换到指定tab
     */
    public void setCurrentTabByTag(MainTabEnum tab) {
        // Clears the frame first so only one tab window is attached at a time.
        fl_main_content.removeAllViews();
        // Starting under the tab's tag reuses the activity already started with that tag for the
        // same intent, so returning to a tab keeps its state and only its decor view is attached
        // again.
        fl_main_content.addView(getLocalActivityManager().startActivity(tab.getTag(), new Intent(this, tab.getClazz())).getDecorView(),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // If the button was not yet checked, checking it fires the group listener, which calls
        // this method once more for the same tab. On that second pass the button is already
        // checked, so nothing further fires.
        tab.getRadioButton().setChecked(true);
    }

    //按键交给当前tab页面处理
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key, including back, is handled by the current tab activity, so this group never
        // acts on it itself.
        return getLocalActivityManager().getCurrentActivity().dispatchKeyEvent(event);
    }
}
