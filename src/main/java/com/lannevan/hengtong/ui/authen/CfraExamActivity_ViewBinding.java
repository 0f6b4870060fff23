/*
 * Binds CfraExamActivity's pager, progress bar and text views into its fields, and sends clicks on
 * btn_above, btn_enter and btn_next to its single onclick handler. unbind reverses every
 * assignment. The three button views are also kept in this object's own fields, because unbind
 * still needs them to remove their listeners after the activity's fields have been nulled.
 */
package com.lannevan.hengtong.ui.authen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

/**
 * 考题页的绑定
 */
public class CfraExamActivity_ViewBinding implements Unbinder {
  private CfraExamActivity target;

  private View btnAboveView;
  private View btnEnterView;
  private View btnNextView;

  public CfraExamActivity_ViewBinding(CfraExamActivity target) {
    // Binds against the window's decor view, so this must run after the activity's content view is
    // set. If a required id is absent, the lookup throws IllegalStateException naming the field.
    this(target, target.getWindow().getDecorView());
  }

  public CfraExamActivity_ViewBinding(final CfraExamActivity target, View source) {
    this.target = target;

    View view;
    target.vp_exam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vp_exam'", ViewPager.class);
    target.exam_progress = Utils.findRequiredViewAsType(source, R.id.exam_progress, "field 'exam_progress'", ProgressBar.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Each button is looked up once and cast to TextView for its field. It gets a debouncing
    // listener so that rapid repeated taps don't all reach onclick, and the clicked view is passed
    // through unchanged.
    view = Utils.findRequiredView(source, R.id.btn_above, "field 'btn_above' and method 'onclick'");
    target.btn_above = Utils.castView(view, R.id.btn_above, "field 'btn_above'", TextView.class);
    btnAboveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btn_enter' and method 'onclick'");
    target.btn_enter = Utils.castView(view, R.id.btn_enter, "field 'btn_enter'", TextView.class);
    btnEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onclick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CfraExamActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_exam = null;
    target.exam_progress = null;
    target.tv_count = null;
    target.tv_position = null;
    target.tv_time = null;
    target.btn_above = null;
    target.btn_next = null;
    target.btn_enter = null;

    // Removing the listeners releases the anonymous listener objects, each of which captures
    // target.
    btnAboveView.setOnClickListener(null);
    btnAboveView = null;
    btnEnterView.setOnClickListener(null);
    btnEnterView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
