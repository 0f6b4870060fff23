/*
 * Wires the views of AddChapterActivity to its fields and click handler. The constructor looks up
 * each id in the source view, casts it to the field's type and stores it in the target; the three
 * image buttons and the submit button route clicks to target.onclick. unbind reverses this by
 * clearing the fields and removing the listeners.
 */
package com.lannevan.hengtong.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.hengtong.R;

public class AddChapterActivity_ViewBinding implements Unbinder {
    private AddChapterActivity target;

    private View scypView;
    private View scspView;
    private View scpptView;
    private View chapterButtonView;

    public AddChapterActivity_ViewBinding(AddChapterActivity target) {
        // With no source given, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AddChapterActivity_ViewBinding(final AddChapterActivity target, View source) {
        this.target = target;

        target.et_ktxjbt = Utils.findRequiredViewAsType(source, R.id.et_ktxjbt, "field 'et_ktxjbt'", EditText.class);
        target.et_ypwjbt = Utils.findRequiredViewAsType(source, R.id.et_ypwjbt, "field 'et_ypwjbt'", EditText.class);
        // Each clickable view is also kept here so unbind can remove its listener; the submit
        // button has no field on the target and is reachable only this way.
        View view = Utils.findRequiredView(source, R.id.iv_scyp, "field 'iv_scyp' and method 'onclick'");
        target.iv_scyp = Utils.castView(view, R.id.iv_scyp, "field 'iv_scyp'", ImageView.class);
        scypView = view;
        // The debouncing listener passes the clicked view on, so onclick tells the buttons apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.et_spwjbt = Utils.findRequiredViewAsType(source, R.id.et_spwjbt, "field 'et_spwjbt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_scsp, "field 'iv_scsp' and method 'onclick'");
        target.iv_scsp = Utils.castView(view, R.id.iv_scsp, "field 'iv_scsp'", ImageView.class);
        scspView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scppt, "field 'iv_scppt' and method 'onclick'");
        target.iv_scppt = Utils.castView(view, R.id.iv_scppt, "field 'iv_scppt'", ImageView.class);
        scpptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_chapter, "method 'onclick'");
        chapterButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddChapterActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_ktxjbt = null;
        target.et_ypwjbt = null;
        target.iv_scyp = null;
        target.et_spwjbt = null;
        target.iv_scsp = null;
        target.iv_scppt = null;

        scypView.setOnClickListener(null);
        scypView = null;
        scspView.setOnClickListener(null);
        scspView = null;
        scpptView.setOnClickListener(null);
        scpptView = null;
        chapterButtonView.setOnClickListener(null);
        chapterButtonView = null;
    }
}
