/*
 * Wires a message row holder's container, its two text views and its WebViewutil content view from
 * the item view, and clears them on unbind.
 */
package com.lannevan.hengtong.adapter.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.utils.WebViewutil;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll_message_item = Utils.findRequiredViewAsType(source, R.id.ll_message_item, "field 'll_message_item'", LinearLayout.class);
    target.tv_message_name = Utils.findRequiredViewAsType(source, R.id.tv_message_name, "field 'tv_message_name'", TextView.class);
    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
    // The content view must be a WebViewutil in the layout, or this lookup throws naming
    // wv_message_content.
    target.wv_message_content = Utils.findRequiredViewAsType(source, R.id.wv_message_content, "field 'wv_message_content'", WebViewutil.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null before the four holder
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_message_item = null;
    target.tv_message_name = null;
    target.tv_message_time = null;
    target.wv_message_content = null;
  }
}
