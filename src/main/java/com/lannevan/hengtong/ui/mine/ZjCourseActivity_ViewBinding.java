/*
 * Looks up ZjCourseActivity's recycler list and two LinearLayout containers by id into its fields
 * and routes the add button's clicks to onViewClicked; unbind nulls those fields and detaches the
 * listener. A binder is good for one unbind: the second call finds target null and throws.
 */
package com.lannevan.hengtong.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;

/**
 * 我的课程：绑定列表、空页面和发布按钮
 */
public class ZjCourseActivity_ViewBinding implements Unbinder {
  private ZjCourseActivity target;

  /**
   * Held only so unbind can remove its click listener; the activity has no field for it.
   */
  private View btnAddCourse;

  @UiThread
  public ZjCourseActivity_ViewBinding(ZjCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZjCourseActivity_ViewBinding(final ZjCourseActivity target, View source) {
    this.target = target;

    View view;
    target.xrv_course = Utils.findRequiredViewAsType(source, R.id.xrv_course, "field 'xrv_course'", XRecyclerView.class);
    target.ll_course = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'll_course'", LinearLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_course, "method 'onViewClicked'");
    btnAddCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZjCourseActivity target = this.target;
    // Clearing target first makes any later unbind fail at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv_course = null;
    target.ll_course = null;
    target.ll_nodata = null;

    btnAddCourse.setOnClickListener(null);
    btnAddCourse = null;
  }
}
