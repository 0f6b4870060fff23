/*
 * Binds the chapter-list fragment the same way: its video container, video list and no-data layout
 * are looked up in the given view and set on the fragment, then nulled by unbind.
 */
package com.lannevan.hengtong.fragment.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;

/**
 * 课程章节：绑定列表和无数据视图
 */
public class CourseVideoFragment_ViewBinding implements Unbinder {
  private CourseVideoFragment target;

  public CourseVideoFragment_ViewBinding(CourseVideoFragment target, View source) {
    this.target = target;

    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    target.xrv_video = Utils.findRequiredViewAsType(source, R.id.xrv_video, "field 'xrv_video'", XRecyclerView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseVideoFragment target = this.target;
    // Because target is nulled right after this check, a second unbind fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_video = null;
    target.xrv_video = null;
    target.ll_nodata = null;
  }
}
