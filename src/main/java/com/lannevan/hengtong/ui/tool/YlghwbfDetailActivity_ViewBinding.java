/*
 * Binds YlghwbfDetailActivity's WebView by id, failing at bind time if it is missing or of another
 * type. unbind clears the field and throws if called a second time.
 */
package com.lannevan.hengtong.ui.tool;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class YlghwbfDetailActivity_ViewBinding implements Unbinder {
  private YlghwbfDetailActivity target;

  public YlghwbfDetailActivity_ViewBinding(YlghwbfDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YlghwbfDetailActivity_ViewBinding(YlghwbfDetailActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    YlghwbfDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
