/*
 * Binds the photo grid, content box, size text and hint text of OpinionActivity into its fields
 * and sends the submit button's clicks to onclick; unbind clears the four fields and removes the
 * button listener.
 */
package com.lannevan.hengtong.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.utils.GridViewUtil;

public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  /**
   * Held only in this binding; the activity has no field for the button.
   */
  private View btnOpinion;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a GridViewUtil.
    target.gv_photos = Utils.findRequiredViewAsType(source, R.id.gv_photos, "field 'gv_photos'", GridViewUtil.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_content_size = Utils.findRequiredViewAsType(source, R.id.tv_content_size, "field 'tv_content_size'", TextView.class);
    target.tv_add_hint = Utils.findRequiredViewAsType(source, R.id.tv_add_hint, "field 'tv_add_hint'", TextView.class);
    // A missing id throws with the method name in the message.
    view = Utils.findRequiredView(source, R.id.btn_opinion, "method 'onclick'");
    btnOpinion = view;
    // Debounced: a second tap before the main thread re-enables clicks does not reach onclick.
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
    OpinionActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_photos = null;
    target.et_content = null;
    target.tv_content_size = null;
    target.tv_add_hint = null;

    // Detaching the listener releases the target it captured.
    btnOpinion.setOnClickListener(null);
    btnOpinion = null;
  }
}
