/*
 * Connects SmrzActivity's view fields to the layout's views by id and sends taps on sex, birthday,
 * photo and submit to the activity's onclick. The constructor fills the fields and attaches the
 * listeners; unbind clears the fields and detaches them, and it may be called only once.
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

public class SmrzActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SmrzActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View tvUserSexView;
  private View tvUserBirthdayView;
  private View ivUserIcoView;
  private View btnSmrzView;

  public SmrzActivity_ViewBinding(SmrzActivity target) {
    // Uses the window's decor view as the root that views are looked up from.
    this(target, target.getWindow().getDecorView());
  }

  public SmrzActivity_ViewBinding(SmrzActivity target, View source){
    this.target = target;
    // The required lookups throw if the id is missing or the view has a different type, so layout
    // changes fail here at bind time.
    target.et_userName = Utils.findRequiredViewAsType(source,R.id.et_userName,"field 'et_userName'",EditText.class);
    View findRequiredView = Utils.findRequiredView(source,R.id.tv_userSex,"field 'tv_userSex' and method 'onclick'");
    target.tv_userSex = Utils.castView(findRequiredView,R.id.tv_userSex,"field 'tv_userSex'",TextView.class);
    tvUserSexView = findRequiredView;
    // The debouncing listener drops rapid repeat taps, so one tap opens one popup or sends one
    // submit.
    findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    View findRequiredView2 = Utils.findRequiredView(source,R.id.tv_userBirthday,"field 'tv_userBirthday' and method 'onclick'");
    target.tv_userBirthday = Utils.castView(findRequiredView2,R.id.tv_userBirthday,"field 'tv_userBirthday'",TextView.class);
    tvUserBirthdayView = findRequiredView2;
    findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.et_userCompany = Utils.findRequiredViewAsType(source,R.id.et_userCompany,"field 'et_userCompany'",EditText.class);
    View findRequiredView3 = Utils.findRequiredView(source,R.id.iv_userIco,"field 'iv_userIco' and method 'onclick'");
    target.iv_userIco = Utils.castView(findRequiredView3,R.id.iv_userIco,"field 'iv_userIco'",ImageView.class);
    ivUserIcoView = findRequiredView3;
    findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.et_userIntro = Utils.findRequiredViewAsType(source,R.id.et_userIntro,"field 'et_userIntro'",EditText.class);
    // Submit has no field on the activity, only a click listener.
    View findRequiredView4 = Utils.findRequiredView(source,R.id.btn_smrz,"method 'onclick'");
    btnSmrzView = findRequiredView4;
    findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SmrzActivity target = this.target;
    // A second unbind throws instead of failing later on the null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_userName = null;
    target.tv_userSex = null;
    target.tv_userBirthday = null;
    target.et_userCompany = null;
    target.iv_userIco = null;
    target.et_userIntro = null;
    // Removing the listeners stops these views from holding a reference to the activity.
    this.tvUserSexView.setOnClickListener(null);
    this.tvUserSexView = null;
    this.tvUserBirthdayView.setOnClickListener(null);
    this.tvUserBirthdayView = null;
    this.ivUserIcoView.setOnClickListener(null);
    this.ivUserIcoView = null;
    this.btnSmrzView.setOnClickListener(null);
    this.btnSmrzView = null;
  }

}
