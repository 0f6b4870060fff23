/*
 * Popup with two choices and a cancel row, built on CorePopUtil with the view_pop_sex_choice
 * layout. A tap dismisses the popup and reports to the interface set through setPopClick. Both
 * choices arrive through one popSex method that carries a numeric id and a display string.
 */
package com.lannevan.hengtong.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lannevan.hengtong.R;

public class SexPopUtil extends CorePopUtil {
    private LinearLayout popBg,manLayout,womanLayout,cancelLayout;
    private PopClickInterface clickInterface;

    public SexPopUtil(View parentView, Context context) {
        super(parentView, context, R.layout.view_pop_sex_choice);
    }

    @Override
    public void initLayout(View view, Context context) {
        popBg = view.findViewById(R.id.ll_pop_bg);
        manLayout = view.findViewById(R.id.ll_pop_photo_man);
        womanLayout = view.findViewById(R.id.ll_pop_photo_woman);
        cancelLayout = view.findViewById(R.id.ll_pop_photo_cancel);

        // An alpha of 80 out of 255 leaves the background roughly 31% opaque.
        popBg.getBackground().setAlpha(80);
        manLayout.setOnClickListener(new popItemClick());
        womanLayout.setOnClickListener(new popItemClick());
        cancelLayout.setOnClickListener(new popItemClick());
    }

    /**
     * Set this before showing the popup, because every click branch calls clickInterface without a
     * check.
     */
    public void setPopClick(PopClickInterface popClickInterface){
        this.clickInterface = popClickInterface;
    }

    private class popItemClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.ll_pop_photo_man:
                    dismissPop();
                    // Both an id and a label are passed, 1 with "男" here and 2 with "女" below, so
                    // callers can store the number and show the text.
                    clickInterface.popSex(1,"男");
                    break;
                case R.id.ll_pop_photo_cancel:
                    dismissPop();
                    clickInterface.popCancel();
                    break;
                case R.id.ll_pop_photo_woman:
                    dismissPop();
                    clickInterface.popSex(2,"女");
                    break;
            }
        }
    }

    public interface PopClickInterface{
        void popSex(int sexId,String sexName);
        void popCancel();
    }

}
