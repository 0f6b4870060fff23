/*
 * Binds the bank card list of BankCardChoiceActivity and sends the add button's click to
 * onViewClicked rather than onclick; unbind clears the list field and removes that listener.
 */
package com.lannevan.hengtong.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class BankCardChoiceActivity_ViewBinding implements Unbinder {
  private BankCardChoiceActivity target;

  /**
   * Held only for unbind; the target has no field for the add button.
   */
  private View btnAddBank;

  @UiThread
  public BankCardChoiceActivity_ViewBinding(BankCardChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardChoiceActivity_ViewBinding(final BankCardChoiceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView.
    target.rv_bankCard = Utils.findRequiredViewAsType(source, R.id.rv_bankCard, "field 'rv_bankCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_bank, "method 'onViewClicked'");
    btnAddBank = view;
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
    BankCardChoiceActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_bankCard = null;

    btnAddBank.setOnClickListener(null);
    btnAddBank = null;
  }
}
