/*
 * Binds CourseCommentActivity's et_content field and forwards debounced btn_comment clicks to its
 * onclick. unbind nulls the field, detaches the listener, and throws if the bindings were already
 * cleared.
 */
package com.lannevan.hengtong.ui.home;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

/**
 * 课程评论：绑定输入框，提交按钮交给 onclick
 */
public class CourseCommentActivity_ViewBinding implements Unbinder {
  private CourseCommentActivity target;

  private View btnComment;

  @UiThread
  public CourseCommentActivity_ViewBinding(CourseCommentActivity target) {
    // Searches the activity's decor view, so the content view must already be set; a missing
    // required id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCommentActivity_ViewBinding(final CourseCommentActivity target, View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_comment, "method 'onclick'");
    btnComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;

    btnComment.setOnClickListener(null);
    btnComment = null;
  }
}
