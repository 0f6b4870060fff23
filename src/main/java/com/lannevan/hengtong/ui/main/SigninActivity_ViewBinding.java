/*
 * Connects SigninActivity's view fields to the views of its layout and sends clicks on the sign-in
 * row to the activity's onclick handler. The constructor looks up each view by id in a source
 * view, which is the window's decor view by default, and stores it on the target. unbind later
 * sets those fields to null and removes the click listener. Each instance binds one target, and
 * unbind may run only once per instance.
 */
package com.lannevan.hengtong.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.utils.RecyclerViewUtil;
import com.lannevan.hengtong.utils.WebViewutil;

public class SigninActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private SigninActivity target;

  /**
   * Kept apart from the target's field so that unbind can still remove the click listener after
   * the target's fields are set to null.
   */
  private View llSignin;

  public SigninActivity_ViewBinding(SigninActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SigninActivity_ViewBinding(final SigninActivity target, View source) {
    this.target = target;

    View view;
    target.tv_userIntegral = Utils.findRequiredViewAsType(source, R.id.tv_userIntegral, "field 'tv_userIntegral'", TextView.class);
    target.tv_signinCount = Utils.findRequiredViewAsType(source, R.id.tv_signinCount, "field 'tv_signinCount'", TextView.class);
    // The row is fetched once as a plain View because it serves both the ll_signin field and the
    // click handler; the cast on the next line checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_signin, "field 'll_signin' and method 'onclick'");
    target.ll_signin = Utils.castView(view, R.id.ll_signin, "field 'll_signin'", LinearLayout.class);
    llSignin = view;
    // The debouncing listener passes the clicked row on to target.onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.iv_signin = Utils.findRequiredViewAsType(source, R.id.iv_signin, "field 'iv_signin'", ImageView.class);
    target.tv_signinOne = Utils.findRequiredViewAsType(source, R.id.tv_signinOne, "field 'tv_signinOne'", TextView.class);
    target.tv_dayOne = Utils.findRequiredViewAsType(source, R.id.tv_dayOne, "field 'tv_dayOne'", TextView.class);
    target.tv_signinTwo = Utils.findRequiredViewAsType(source, R.id.tv_signinTwo, "field 'tv_signinTwo'", TextView.class);
    target.tv_dayTwo = Utils.findRequiredViewAsType(source, R.id.tv_dayTwo, "field 'tv_dayTwo'", TextView.class);
    target.tv_signinThree = Utils.findRequiredViewAsType(source, R.id.tv_signinThree, "field 'tv_signinThree'", TextView.class);
    target.tv_dayThree = Utils.findRequiredViewAsType(source, R.id.tv_dayThree, "field 'tv_dayThree'", TextView.class);
    target.tv_signinFour = Utils.findRequiredViewAsType(source, R.id.tv_signinFour, "field 'tv_signinFour'", TextView.class);
    target.tv_dayFour = Utils.findRequiredViewAsType(source, R.id.tv_dayFour, "field 'tv_dayFour'", TextView.class);
    target.tv_signinFive = Utils.findRequiredViewAsType(source, R.id.tv_signinFive, "field 'tv_signinFive'", TextView.class);
    target.tv_dayFive = Utils.findRequiredViewAsType(source, R.id.tv_dayFive, "field 'tv_dayFive'", TextView.class);
    target.mrv_like = Utils.findRequiredViewAsType(source, R.id.mrv_like, "field 'mrv_like'", RecyclerViewUtil.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebViewutil.class);
  }

  @Override
  public void unbind() {
    SigninActivity target = this.target;
    // Because target is cleared on the first call, a second unbind call fails this check and
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_userIntegral = null;
    target.tv_signinCount = null;
    target.ll_signin = null;
    target.iv_signin = null;
    target.tv_signinOne = null;
    target.tv_dayOne = null;
    target.tv_signinTwo = null;
    target.tv_dayTwo = null;
    target.tv_signinThree = null;
    target.tv_dayThree = null;
    target.tv_signinFour = null;
    target.tv_dayFour = null;
    target.tv_signinFive = null;
    target.tv_dayFive = null;
    target.mrv_like = null;
    target.mWebView = null;

    // The listener is removed through the saved view because the target's field was set to null
    // just above; the anonymous listener holds a reference to the activity.
    llSignin.setOnClickListener(null);
    llSignin = null;
  }
}
