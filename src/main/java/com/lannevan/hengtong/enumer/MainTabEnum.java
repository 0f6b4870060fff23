/*
 * Describes the four bottom navigation tabs. Each tab is tied to a tag string, the id of its radio
 * button, a display title and the activity class it opens.
 */
package com.lannevan.hengtong.enumer;

import android.widget.RadioButton;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.ui.main.AuthenActivity;
import com.lannevan.hengtong.ui.main.HomeActivity;
import com.lannevan.hengtong.ui.main.MineActivity;
import com.lannevan.hengtong.ui.main.ToolActivity;

/**
 * 主界面底部tab的id，对应底部导航栏中按钮id
 *
 */
public enum MainTabEnum {

    TAB1("tab1", R.id.rb_main_home, "首页", HomeActivity.class),
    TAB2("tab2", R.id.rb_main_tool, "工具", ToolActivity.class),
    TAB3("tab3", R.id.rb_main_authen, "认证", AuthenActivity.class),
    TAB4("tab4", R.id.rb_main_mine, "我的", MineActivity.class);

    private String tag;
    private int id;
    private String title;
    private Class<?> clazz;
    /**
     * This is the only mutable field. Each enum constant is a single instance for the whole
     * process, so a button stored through setRadioButton is seen by every caller until it is
     * replaced. It stays null until set.
     */
    private RadioButton radioButton;

    private MainTabEnum(String tag, int id, String title, Class<?> clazz) {
        this.tag = tag;
        this.id = id;
        this.title = title;
        this.clazz = clazz;
    }

    public int getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public RadioButton getRadioButton() {
        return radioButton;
    }

    public void setRadioButton(RadioButton radioButton) {
        this.radioButton = radioButton;
    }
}
