/*
 * Binds the address, name and phone inputs and the area text of the edit-address screen, and sends
 * taps on the area text and the save button to the activity's onViewClicked. The area text is both
 * a stored field and a click source, found by one lookup. unbind clears the four fields and two
 * listeners and throws on a second call.
 */
package com.lannevan.hengtong.ui.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  /**
   * Held only for unbind, which detaches each listener before dropping the reference.
   */
  private View viewTvArea;
  private View viewBtnAddress;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Uses the decor view, so the activity's content view must be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onViewClicked'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    viewTvArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reassigning view is fine here because viewTvArea already keeps the area text for unbind.
    view = Utils.findRequiredView(source, R.id.btn_address, "method 'onViewClicked'");
    viewBtnAddress = view;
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
    AddressEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_address = null;
    target.et_name = null;
    target.et_phone = null;
    target.tv_area = null;

    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
    viewBtnAddress.setOnClickListener(null);
    viewBtnAddress = null;
  }
}
