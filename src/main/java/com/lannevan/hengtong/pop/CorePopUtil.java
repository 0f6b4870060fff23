/*
 * Base for popup windows. The constructor inflates layoutId and wraps it in a focusable
 * PopupWindow sized to match its parent in width and height. It then hands the inflated view to
 * the subclass's initLayout. showAtLocation anchors the popup at the bottom of parentView, and
 * dismissPop closes it only while it is showing.
 */
package com.lannevan.hengtong.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 底部弹出框的基类：加载布局后交给子类initLayout，在父视图底部全宽显示
 */
public abstract class CorePopUtil {

    protected View parentView;
    protected Context context;
    protected PopupWindow popupWindow;

    public CorePopUtil(View parentView, Context context, int layoutId) {
        this.parentView = parentView;
        this.context = context;
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // A transparent background plus outside-touchable lets a touch outside the content close
        // the popup.
        popupWindow.setOutsideTouchable(true);
        // This runs before the subclass constructor body, so subclass fields assigned there are
        // still unset inside initLayout.
        initLayout(view, context);
    }

    public abstract void initLayout(View view, Context context);

    public void showAtLocation() {
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    public void dismissPop() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
