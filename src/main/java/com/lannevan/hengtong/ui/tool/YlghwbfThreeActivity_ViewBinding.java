/*
 * Binds YlghwbfThreeActivity's one EditText and one TextView to fields and sends clicks on back
 * and next to onclick. unbind clears the two fields, detaches both listeners and throws if the
 * binder was already cleared.
 */
package com.lannevan.hengtong.ui.tool;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class YlghwbfThreeActivity_ViewBinding implements Unbinder {
  private YlghwbfThreeActivity target;

  private View viewTvBack;
  private View viewTvNext;

  @UiThread
  public YlghwbfThreeActivity_ViewBinding(YlghwbfThreeActivity target) {
    // Takes the decor view as root, so any view in the window can match; the content view has to
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YlghwbfThreeActivity_ViewBinding(final YlghwbfThreeActivity target, View source) {
    this.target = target;

    View view;
    target.et_yljzhtdl = Utils.findRequiredViewAsType(source, R.id.et_yljzhtdl, "field 'et_yljzhtdl'", EditText.class);
    target.tv_ktdylj = Utils.findRequiredViewAsType(source, R.id.tv_ktdylj, "field 'tv_ktdylj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onclick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onclick, so any difference between back and next is decided
        // inside onclick from the view passed in.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onclick'");
    viewTvNext = view;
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
    YlghwbfThreeActivity target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_yljzhtdl = null;
    target.tv_ktdylj = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
