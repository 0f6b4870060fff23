/*
 * Looks up the RecyclerView by id and stores it in KclxActivity.rv_kclx, then clears that field on
 * unbind. The one-argument constructor searches the window's decor view, so the activity's layout
 * must already be set.
 */
package com.lannevan.hengtong.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class KclxActivity_ViewBinding implements Unbinder {
  private KclxActivity target;

  @UiThread
  public KclxActivity_ViewBinding(KclxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KclxActivity_ViewBinding(KclxActivity target, View source) {
    this.target = target;

    target.rv_kclx = Utils.findRequiredViewAsType(source, R.id.rv_kclx, "field 'rv_kclx'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KclxActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_kclx = null;
  }
}
