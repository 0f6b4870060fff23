/*
 * Popup for picking one of two video options or cancelling, built on CorePopUtil with the
 * view_pop_video_qxd_choice layout. Each row dismisses the popup and then reports to the interface
 * set through setPopClick. The two option rows share popVideoQxd and differ only in the type
 * number they pass.
 */
package com.lannevan.hengtong.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lannevan.hengtong.R;

public class QxdPopUtil extends CorePopUtil {

    private LinearLayout popBg,videoBq,videoGq,cancelBtn;
    private PopClickInterface clickInterface;

    public QxdPopUtil(View parentView, Context context) {
        super(parentView, context, R.layout.view_pop_video_qxd_choice);
    }

    @Override
    public void initLayout(View view, Context context) {
        popBg = (LinearLayout) view.findViewById(R.id.ll_pop_bg);
        videoBq = (LinearLayout) view.findViewById(R.id.ll_video_bq);
        videoGq = (LinearLayout) view.findViewById(R.id.ll_video_gq);
        cancelBtn = (LinearLayout) view.findViewById(R.id.ll_video_cancel);

        // An alpha of 80 out of 255 leaves the background about 31% opaque.
        popBg.getBackground().setAlpha(80);
        videoBq.setOnClickListener(new popItemClick());
        videoGq.setOnClickListener(new popItemClick());
        cancelBtn.setOnClickListener(new popItemClick());
    }

    /**
     * Set this before the popup is tapped, because every branch calls clickInterface without a
     * check.
     */
    public void setPopClick(PopClickInterface popClickInterface){
        this.clickInterface = popClickInterface;
    }

    private class popItemClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // ll_video_bq maps to type 1 and ll_video_gq to type 2, as noted on popVideoQxd, so
            // callers branch on that number.
            switch (view.getId()){
                case R.id.ll_video_bq:
                    dismissPop();
                    clickInterface.popVideoQxd(1);
                    break;
                case R.id.ll_video_gq:
                    dismissPop();
                    clickInterface.popVideoQxd(2);
                    break;
                case R.id.ll_video_cancel:
                    dismissPop();
                    clickInterface.popCancel();
                    break;
            }
        }
    }

    public interface PopClickInterface{
        void popVideoQxd(int type);//1:清晰，2：高清
        void popCancel();
    }
}
