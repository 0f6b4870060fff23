/*
 * Popup for a photo with delete, find and cancel rows, built on CorePopUtil with the
 * view_pop_photos_choice layout. Every row dismisses the popup first and then calls its matching
 * method on the interface registered through setPopClick, cancel included.
 */
package com.lannevan.hengtong.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lannevan.hengtong.R;

public class PhotosPopUtil extends CorePopUtil{
    private LinearLayout popBg,deleteLayout,findLayout,cancelLayout;
    private PopClickInterface clickInterface;

    public PhotosPopUtil(View parentView, Context context) {
        super(parentView, context, R.layout.view_pop_photos_choice);
    }

    @Override
    public void initLayout(View view, Context context) {
        popBg = view.findViewById(R.id.ll_pop_bg);
        deleteLayout = view.findViewById(R.id.ll_pop_photo_delete);
        findLayout = view.findViewById(R.id.ll_pop_photo_find);
        cancelLayout = view.findViewById(R.id.ll_pop_photo_cancel);

        // An alpha of 80 out of 255 leaves the background about 31% opaque.
        popBg.getBackground().setAlpha(80);
        deleteLayout.setOnClickListener(new popItemClick());
        findLayout.setOnClickListener(new popItemClick());
        cancelLayout.setOnClickListener(new popItemClick());
    }

    /**
     * This is required before any row is tapped, because onClick uses clickInterface without
     * checking for null.
     */
    public void setPopClick(PopClickInterface popClickInterface){
        this.clickInterface = popClickInterface;
    }

    private class popItemClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // Dispatch is by view id, so the order of the cases does not matter, and an unknown id
            // is ignored.
            switch (view.getId()){
                case R.id.ll_pop_photo_delete:
                    dismissPop();
                    clickInterface.popDelete();
                    break;
                case R.id.ll_pop_photo_cancel:
                    dismissPop();
                    clickInterface.popCancel();
                    break;
                case R.id.ll_pop_photo_find:
                    dismissPop();
                    clickInterface.popFind();
                    break;
            }
        }
    }

    public interface PopClickInterface{
        void popDelete();
        void popFind();
        void popCancel();
    }

}
