/*
 * Finds the course form's views in AddCourseActivity's layout and stores them in its fields. Views
 * that are both fields and click targets are found once with findRequiredView, then cast into the
 * field. The raw view is also kept here so unbind can detach its listener.
 */
package com.lannevan.hengtong.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

/**
 * 创建课程：绑定图片、分类、输入框，四个点击都交给 onclick
 */
public class AddCourseActivity_ViewBinding implements Unbinder {
  private AddCourseActivity target;

  /**
   * These four hold the clickable views for unbind, apart from the target's fields, which unbind
   * nulls first.
   */
  private View ivKcfm;
  private View ivKcxqt;
  private View tvKclx;
  private View btnAddCourse;

  @UiThread
  public AddCourseActivity_ViewBinding(AddCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCourseActivity_ViewBinding(final AddCourseActivity target, View source) {
    this.target = target;

    View view;
    // One listener object serves all four views; onclick must tell them apart by the view passed
    // in.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.iv_kcfm, "field 'iv_kcfm' and method 'onclick'");
    // Throws if the view is not an ImageView.
    target.iv_kcfm = Utils.castView(view, R.id.iv_kcfm, "field 'iv_kcfm'", ImageView.class);
    ivKcfm = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.iv_kcxqt, "field 'iv_kcxqt' and method 'onclick'");
    target.iv_kcxqt = Utils.castView(view, R.id.iv_kcxqt, "field 'iv_kcxqt'", ImageView.class);
    ivKcxqt = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_kclx, "field 'tv_kclx' and method 'onclick'");
    target.tv_kclx = Utils.castView(view, R.id.tv_kclx, "field 'tv_kclx'", TextView.class);
    tvKclx = view;
    view.setOnClickListener(click);
    // The input boxes take no clicks, so they are only cast and stored.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The add button is not stored on the target; only this binding keeps it.
    view = Utils.findRequiredView(source, R.id.btn_add_course, "method 'onclick'");
    btnAddCourse = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_kcfm = null;
    target.iv_kcxqt = null;
    target.tv_kclx = null;
    target.et_name = null;
    target.et_content = null;

    // Listeners are removed after the target fields are cleared; the private copies make that
    // order possible.
    ivKcfm.setOnClickListener(null);
    ivKcfm = null;
    ivKcxqt.setOnClickListener(null);
    ivKcxqt = null;
    tvKclx.setOnClickListener(null);
    tvKclx = null;
    btnAddCourse.setOnClickListener(null);
    btnAddCourse = null;
  }
}
