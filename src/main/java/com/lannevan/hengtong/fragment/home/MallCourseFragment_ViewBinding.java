/*
 * Connects the fragment's course list, the layout that holds it and the empty-state view to the
 * fragment's fields, and sets all three back to null in unbind().
 */
package com.lannevan.hengtong.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;

/**
 * 商城课程：绑定列表和无数据视图
 */
public class MallCourseFragment_ViewBinding implements Unbinder {
  private MallCourseFragment target;

  public MallCourseFragment_ViewBinding(MallCourseFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from source or the found view has another class,
    // so the layout must define all three ids.
    target.xrv_course = Utils.findRequiredViewAsType(source, R.id.xrv_course, "field 'xrv_course'", XRecyclerView.class);
    target.ll_course = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'll_course'", LinearLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MallCourseFragment target = this.target;
    // The first unbind() clears this.target, so a repeated call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv_course = null;
    target.ll_course = null;
    target.ll_nodata = null;
  }
}
