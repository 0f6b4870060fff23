/*
 * ImageView that lets the user draw freehand strokes over its image, each stroke stored with the
 * color id current when it began. A touch down creates a new Path and adds it to the list with
 * that id; later touch events extend the same Path, and draw repaints every stored path after the
 * ImageView's own drawing. Only ids 1, 2 and 3 map to paints, so strokes with any other id,
 * including the default 0 before setPaintSColor is called, are kept but never drawn.
 */
package com.lannevan.hengtong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以画多色线条的手写控件
 */

public class DrawView extends ImageView {
    // 多条path的集合
    private List<PathColor> multiPath;

    // 正准备用的新的path
    private Path pathNew;

    // 记录触摸屏幕时当前位置的X、Y值
    private float touchX;
    private float touchY;

    private Canvas myCanvas;

    private Paint mPaint;

    private Paint paintS1;
    private Paint paintS2;
    private Paint paintS3;

    private int color;

    public DrawView(Context context) {
        super(context);
        multiPath = new ArrayList<PathColor>();
        init();
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        multiPath = new ArrayList<PathColor>();
        init();
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        multiPath = new ArrayList<PathColor>();
        init();
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        multiPath = new ArrayList<PathColor>();
        init();
    }

    /**
     * Builds three 2px anti-aliased stroke paints, one for each color id 1 to 3.
     */
    private void init() {
        paintS1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintS1.setStyle(Paint.Style.STROKE);
        paintS1.setStrokeWidth(2f);
        paintS1.setColor(Color.parseColor("#D7B177"));

        paintS2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintS2.setStyle(Paint.Style.STROKE);
        paintS2.setStrokeWidth(2f);
        paintS2.setColor(Color.parseColor("#487cbb"));

        paintS3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintS3.setStyle(Paint.Style.STROKE);
        paintS3.setStrokeWidth(2f);
        paintS3.setColor(Color.parseColor("#f9743f"));


    }

    public void draw(Canvas canvas) {
        super.draw(canvas);

        // 画多条path
        drawMultiPath(canvas);
    }

    /**
     * Affects only strokes started after this call; stored strokes keep their id.
     */
    public void setPaintSColor(int color) {
        this.color = color;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();

        /**
         * 对当前触摸的动作进行分类
         */
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 如果是开始触摸（落笔）新建path，并设置初始位置，多条path存入集合中，为重画做准备
            pathNew = new Path();
            pathNew.reset();// 重置path
            pathNew.moveTo(touchX, touchY);// 设置path的起点为当前位置
            // The list holds the same Path object that later events extend, so the stroke grows on
            // redraw without being added again.
            multiPath.add(new PathColor(pathNew, color));
        }

        /**
         * 触摸点坐标之和的绝对值大于20时，将当前点连接到path上
         */
        if (Math.abs(touchX + touchY) > 20) {
            // Example: a touch at (5, 10) sums to 15, so that point is not joined to the path.
            pathNew.lineTo(touchX, touchY);// 设置path的连接轨迹，即将path绘制成曲线
        }

        // 刷新
        invalidate();
        // Keeps a scrolling parent from taking over the gesture while the user draws.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    // 画多条path
    private void drawMultiPath(Canvas mcanvas) {
        if (mcanvas == null) {
            return;
        }

        for (PathColor p : multiPath) {
            int colorId = p.getColorId();
            switch (colorId) {
                case 1:
                    mcanvas.drawPath(p.getPath(), paintS1);
                    break;
                case 2:
                    mcanvas.drawPath(p.getPath(), paintS2);
                    break;
                case 3:
                    mcanvas.drawPath(p.getPath(), paintS3);
                    break;
                // Paths with an unknown id are skipped without drawing.
                default:
                    break;
            }

        }
    }
}
