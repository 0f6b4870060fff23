/*
 * Connects the fragment's course list and its empty-state view to the fragment's fields on
 * construction, and sets both back to null in unbind().
 */
package com.lannevan.hengtong.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;

/**
 * 课程列表：绑定列表和无数据视图
 */
public class CourseItemFragment_ViewBinding implements Unbinder {
  private CourseItemFragment target;

  public CourseItemFragment_ViewBinding(CourseItemFragment target, View source) {
    this.target = target;

    // This throws if the id is absent from source or the view is not of the requested class.
    target.xrv_course = Utils.findRequiredViewAsType(source, R.id.xrv_course, "field 'xrv_course'", XRecyclerView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseItemFragment target = this.target;
    // Only the first unbind() succeeds; any later call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv_course = null;
    target.ll_nodata = null;
  }
}
