/*
 * Binds the three CfCourseActivity view fields to views found in the given root and clears them
 * again in unbind.
 */
package com.lannevan.hengtong.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;

/**
 * Describe:购买课程
 */
public class CfCourseActivity_ViewBinding implements Unbinder {

    private CfCourseActivity target;

    public CfCourseActivity_ViewBinding(CfCourseActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CfCourseActivity_ViewBinding(CfCourseActivity target, View source) {
        this.target = target;
        // Each lookup is required: a missing id or wrong view type throws instead of leaving the
        // field null.
        target.ll_course = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'll_course'", LinearLayout.class);
        target.xrv_course = Utils.findRequiredViewAsType(source, R.id.xrv_course, "field 'xrv_course'", XRecyclerView.class);
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CfCourseActivity target = this.target;
        // Unbinding is one-shot; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.ll_course = null;
        target.xrv_course = null;
        target.ll_nodata = null;
    }
}
