/*
 * ButterKnife view binding for ExamResultActivity. The constructor finds each view by id under a
 * root view, assigns it to the target's fields, and wires three clickable views to target.onclick.
 * unbind reverses this by clearing the fields and listeners, and it can run only once.
 */
package com.lannevan.hengtong.ui.authen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class ExamResultActivity_ViewBinding implements Unbinder {
  private ExamResultActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View tvCxks;

  private View tvBack;

  private View tvCkzs;

  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    // With no root given, binding searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ExamResultActivity_ViewBinding(final ExamResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and its
    // message names the field.
    target.iv_ico = Utils.findRequiredViewAsType(source, R.id.iv_ico, "field 'iv_ico'", ImageView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.ll_kstg = Utils.findRequiredViewAsType(source, R.id.ll_kstg, "field 'll_kstg'", LinearLayout.class);
    // tv_cxks is both a field and a click target, so it is found once, cast for the field and kept
    // for its listener.
    view = Utils.findRequiredView(source, R.id.tv_cxks, "field 'tv_cxks' and method 'onclick'");
    target.tv_cxks = Utils.castView(view, R.id.tv_cxks, "field 'tv_cxks'", TextView.class);
    tvCxks = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap runs onclick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tv_back and tv_ckzs have no field on the activity; they are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onclick'");
    tvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ckzs, "method 'onclick'");
    tvCkzs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamResultActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.iv_ico = null;
    target.tv_score = null;
    target.tv_result = null;
    target.ll_kstg = null;
    target.tv_cxks = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // handler.
    tvCxks.setOnClickListener(null);
    tvCxks = null;
    tvBack.setOnClickListener(null);
    tvBack = null;
    tvCkzs.setOnClickListener(null);
    tvCkzs = null;
  }
}
