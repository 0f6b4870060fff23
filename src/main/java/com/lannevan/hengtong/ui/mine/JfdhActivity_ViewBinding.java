/*
 * Binds the single input box of JfdhActivity and sends its button's clicks through a debouncing
 * listener to onclick; unbind clears the field and removes the listener.
 */
package com.lannevan.hengtong.ui.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class JfdhActivity_ViewBinding implements Unbinder {
  private JfdhActivity target;

  /**
   * Held only here so unbind can reach the button; the activity has no field for it.
   */
  private View btnJfdh;

  @UiThread
  public JfdhActivity_ViewBinding(JfdhActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JfdhActivity_ViewBinding(final JfdhActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText.
    target.et_jfdh = Utils.findRequiredViewAsType(source, R.id.et_jfdh, "field 'et_jfdh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_jfdh, "method 'onclick'");
    btnJfdh = view;
    // A repeat click before the main thread re-enables clicks is dropped.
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
    JfdhActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_jfdh = null;

    btnJfdh.setOnClickListener(null);
    btnJfdh = null;
  }
}
