/*
 * Shows a popup with camera, local and cancel rows, and reports the chosen row to the
 * PopClickInterface set by setPopClick. initLayout finds the rows, dims the background and gives
 * each row its own popItemClick, which dismisses the popup and then calls the matching callback.
 */
package com.lannevan.hengtong.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lannevan.hengtong.R;

public class VideoPopUtil extends CorePopUtil {
    private LinearLayout popBg;
    private LinearLayout cameraLayout;
    private LinearLayout localLayout;
    private LinearLayout cancelLayout;

    private PopClickInterface clickInterface;
    public VideoPopUtil(View rootView, Context context) {
        super(rootView, context, R.layout.view_pop_video_choice);
    }

    @Override
    public void initLayout(View rootView,Context context) {
        popBg = (LinearLayout) rootView.findViewById(R.id.ll_pop_bg);
        cameraLayout = (LinearLayout) rootView.findViewById(R.id.ll_pop_video_camera);
        localLayout = (LinearLayout) rootView.findViewById(R.id.ll_pop_video_local);
        cancelLayout = (LinearLayout) rootView.findViewById(R.id.ll_pop_video_cancel);

        // Drawable alpha runs from 0 to 255, so 80 leaves the background about a third opaque.
        popBg.getBackground().setAlpha(80);

        cameraLayout.setOnClickListener(new popItemClick());
        localLayout.setOnClickListener(new popItemClick());
        cancelLayout.setOnClickListener(new popItemClick());
    }
    private class popItemClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Rows are told apart by view id, and an id not listed here does nothing. dismissPop
            // runs before each callback, and setPopClick must have been called before any click,
            // because clickInterface is used directly.
            switch (v.getId()){
                case R.id.ll_pop_video_camera:
                    dismissPop();
                    clickInterface.popCamera();
                    break;
                case R.id.ll_pop_video_local:
                    dismissPop();
                    clickInterface.popLocal();
                    break;
                case R.id.ll_pop_video_cancel:
                    dismissPop();
                    clickInterface.popCancel();
                    break;
            }
        }
    }

    public interface PopClickInterface{
        void popCamera();
        void popLocal();
        void popCancel();
    }
    public void setPopClick(PopClickInterface clickInterfaceData){
        clickInterface =clickInterfaceData;
    }
}
