/*
 * Base for FragmentActivity pages that host fragments, with the same start-up order as
 * SuperActivity: content view from getLayoutId, ButterKnife binding, entry on the application's
 * activity stack, then initData, codeLogic and the status-bar style. The helpers start or finish
 * pages through the activity field, with a fresh Intent each time and optional slide transitions.
 * The header helpers route btn_back, btn_share and btn_goto clicks to overridable hooks. On
 * destroy the page leaves the stack, and activity results go on to the UMeng share SDK after
 * super.onActivityResult has handled them.
 */
package com.lannevan.hengtong.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.UMShareAPI;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.api.MApplication;
import com.lannevan.hengtong.utils.ToastUtil;

/**
 * 所有有fragment的页面的基类
 */
public abstract class SuperFragmentActivity extends FragmentActivity {

    protected Activity activity;
    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must precede ButterKnife.bind so the bound views exist; initData precedes
        // codeLogic so that activity and intent are set when page logic runs.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        MApplication.getAppManager().addActivity(this); // 添加到activity栈中
        initData();
        codeLogic();
        setStatusBar(); // 统一设置全面屏方式
    }

    /**
     * Subclasses return the layout resource that becomes the content view.
     */
    protected abstract int getLayoutId();

    /**
     * Overrides must call super, or the activity field stays null for finishActivity and the toast
     * helpers.
     */
    protected void initData() {
        this.activity = this;
        // Each start and finish helper below sets a new Intent, so no extras carry over between calls.
        intent = new Intent();
    }

    /**
     * Runs once during onCreate, after initData and before the status bar is styled; empty by
     * default.
     */
    protected void codeLogic() {
    }

    //返回按钮点击
    protected void backActivity() {
        // The default back action just finishes; subclasses override it to change what the
        // btn_back click from setBackBtn does.
        finishActivity();
    }

    //完成按钮点击
    protected void gotoClick() {
    }

    //分享按钮点击
    protected void shareClick() {
    }

    protected void startActivity(Class<? extends Activity> cls, Bundle bundle, boolean isAnim) {
        this.intent = new Intent(this.activity, cls);
        if (bundle != null) {
            this.intent.putExtras(bundle);
        }
        this.startActivity(this.intent);
        // The transition is overridden right after the launch so that the left-in/left-out pair
        // replaces the system animation.
        if (isAnim) {
            //页面进入动画
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
    }

    protected void startActivity(Class<? extends Activity> cls, Bundle bundle) {
        this.intent = new Intent(this.activity, cls);
        if (bundle != null) {
            this.intent.putExtras(bundle);
        }
        this.startActivity(this.intent);
    }

    protected void startActivityClass(String className, int requestCode) {
        try {
            Class cl = Class.forName(className);
            // 0 gives a plain animated start, and any other value starts for a result with that
            // code; with code 3, for example, onActivityResult later sees requestCode 3.
            if (requestCode == 0) {
                startActivity(cl, null, true);
            } else {
                startActivityForResult(cl, null, true, requestCode);
            }
        } catch (Exception ex) {
            // A class that cannot be loaded only leads to a printed stack trace, and no page
            // opens.
            ex.printStackTrace();
        }
    }

    protected void startActivityForResult(Class<? extends Activity> cls, Bundle bundle, boolean isAnim, int requestCode) {
        this.intent = new Intent(this.activity, cls);
        if (bundle != null) {
            this.intent.putExtras(bundle);
        }
        // Results come back to onActivityResult here, which also forwards them to the share SDK.
        this.startActivityForResult(this.intent, requestCode);
        if (isAnim) {
            //页面进入动画
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
    }

    protected void startActivityForResult(Class<? extends Activity> cls, Bundle bundle, int requestCode) {
        this.intent = new Intent(this.activity, cls);
        if (bundle != null) {
            this.intent.putExtras(bundle);
        }
        this.startActivityForResult(this.intent, requestCode);
    }

    protected void finishActivity() {
        this.activity.finish();
    }

    //带退出动画关闭页面
    protected void activityFinish() {
        finishActivity();
        // Applied after finish so that the right-in/right-out pair replaces the default closing
        // animation.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Always reports RESULT_OK; a null bundle still sends back an empty Intent.
     */
    protected void finishActivityForResult(Bundle bundle) {
        this.intent = new Intent();
        if (bundle != null) {
            this.intent.putExtras(bundle);
        }
        // The result carries only the given bundle.
        this.activity.setResult(Activity.RESULT_OK, intent);
        finishActivity();
    }

    protected void activityFinishForResult(Bundle bundle) {
        this.intent = new Intent();
        if (bundle != null) {
            this.intent.putExtras(bundle);
        }
        // The result must be set before finish so that the caller receives it.
        this.activity.setResult(Activity.RESULT_OK, intent);
        finishActivity();
        //页面退出动画
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * 设置标题
     */
    protected void setTitle(String titleStr) {
        // Pages whose layout lacks tv_title are left unchanged.
        TextView tv_title = this.findViewById(R.id.tv_title);
        if (tv_title != null) {
            tv_title.setText(titleStr);
        }
    }

    /**
     * 设置返回按钮
     */
    protected void setBackBtn() {
        LinearLayout backBtn = this.findViewById(R.id.btn_back);
        if (backBtn != null) {
            // Shown and wired only when btn_back exists; clicks call backActivity, so subclass
            // overrides apply.
            backBtn.setVisibility(View.VISIBLE);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backActivity();
                }
            });
        }
    }

    /**
     * 设置分享按钮
     */
    protected void setShareBtn() {
        LinearLayout shareBtn = this.findViewById(R.id.btn_share);
        if (shareBtn != null) {
            // Clicks go to shareClick, which is empty by default.
            shareBtn.setVisibility(View.VISIBLE);
            shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareClick();
                }
            });
        }
    }

    /**
     * 设置完成按钮
     */
    protected void setGotoBtn(String gotoStr) {
        LinearLayout gotoBtn = this.findViewById(R.id.btn_goto);
        TextView gotoTv = this.findViewById(R.id.tv_goto);
        if (gotoBtn != null) {
            gotoTv.setText(gotoStr);
            gotoBtn.setVisibility(View.VISIBLE);
            gotoBtn.setOnClickListener(new View.OnClickListener() {
                // Clicks go to gotoClick, which does nothing unless overridden.
                @Override
                public void onClick(View view) {
                    gotoClick();
                }
            });
        }
    }

    protected void showErrorMsg(String content) {
        Toast mToast = Toast.makeText(activity, content, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 20, 20);
        // On toasts that still have a view, the layout is a LinearLayout with the message TextView
        // at child 0; the warning icon inserted at index 0 sits before the text.
        LinearLayout toastView = (LinearLayout) mToast.getView();
        // 新系统的文字Toast没有视图（getView为null），只显示文字
        if (toastView == null) { mToast.show(); return; }
        toastView.setBackgroundResource(R.drawable.view_progress_dialog_bg);
        TextView tv_msg = (TextView) toastView.getChildAt(0);
        tv_msg.setTextColor(Color.WHITE);
        ImageView imageCode = new ImageView(activity);
        imageCode.setImageResource(R.mipmap.ico_warning);
        toastView.addView(imageCode, 0);
        toastView.setPadding(100, 85, 100, 85);
        mToast.show();
    }

    /**
     * Same layout changes as showErrorMsg, but with the success icon.
     */
    protected void showSuccMsg(String content) {
        Toast mToast = Toast.makeText(activity, content, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 20, 20);
        LinearLayout toastView = (LinearLayout) mToast.getView();
        // 新系统的文字Toast没有视图（getView为null），只显示文字
        if (toastView == null) { mToast.show(); return; }
        toastView.setBackgroundResource(R.drawable.view_progress_dialog_bg);
        TextView tv_msg = (TextView) toastView.getChildAt(0);
        tv_msg.setTextColor(Color.WHITE);
        ImageView imageCode = new ImageView(activity);
        imageCode.setImageResource(R.mipmap.ico_succeed);
        toastView.addView(imageCode, 0);
        toastView.setPadding(100, 85, 100, 85);
        mToast.show();
    }

    protected void makeText(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置沉浸式状态栏
     */
    protected void setStatusBar() {
        // Branches on the runtime subclass's simple name, so renaming a page class moves it into a
        // different branch.
        String className = getClass().getSimpleName();
        switch (className) {
            case "CfshdlActivity":
            case "JxtTwoActivity":
            case "JxtDetailActivity":
            case "AuthenActivity":
                // These four named pages get light status-bar text.
                ImmersionBar.with(this).statusBarDarkFont(false).init();
                break;
            case "0":
                //状态栏黑色字体
                ImmersionBar.with(this).statusBarDarkFont(true).init();
                break;
            case "1":
                ImmersionBar.with(this).keyboardEnable(true).init();
                break;
            case "2":
                ImmersionBar.with(this)
                        .statusBarColor(R.color.black)
                        .fitsSystemWindows(true)
                        .autoDarkModeEnable(true)
                        .init();
                break;
            default:
                // All pages not named above get a white status bar, content placed below it
                // through fitsSystemWindows, and font darkness chosen automatically.
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white)
                        .fitsSystemWindows(true)
                        .autoDarkModeEnable(true)
                        .init();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtil.removeToast(); // 移除自定义Toast引用
        // Keeps the application's activity stack limited to pages that have not been destroyed.
        MApplication.getAppManager().finishActivity(this); // 从栈中取出当前Activity
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on so the UMeng SDK receives results from the share or authorization screens it
        // launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
