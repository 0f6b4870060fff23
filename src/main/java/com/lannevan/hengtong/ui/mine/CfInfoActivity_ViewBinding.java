/*
 * Binds CfInfoActivity's view fields and click handler to views under a root view. The constructor
 * finds each required id, casts the view to the field's type and stores it on the target. For the
 * five clickable ids it also keeps the view and attaches a debouncing listener that forwards to
 * onclick. unbind clears everything and can be called only once.
 */
package com.lannevan.hengtong.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class CfInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as gone.
   */
  private CfInfoActivity target;

  private View ivUserIco;

  private View tvUserSex;

  private View tvUserCity;

  private View btnInfoSave;

  private View llWeixin;

  /**
   * Uses the window's decor view as root, so the content view must already be set.
   */
  public CfInfoActivity_ViewBinding(CfInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CfInfoActivity_ViewBinding(final CfInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
    // names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_userIco, "field 'iv_userIco' and method 'onclick'");
    target.iv_userIco = Utils.castView(view, R.id.iv_userIco, "field 'iv_userIco'", ImageView.class);
    ivUserIco = view;
    // Clicks that come too close together are dropped, so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_userId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'tv_userId'", TextView.class);
    target.tv_userPhone = Utils.findRequiredViewAsType(source, R.id.tv_userPhone, "field 'tv_userPhone'", TextView.class);
    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_userSex, "field 'tv_userSex' and method 'onclick'");
    target.tv_userSex = Utils.castView(view, R.id.tv_userSex, "field 'tv_userSex'", TextView.class);
    tvUserSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.et_userAge = Utils.findRequiredViewAsType(source, R.id.et_userAge, "field 'et_userAge'", EditText.class);
    target.et_idCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'et_idCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_userCity, "field 'tv_userCity' and method 'onclick'");
    target.tv_userCity = Utils.castView(view, R.id.tv_userCity, "field 'tv_userCity'", TextView.class);
    tvUserCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.et_userCompany = Utils.findRequiredViewAsType(source, R.id.et_userCompany, "field 'et_userCompany'", EditText.class);
    target.et_userJob = Utils.findRequiredViewAsType(source, R.id.et_userJob, "field 'et_userJob'", EditText.class);
    target.tv_wxbound = Utils.findRequiredViewAsType(source, R.id.tv_wxbound, "field 'tv_wxbound'", TextView.class);
    // The save button and WeChat row have no field, so only the view is kept, to remove its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_info_save, "method 'onclick'");
    btnInfoSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'onclick'");
    llWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CfInfoActivity target = this.target;
    // A second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references.
    target.iv_userIco = null;
    target.tv_userId = null;
    target.tv_userPhone = null;
    target.et_userName = null;
    target.tv_userSex = null;
    target.et_userAge = null;
    target.et_idCard = null;
    target.tv_userCity = null;
    target.et_userCompany = null;
    target.et_userJob = null;
    target.tv_wxbound = null;

    // Removes each listener, since it holds the activity through its target reference.
    ivUserIco.setOnClickListener(null);
    ivUserIco = null;
    tvUserSex.setOnClickListener(null);
    tvUserSex = null;
    tvUserCity.setOnClickListener(null);
    tvUserCity = null;
    btnInfoSave.setOnClickListener(null);
    btnInfoSave = null;
    llWeixin.setOnClickListener(null);
    llWeixin = null;
  }
}
