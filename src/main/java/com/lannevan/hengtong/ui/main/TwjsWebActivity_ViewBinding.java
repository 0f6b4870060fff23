/*
 * Binds the mWebView field to its required view by id, throwing if the view is missing or is not a
 * WebView, and clears it in unbind, which throws if run twice.
 */
package com.lannevan.hengtong.ui.main;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class TwjsWebActivity_ViewBinding implements Unbinder {
  private TwjsWebActivity target;

  public TwjsWebActivity_ViewBinding(TwjsWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TwjsWebActivity_ViewBinding(TwjsWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    TwjsWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
