/*
 * Popup offering camera, local picture or cancel, built on CorePopUtil with the
 * view_pop_camera_choice layout. Each of the three rows dismisses the popup and then calls its
 * matching method on the interface set through setPopClick, so cancel is reported to the caller
 * too.
 */
package com.lannevan.hengtong.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lannevan.hengtong.R;

public class CameraPopUtil extends CorePopUtil{
    private LinearLayout popBg,localLayout,cameraLayout,cancelLayout;
    private PopClickInterface clickInterface;

    public CameraPopUtil(View parentView, Context context) {
        super(parentView, context, R.layout.view_pop_camera_choice);
    }

    @Override
    public void initLayout(View view, Context context) {
        popBg = view.findViewById(R.id.ll_pop_bg);
        cameraLayout = view.findViewById(R.id.ll_pop_photo_camera);
        localLayout = view.findViewById(R.id.ll_pop_photo_local);
        cancelLayout = view.findViewById(R.id.ll_pop_photo_cancel);

        // An alpha of 80 out of 255 leaves the background roughly 31% opaque.
        popBg.getBackground().setAlpha(80);
        cameraLayout.setOnClickListener(new popItemClick());
        localLayout.setOnClickListener(new popItemClick());
        cancelLayout.setOnClickListener(new popItemClick());
    }

    /**
     * Register this before the popup can be tapped, because every branch of onClick calls
     * clickInterface without a check.
     */
    public void setPopClick(PopClickInterface popClickInterface){
        this.clickInterface = popClickInterface;
    }

    private class popItemClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // Views are matched by id; any other id falls through the switch and does nothing.
            switch (view.getId()){
                case R.id.ll_pop_photo_camera:
                    dismissPop();
                    clickInterface.popCamera();
                    break;
                case R.id.ll_pop_photo_cancel:
                    dismissPop();
                    clickInterface.popCancel();
                    break;
                case R.id.ll_pop_photo_local:
                    dismissPop();
                    clickInterface.popLocal();
                    break;
            }
        }
    }

    public interface PopClickInterface{
        void popCamera();
        void popLocal();
        void popCancel();
    }

}
