/*
 * Binds YzMallActivity's annotated view fields and its exchange-button click handler to the
 * inflated layout, and undoes both in unbind.
 */
package com.lannevan.hengtong.ui.home;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class YzMallActivity_ViewBinding implements Unbinder {
  private YzMallActivity target;

  private View jfdhView;

  public YzMallActivity_ViewBinding(YzMallActivity target) {
    // Looks views up from the window's decor view, so the activity's content layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public YzMallActivity_ViewBinding(final YzMallActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent from the layout or the
    // view has another type.
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.radio_mall = Utils.findRequiredViewAsType(source, R.id.radio_mall, "field 'radio_mall'", RadioGroup.class);
    target.kc_indicator = Utils.findRequiredView(source, R.id.kc_indicator, "field 'kc_indicator'");
    target.gj_indicator = Utils.findRequiredView(source, R.id.gj_indicator, "field 'gj_indicator'");
    target.vp_mall = Utils.findRequiredViewAsType(source, R.id.vp_mall, "field 'vp_mall'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_jfdh, "method 'onclick'");
    jfdhView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YzMallActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_integral = null;
    target.radio_mall = null;
    target.kc_indicator = null;
    target.gj_indicator = null;
    target.vp_mall = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    jfdhView.setOnClickListener(null);
    jfdhView = null;
  }
}
