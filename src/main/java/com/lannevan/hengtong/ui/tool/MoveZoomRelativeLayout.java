/*
 * A RelativeLayout that the user can move with one finger. A press picks the mode from where it
 * lands: the outer fifth of the width or height on any side selects zoom mode, and anything else
 * selects drag mode. That mode then governs every move event until the next press. In drag mode
 * each move turns the finger's offset from the press point into new top-left margins. Screen size
 * is read once, by the attribute-set constructor.
 */
package com.lannevan.hengtong.ui.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MoveZoomRelativeLayout extends RelativeLayout {

    /**
     * Edge positions captured at each press and after each drag step.
     */
    private int left;
    private Context context;
    private int right;
    private int top;
    private int bottom;
    //屏幕宽高
    private int screenwidth;
    private int screenheight;
    //触摸事件类型
    private int TOUCHMODE = 0;
    /**
     * 平移0
     */
    private int DRAGMODE = 0;
    /**
     * 缩放1
     */
    private int ZOOMMODE = 1;
    private float premoveX;
    private float premoveY;
    private boolean disallowtouch;
    private float oldrawX;
    private float oldrawY;
    private float oldX;
    private float oldY;
    private int mwidth;
    private int mheight;

    public MoveZoomRelativeLayout(Context context) {
        super(context);
    }

    public MoveZoomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    /**
     * 初始化
     */
    private void init() {
        //获取屏幕宽高
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenwidth = displayMetrics.widthPixels;
        screenheight = displayMetrics.heightPixels;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //禁止触碰
        if (!disallowtouch) {
            mwidth = getWidth();
            mheight = getHeight();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //记录按下时的位置
                    oldX = event.getX();
                    oldrawX = event.getRawX();
                    oldY = event.getY();
                    oldrawY = event.getRawY();
                    // 靠近边缘按下为缩放，中间区域为平移
                    if (oldX < mwidth * 0.2 || oldX > mwidth * 0.8 || oldY < mheight * 0.2 || oldY > mheight * 0.8) {
                        // Example: with width 500 and height 300, a press at x 90 is below 100 and
                        // selects zoom mode. A press at x 250, y 150 lies inside 100..400 by
                        // 60..240 and selects drag mode.
                        TOUCHMODE = ZOOMMODE;
                    } else {
                        TOUCHMODE = DRAGMODE;
                    }

                    left = getLeft();
                    right = getRight();
                    top = getTop();
                    bottom = getBottom();
                    break;
                case MotionEvent.ACTION_MOVE:
                    //平移
                    if (TOUCHMODE == DRAGMODE) {
                        float neweventX = event.getX();
                        float neweventY = event.getY();
                        // Offsets are measured from the press point in the view's own coordinates
                        // and truncated to whole pixels. For example, a press at x 120 and a move
                        // to 133.7 give xx 13.
                        int xx = (int) (neweventX - oldX);
                        int xy = (int) (neweventY - oldY);
                        Log.i("TAG", "onTouchEvent: drag" + xx + ";" + xy);
                        RelativeLayout.LayoutParams lp = (LayoutParams) getLayoutParams();
                        // The offset is added to the current position and written as the left and
                        // top margins, with the right and bottom margins set to 0. The cast
                        // requires the layout params to be RelativeLayout ones.
                        lp.setMargins(getLeft() + xx, getTop() + xy, 0, 0);
                        setLayoutParams(lp);
                        left = getLeft();
                        right = getRight();
                        top = getTop();
                        bottom = getBottom();
                    }
                    //缩放
                    if (TOUCHMODE == ZOOMMODE) {
                        event.getRawX();
                        event.getRawY();
                    }
                    break;
            }
        }
        // Every event is reported as consumed, even when touch is disallowed, so the touch stream
        // keeps coming to this view and does not pass to views beneath it.
        return true;
    }
}
