/*
 * Binds SingleWebActivity's mWebView field to the layout view with that id, found in the window's
 * decor view by default, and sets the field back to null on unbind. A second unbind throws
 * IllegalStateException because the target is cleared on the first.
 */
package com.lannevan.hengtong.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.utils.MWebViewUtil;

public class SingleWebActivity_ViewBinding implements Unbinder {
  private SingleWebActivity target;

  public SingleWebActivity_ViewBinding(SingleWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleWebActivity_ViewBinding(SingleWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", MWebViewUtil.class);
  }

  @Override
  public void unbind() {
    SingleWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
