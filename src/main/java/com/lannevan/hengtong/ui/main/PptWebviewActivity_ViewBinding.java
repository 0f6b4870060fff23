/*
 * Finds the WebView with id webview under the activity's decor view, or under a given root, and
 * stores it in mwebView; unbind nulls that field and the stored activity, and a second unbind
 * throws.
 */
package com.lannevan.hengtong.ui.main;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class PptWebviewActivity_ViewBinding implements Unbinder {
  private PptWebviewActivity target;

  public PptWebviewActivity_ViewBinding(PptWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PptWebviewActivity_ViewBinding(PptWebviewActivity target, View source) {
    this.target = target;

    target.mwebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mwebView'", WebView.class);
  }

  @Override
  public void unbind() {
    PptWebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mwebView = null;
  }
}
