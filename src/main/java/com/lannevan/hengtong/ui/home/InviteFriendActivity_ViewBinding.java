/*
 * Connects InviteFriendActivity to its layout. It looks up the rule text view and the scroll view
 * into the activity's fields, and routes clicks on the rule, record and two share buttons to the
 * activity's onclick. Each view with a listener is also kept in a field so unbind can detach it.
 * Every lookup is required, so the layout must already be set; unbind undoes the binding once.
 */
package com.lannevan.hengtong.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.lannevan.hengtong.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
    private InviteFriendActivity target;

    private View viewBtnInviteRule;
    private View viewBtnInviteRecord;
    private View viewBtnShareWx;
    private View viewBtnSharePyq;

    public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
        // With no view given, it searches the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public InviteFriendActivity_ViewBinding(InviteFriendActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting this description when the id is
        // not in the layout.
        view = Utils.findRequiredView(source, R.id.btn_invite_rule, "field 'btn_invite_rule' and method 'onclick'");
        target.btn_invite_rule = Utils.castView(view, R.id.btn_invite_rule, "field 'btn_invite_rule'", TextView.class);
        viewBtnInviteRule = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // posted back, so rapid taps reach onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", DiscreteScrollView.class);

        view = Utils.findRequiredView(source, R.id.btn_invite_record, "method 'onclick'");
        viewBtnInviteRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_shareWx, "method 'onclick'");
        viewBtnShareWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sharePyq, "method 'onclick'");
        viewBtnSharePyq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteFriendActivity target = this.target;
        // A second call throws, because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btn_invite_rule = null;
        target.mScrollView = null;

        // Clearing the listeners drops the anonymous classes' references back to the activity.
        viewBtnInviteRule.setOnClickListener(null);
        viewBtnInviteRule = null;
        viewBtnInviteRecord.setOnClickListener(null);
        viewBtnInviteRecord = null;
        viewBtnShareWx.setOnClickListener(null);
        viewBtnShareWx = null;
        viewBtnSharePyq.setOnClickListener(null);
        viewBtnSharePyq = null;
    }
}
