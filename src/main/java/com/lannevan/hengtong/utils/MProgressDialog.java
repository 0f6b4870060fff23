/*
 * Wraps one lazily built loading dialog that shows a spinning bar above a message and cannot be
 * cancelled by the user. The first show call creates the Dialog with that call's context and keeps
 * it. Later calls only update the text and show the dialog again if it is hidden, so one instance
 * serves one screen. dismissDialog hides the dialog but keeps the object for reuse.
 */
package com.lannevan.hengtong.utils;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevan.hengtong.R;

public class MProgressDialog {

    private Dialog progressDialog;
    private TextView textView;
    final int pid = 1000001;

    public void show(Context mContext) {
        showMsg(mContext, "");
    }

    public void show(Context mContext, String showMsg) {
        showMsg(mContext, showMsg);
    }

    private void showMsg(Context mContext, String showMsg) {
        // The context of the first call stays inside the Dialog, and contexts passed later are
        // ignored.
        if (progressDialog == null) {
            progressDialog = new Dialog(mContext, R.style.MProgressDialog);
            // Neither a touch outside nor, with setCancelable(false) below, the back key closes
            // it. Only dismissDialog does.
            progressDialog.setCanceledOnTouchOutside(false);
            ProgressBar progressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleInverse);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.view_progressbar_custom);
            progressBar.setIndeterminateDrawable(drawable);
            progressBar.setId(pid);
            textView = new TextView(mContext);
            textView.setTextColor(Color.parseColor("#ff6d32"));
            textView.setTextSize(16f);
            if ("".equals(showMsg)) {
                textView.setText("正在加载...");
            } else {
                textView.setText(showMsg);
            }

            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setBackgroundResource(R.drawable.view_progress_dialog_bg);
            android.widget.RelativeLayout.LayoutParams progressLayoutParams = new android.widget.RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            progressLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            // The vertical, centred LinearLayout holds the bar at index 0 and the text at index 1,
            // so the message sits under the spinner.
            linearLayout.addView(progressBar, 0, progressLayoutParams);
            android.widget.RelativeLayout.LayoutParams textLayoutParams = new android.widget.RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            textLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textLayoutParams.addRule(RelativeLayout.BELOW, android.R.id.progress);
            linearLayout.addView(textView, 1, textLayoutParams);
            progressBar.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setContentView(linearLayout);

        }
      // Runs on every call so a reused dialog shows the new message. An empty message falls back
      // to the default loading text.
      if ("".equals(showMsg)) {
            textView.setText("正在加载...");
        } else {
            textView.setText(showMsg);
        }
       // Guards against showing an already visible dialog a second time.
       if (!progressDialog.isShowing()) {
           progressDialog.show();
       }
    }

    /**
     * textView exists only after the first show, so calling this earlier throws a
     * NullPointerException.
     */
    public void setProgress(String progress){
        textView.setText(progress);
    }

    /**
     * Returns false until show has run once.
     */
    public boolean isShowing() {
        if (progressDialog != null) {
            return progressDialog.isShowing();
        } else
            return false;
    }


    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
