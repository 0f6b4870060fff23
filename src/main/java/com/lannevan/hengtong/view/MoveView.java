/*
 * ImageView the user drags with a finger, which on release snaps to one of eleven rows and to a
 * column edge. The first touch down stores the view's start X in x1[5] and its start Y in viewY.
 * Moves keep the view centered under the finger. On release, Y snaps to a row of height
 * CfshdlActivity.h and X to an edge from x1[0..4]. While isRestoration is true, a drop whose right
 * edge reaches x1[5] sends the view back to its start. setX(float[]) must supply at least six
 * entries before the first touch.
 */
package com.lannevan.hengtong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.lannevan.hengtong.ui.tool.CfshdlActivity;

/**
 * 可拖动的自定义View，松开后吸附到对应的区间和资产位置
 */

public class MoveView extends ImageView {

    private boolean isRestoration = true;//是否立即恢复位置  默认恢复
    boolean isFirst = true;//只有首次才取最初始的位置

    public MoveView(Context context) {
        this(context, null);
    }

    public MoveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public MoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Turns off returning to the start, stops the first touch from recording a start position, and
     * lets the ImageView handle events as well.
     */
    public void setRestoration() {
        isRestoration = false;
        isFirst = false;
    }

    float viewY;
    private float[] x1;
    private int x, y;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        x = (int) event.getX();
        y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isFirst) {
                    // x1 is the array passed to setX(float[]), so this write changes the caller's
                    // array.
                    x1[5] = getX();
                    isFirst = false;
                    viewY = getY();
                }
                break;
            case MotionEvent.ACTION_MOVE://移动时
                float translationX = getTranslationX();
                // Event coordinates are relative to the view; adding its layout position and
                // translation gives the parent position, and subtracting half the size (integer
                // division) centers the view on the finger.
                setX(x + getLeft() + translationX - getWidth() / 2);
                setY(y + getTop() + getTranslationY() - getHeight() / 2);
                break;
            case MotionEvent.ACTION_UP://松下时
                //判定是那个区间
                float dongtaiY = CfshdlActivity.Y - (CfshdlActivity.h * 5);
                for (int i = 0; i < 11; i++) {
                    if (i == 0) {
                        // Rows are chosen by the view's vertical center: with dongtaiY = 350, h =
                        // 50 and getY() = 420, the center 445 falls in [400, 450), so i = 1 and Y
                        // snaps to 400; a center at 900 or below matches no row and Y is left as
                        // is.
                        if ((getY() + CfshdlActivity.h / 2) < (CfshdlActivity.h + dongtaiY)) {
                            setY(dongtaiY);
                            break;
                        }
                    } else {
                        if ((getY() + CfshdlActivity.h / 2) >= (CfshdlActivity.h * i + dongtaiY) && (getY() + CfshdlActivity.h / 2) < (CfshdlActivity.h * (i + 1) + dongtaiY)) {
                            setY(CfshdlActivity.h * i + dongtaiY);
                            break;
                        }
                    }
                }
                //判定是那个资产
                if (getX() + getWidth() / 2 < x1[1]) {
                    setX(x1[0]);
                }
                if (getX() + getWidth() / 2 >= x1[1] & getX() + getWidth() / 2 < x1[2]) {
                    setX(x1[1]);
                }
                if (getX() + getWidth() / 2 >= x1[2] & getX() + getWidth() / 2 < x1[3]) {
                    setX(x1[2]);
                }
                if (getX() + getWidth() / 2 >= x1[3] & getX() + getWidth() / 2 < x1[4]) {
                    setX(x1[3]);
                }
                if (getX() + getWidth() / 2 >= x1[4] & (getX() - getWidth() / 2) < x1[4]) {
                    setX(x1[4]);
                }
                // Beyond x1[4] by more than half a width but still less than one width from it,
                // the view is placed one width to the right of x1[4].
                if ((getX() - getWidth() / 2) > x1[4] & getX() < x1[4] + getWidth()) {
                    setX(x1[4] + getWidth());
                }
                // Returns the view to its recorded start when its right edge reaches x1[5].
                if (isRestoration) {
                    if (getX() + getWidth() >= x1[5]) {
                        setX(x1[5]);
                        setY(viewY);
                    }
                }
                break;
        }
        // With restoration on, every event is consumed here; otherwise the ImageView's own
        // handling also runs.
        if (isRestoration) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Overload of setX that takes column edges rather than a position: entries 0 to 4 are the snap
     * edges and entry 5 is overwritten with the start X.
     */
    public void setX(float[] x2) {
        x1 = x2;
    }
}
