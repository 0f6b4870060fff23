/*
 * Binds the list view and name text of GjsyxqActivity into its fields; no clicks are wired, so
 * unbind only clears those two fields.
 */
package com.lannevan.hengtong.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;

public class GjsyxqActivity_ViewBinding implements Unbinder {
  private GjsyxqActivity target;

  @UiThread
  public GjsyxqActivity_ViewBinding(GjsyxqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target need not be final here because no click listener captures it.
   */
  @UiThread
  public GjsyxqActivity_ViewBinding(GjsyxqActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an XRecyclerView.
    target.xrv_gjsyxq = Utils.findRequiredViewAsType(source, R.id.xrv_gjsyxq, "field 'xrv_gjsyxq'", XRecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GjsyxqActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv_gjsyxq = null;
    target.tv_name = null;
  }
}
