/*
 * Binds ZjInfoActivity's six view fields and routes clicks on the sex label and the save button to
 * its onclick; unbind reverses both. The sex label is looked up once as a plain View. It is then
 * cast to TextView for the field and reused to attach the listener, while the save button is bound
 * only for clicks. Both views are kept in fields so unbind can detach their listeners.
 */
package com.lannevan.hengtong.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class ZjInfoActivity_ViewBinding implements Unbinder {
  private ZjInfoActivity target;

  /**
   * These are held only for unbind, which needs the same views to remove listeners that still
   * capture the activity.
   */
  private View sexClickView;
  private View saveClickView;

  public ZjInfoActivity_ViewBinding(ZjInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because both anonymous listeners capture it.
   */
  public ZjInfoActivity_ViewBinding(final ZjInfoActivity target, View source) {
    this.target = target;

    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", EditText.class);
    target.tv_userPhone = Utils.findRequiredViewAsType(source, R.id.tv_userPhone, "field 'tv_userPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_userSex, "field 'tv_userSex' and method 'onclick'");
    target.tv_userSex = Utils.castView(view, R.id.tv_userSex, "field 'tv_userSex'", TextView.class);
    sexClickView = view;
    // DebouncingOnClickListener ignores further clicks until its debounce resets, so a fast double
    // tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.et_userAge = Utils.findRequiredViewAsType(source, R.id.et_userAge, "field 'et_userAge'", EditText.class);
    target.et_userCompany = Utils.findRequiredViewAsType(source, R.id.et_userCompany, "field 'et_userCompany'", EditText.class);
    target.et_userIntro = Utils.findRequiredViewAsType(source, R.id.et_userIntro, "field 'et_userIntro'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_info_save, "method 'onclick'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZjInfoActivity target = this.target;
    // unbind works only once: target is cleared before any field, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_userName = null;
    target.tv_userPhone = null;
    target.tv_userSex = null;
    target.et_userAge = null;
    target.et_userCompany = null;
    target.et_userIntro = null;

    // The listeners are removed before the view references are dropped; otherwise the views would
    // keep calling into the unbound activity.
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
