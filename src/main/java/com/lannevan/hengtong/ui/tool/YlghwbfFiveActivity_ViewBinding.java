/*
 * Connects the activity's annotated fields to views in its layout by resource id, and routes
 * clicks on btn_ylghwbf to its onclick. Each lookup is required, so a missing view or a view of
 * the wrong type throws during construction, and the layout must already be set. unbind undoes
 * this once by nulling each field and detaching the click listener.
 */
package com.lannevan.hengtong.ui.tool;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class YlghwbfFiveActivity_ViewBinding implements Unbinder {
  private YlghwbfFiveActivity target;

  private View btnYlghwbf;

  public YlghwbfFiveActivity_ViewBinding(YlghwbfFiveActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public YlghwbfFiveActivity_ViewBinding(final YlghwbfFiveActivity target, View source) {
    this.target = target;

    View view;
    target.et_txhsyl = Utils.findRequiredViewAsType(source, R.id.et_txhsyl, "field 'et_txhsyl'", EditText.class);
    target.tv_txhbjnl = Utils.findRequiredViewAsType(source, R.id.tv_txhbjnl, "field 'tv_txhbjnl'", TextView.class);
    target.tv_txhbjje = Utils.findRequiredViewAsType(source, R.id.tv_txhbjje, "field 'tv_txhbjje'", TextView.class);
    target.et_txqsyl = Utils.findRequiredViewAsType(source, R.id.et_txqsyl, "field 'et_txqsyl'", EditText.class);
    target.tv_txqbjnl = Utils.findRequiredViewAsType(source, R.id.tv_txqbjnl, "field 'tv_txqbjnl'", TextView.class);
    target.tv_txqbjje = Utils.findRequiredViewAsType(source, R.id.tv_txqbjje, "field 'tv_txqbjje'", TextView.class);

    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_five = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tv_five'", TextView.class);
    target.tv_ten = Utils.findRequiredViewAsType(source, R.id.tv_ten, "field 'tv_ten'", TextView.class);
    target.et_qtnx = Utils.findRequiredViewAsType(source, R.id.et_qtnx, "field 'et_qtnx'", EditText.class);
    target.tv_qtje = Utils.findRequiredViewAsType(source, R.id.tv_qtje, "field 'tv_qtje'", TextView.class);

    view = Utils.findRequiredView(source, R.id.btn_ylghwbf, "method 'onclick'");
    btnYlghwbf = view;
    // The debouncing listener drops a repeat click until the main thread has handled the first, so
    // a double tap does not start the next step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YlghwbfFiveActivity target = this.target;
    // A second unbind throws, because target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_txhsyl = null;
    target.tv_txhbjnl = null;
    target.tv_txhbjje = null;
    target.et_txqsyl = null;
    target.tv_txqbjnl = null;
    target.tv_txqbjje = null;

    target.tv_three = null;
    target.tv_five = null;
    target.tv_ten = null;
    target.et_qtnx = null;
    target.tv_qtje = null;


    // Removing the listener lets the button stop referring to the activity after unbinding.
    btnYlghwbf.setOnClickListener(null);
    btnYlghwbf = null;
  }
}
