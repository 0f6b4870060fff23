/*
 * Hosts a full-screen screen where five MoveViews and a line sit over a FrameLayout, which shows
 * an SRFragment picked from a three-button menu. n1 shows or hides the menu buttons b1 to b3, and
 * the `open` flag tracks that state. Picking an option hides the menu and swaps in a new
 * SRFragment that carries the option number and the array of recorded x positions. On every
 * resume, a background thread records the views' positions and hands them to each MoveView, then
 * loads option 1 on the main thread. Double-clicking any MoveView toggles it between full and half
 * opacity.
 */
package com.lannevan.hengtong.ui.tool;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperFragmentActivity;
import com.lannevan.hengtong.fragment.tool.SRFragment;
import com.lannevan.hengtong.ui.main.TwjsWebActivity;
import com.lannevan.hengtong.view.DoubleClickListener;
import com.lannevan.hengtong.view.MoveView;

public class CfshdlActivity extends SuperFragmentActivity {

    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.n1)
    ImageView n1;//展开/收起菜单
    @BindView(R.id.b1)
    ImageView b1;
    @BindView(R.id.b2)
    ImageView b2;
    @BindView(R.id.b3)
    ImageView b3;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.caifu)
    MoveView caifu;
    @BindView(R.id.shouru)
    MoveView shouru;
    @BindView(R.id.zhichu)
    MoveView zhichu;
    @BindView(R.id.zichan)
    MoveView zichan;
    @BindView(R.id.fuzhai)
    MoveView fuzhai;

    private String typeStr="6";//跳转TwjsWebActivity时的type标识

    /**
     * Six slots: 0 to 4 hold caifu, shouru, zhichu, zichan and fuzhai in that order, and 5 holds
     * line. The slots stay zero until the onResume thread fills them, so a b1 to b3 click in the
     * first 500 ms hands zeros to the fragment.
     */
    private float[] x;//各MoveView及line的x坐标
    /**
     * True only while b1 to b3 are visible; every branch that hides them also sets it back to
     * false.
     */
    private boolean open;

    /**
     * Y and h are static, so the last instance to resume overwrites them; they are written from
     * the onResume background thread.
     */
    public static float Y;//获取caifu的Y坐标
    public static float h;//获取caifu的height

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cfshdl;
    }

    @Override
    protected void initData() {
        super.initData();
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();

        // The menu starts hidden, and the array is recreated empty on each codeLogic run.
        b1.setVisibility(View.GONE);
        b2.setVisibility(View.GONE);
        b3.setVisibility(View.GONE);
        x = new float[6];
        open = false;

        // A single listener instance serves all five views, so isStart is one shared flag. For
        // example, double-clicking caifu dims it, then double-clicking shouru runs the 0.5-to-1
        // branch, leaving shouru at full opacity and caifu still dimmed.
        DoubleClickListener doubleClickListener = new DoubleClickListener() {
            boolean isStart = false;

            @Override
            public void onDoubleClick(View v) {
                isStart = !isStart;
                if (isStart) {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.5f);
                    // A zero duration with fillAfter applies the new opacity at once and keeps it
                    // after the animation ends. The view's own alpha property is not changed.
                    alphaAnimation.setDuration(0);
                    alphaAnimation.setFillAfter(true);
                    v.startAnimation(alphaAnimation);
                } else {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1f);
                    alphaAnimation.setDuration(0);
                    alphaAnimation.setFillAfter(true);
                    v.startAnimation(alphaAnimation);
                }
            }
        };//双击切换透明度
        caifu.setOnClickListener(doubleClickListener);
        shouru.setOnClickListener(doubleClickListener);
        zhichu.setOnClickListener(doubleClickListener);
        zichan.setOnClickListener(doubleClickListener);
        fuzhai.setOnClickListener(doubleClickListener);
    }

    @OnClick({R.id.tv_back, R.id.n1, R.id.b1, R.id.b2, R.id.b3, R.id.btn_twjs})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finishActivity();
                break;
            case R.id.n1:
                // Each tap on n1 flips the menu between shown and hidden.
                open = !open;
                if (open) {
                    b1.setVisibility(View.VISIBLE);
                    b2.setVisibility(View.VISIBLE);
                    b3.setVisibility(View.VISIBLE);
                } else {
                    b1.setVisibility(View.GONE);
                    b2.setVisibility(View.GONE);
                    b3.setVisibility(View.GONE);
                }
                break;
            // Each option first closes the menu, so the new fragment is not covered by the
            // buttons.
            case R.id.b1:
                b1.setVisibility(View.GONE);
                b2.setVisibility(View.GONE);
                b3.setVisibility(View.GONE);
                open = false;
                newFragment(1);
                break;
            case R.id.b2:
                b1.setVisibility(View.GONE);
                b2.setVisibility(View.GONE);
                b3.setVisibility(View.GONE);
                open = false;
                newFragment(2);
                break;
            case R.id.b3:
                b1.setVisibility(View.GONE);
                b2.setVisibility(View.GONE);
                b3.setVisibility(View.GONE);
                open = false;
                newFragment(3);
                break;
            case R.id.btn_twjs://图文介绍
                Bundle bundle = new Bundle();
                bundle.putString("type", typeStr);//跳转到H5页面  跳转值
                startActivity(TwjsWebActivity.class, bundle);
                break;
            default:
                b1.setVisibility(View.GONE);
                b2.setVisibility(View.GONE);
                b3.setVisibility(View.GONE);
                open = false;
                break;
        }
    }

    /**
     * 用于生产fragment的根据不同情况生产不同的
     *
     * @param tag : 传给fragment的id
     */
    private void newFragment(int tag) {
        // Each call builds a fresh SRFragment whose arguments are "x1", the shared position array,
        // and "id", the option number 1, 2 or 3.
        SRFragment srFragment = new SRFragment();
        Bundle temp = new Bundle();
        temp.putFloatArray("x1", x);
        temp.putInt("id", tag);
        srFragment.setArguments(temp);

        // replace removes whatever fragment fl held. Without addToBackStack, the back key does not
        // return to the previous option.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl, srFragment)        //向id为fl的fragment布局框中加载当前fragment
                .commit();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The 500 ms pause is the only thing that orders these reads after layout. No
                    // layout callback is used, so a slower layout would leave zero or stale
                    // positions.
                    Thread.sleep(500);
                    x[0] = caifu.getX();
                    x[1] = shouru.getX();
                    x[2] = zhichu.getX();
                    x[3] = zichan.getX();
                    x[4] = fuzhai.getX();
                    x[5] = line.getX();

                    Y = caifu.getY();
                    h = caifu.getHeight();


                    caifu.setRestoration();
                    shouru.setRestoration();
                    zhichu.setRestoration();
                    zichan.setRestoration();
                    fuzhai.setRestoration();

                    // Every MoveView receives the same six-slot array, which holds all the
                    // positions, not just its own.
                    caifu.setX(x);
                    shouru.setX(x);
                    zhichu.setX(x);
                    zichan.setX(x);
                    fuzhai.setX(x);

                    // The screen always reopens on fragment 1 with the menu closed; the menu may
                    // still show, so it is hidden on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Left or closed meanwhile: the commit would throw; the next resume reloads.
                            if (getSupportFragmentManager().isStateSaved()) {
                                return;
                            }
                            b1.setVisibility(View.GONE);
                            b2.setVisibility(View.GONE);
                            b3.setVisibility(View.GONE);
                            open = false;
                            newFragment(1);
                        }
                    });
                } catch (InterruptedException e) {
                    // An interrupted sleep skips both the position capture and the reload of
                    // fragment 1.
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and runs activityFinish rather than the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        // Other keys go on to the default handling; back runs activityFinish instead.
        return super.onKeyDown(keyCode, event);
    }
}
