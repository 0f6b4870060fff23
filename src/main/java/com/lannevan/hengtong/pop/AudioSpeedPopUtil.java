/*
 * Popup with five speed options and a cancel button, built on CorePopUtil with the pop_audio_speed
 * layout. initLayout binds the views and attaches a listener to each one. A tap on an option
 * dismisses the popup and then calls the matching popSpeedN method on the interface registered
 * through setPopClick; cancel only dismisses.
 */
package com.lannevan.hengtong.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevan.hengtong.R;

public class AudioSpeedPopUtil extends CorePopUtil {

    private LinearLayout popBg;
    private TextView tv_speed1_button, tv_speed2_button, tv_speed3_button,
            tv_speed4_button, tv_speed5_button, tv_cancel_button;
    private PopClickInterface clickInterface;

    public AudioSpeedPopUtil(View parentView, Context context) {
        super(parentView, context, R.layout.pop_audio_speed);
    }

    @Override
    public void initLayout(View view, Context context) {
        popBg = view.findViewById(R.id.ll_pop_bg);
        tv_speed1_button = view.findViewById(R.id.tv_speed1_button);
        tv_speed2_button = view.findViewById(R.id.tv_speed2_button);
        tv_speed3_button = view.findViewById(R.id.tv_speed3_button);
        tv_speed4_button = view.findViewById(R.id.tv_speed4_button);
        tv_speed5_button = view.findViewById(R.id.tv_speed5_button);
        tv_cancel_button = view.findViewById(R.id.tv_cancel_button);

        // setAlpha takes 0 to 255, so 80 makes the background roughly 31% opaque (80/255).
        popBg.getBackground().setAlpha(80);
        tv_speed1_button.setOnClickListener(new popItemClick());
        tv_speed2_button.setOnClickListener(new popItemClick());
        tv_speed3_button.setOnClickListener(new popItemClick());
        tv_speed4_button.setOnClickListener(new popItemClick());
        tv_speed5_button.setOnClickListener(new popItemClick());
        tv_cancel_button.setOnClickListener(new popItemClick());
    }

    /**
     * This must be called before the user can tap a speed option, because the click handler calls
     * clickInterface without a null check.
     */
    public void setPopClick(PopClickInterface popClickInterface) {
        this.clickInterface = popClickInterface;
    }

    private class popItemClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_speed1_button:
                    // Dismissing first means the callback runs with this popup already closed.
                    dismissPop();
                    clickInterface.popSpeed1();
                    break;
                case R.id.tv_speed2_button:
                    dismissPop();
                    clickInterface.popSpeed2();
                    break;
                case R.id.tv_speed3_button:
                    dismissPop();
                    clickInterface.popSpeed3();
                    break;
                case R.id.tv_speed4_button:
                    dismissPop();
                    clickInterface.popSpeed4();
                    break;
                case R.id.tv_speed5_button:
                    dismissPop();
                    clickInterface.popSpeed5();
                    break;
                // Cancel is the only button that dismisses without notifying the caller, which is
                // why PopClickInterface has no cancel method.
                case R.id.tv_cancel_button:
                    dismissPop();
                    break;
            }
        }
    }

    /**
     * Nothing here ties popSpeed1 to popSpeed5 to actual playback rates; that mapping lies with
     * the implementer.
     */
    public interface PopClickInterface {
        void popSpeed1();

        void popSpeed2();

        void popSpeed3();

        void popSpeed4();

        void popSpeed5();
    }

}
