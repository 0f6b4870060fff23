/*
 * Connects the fragment's comment layout, list and empty-state view to its fields, and routes
 * clicks on the comment button to its onclick method. unbind() reverses both steps.
 */
package com.lannevan.hengtong.fragment.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;

/**
 * 课程评价：绑定列表和无数据视图，评论按钮交给 onclick
 */
public class CourseCommentFragment_ViewBinding implements Unbinder {
  private CourseCommentFragment target;

  /**
   * The button is kept here rather than on the target, so that unbind() can detach its listener.
   */
  private View btnComment;

  public CourseCommentFragment_ViewBinding(final CourseCommentFragment target, View source) {
    this.target = target;

    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.xrv_comment = Utils.findRequiredViewAsType(source, R.id.xrv_comment, "field 'xrv_comment'", XRecyclerView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    // The view is looked up without a cast, since only a click listener is attached to it. The
    // message names the method that the click feeds.
    btnComment = Utils.findRequiredView(source, R.id.btn_comment, "method 'onclick'");
    // The debouncing listener ignores repeat clicks that arrive before the previous one has been
    // handled, so a fast double tap calls onclick once.
    btnComment.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_comment = null;
    target.xrv_comment = null;
    target.ll_nodata = null;

    // Removing the listener drops the anonymous class's reference to target, which would otherwise
    // still be reachable through the button.
    btnComment.setOnClickListener(null);
    btnComment = null;
  }
}
