/*
 * Base for Fragment pages. onCreateView inflates the layout from getLayoutId without attaching it,
 * binds ButterKnife to that view, and runs initData and then codeLogic before returning it. The
 * navigation and finish helpers work like those of the activity bases, but act on the host
 * activity captured in initData, which finishes, takes the result and plays the transitions. The
 * ButterKnife Unbinder is released in onDestroyView, and activity results go on to the UMeng share
 * SDK.
 */
package com.lannevan.hengtong.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.socialize.UMShareAPI;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.utils.ToastUtil;

/**
 * 所有Fragment页面的基类
 */
public abstract class SuperFragment extends Fragment {
    protected Activity activity;
    protected Intent intent;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Kept so that onDestroyView can release the bindings when the view is torn down while the
        // fragment object may live on.
        unbinder = ButterKnife.bind(this, view);
        initData();
        codeLogic();
        return view;
    }

    protected abstract int getLayoutId();

    protected void initData() {
        // Each start and finish helper below sets a new Intent, so no extras carry over between calls.
        intent = new Intent();
        // Captured again on each onCreateView; every helper below goes through this host
        // reference.
        activity = getActivity();
    }

    protected void codeLogic() {
    }

    protected void startActivity(Class<? extends Activity> cls, Bundle bundle, boolean isAnim) {
        intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Fragments have no overridePendingTransition, so the host activity applies the slide-in
        // pair.
        if (isAnim) {
            //页面进入动画
            activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
    }

    protected void startActivity(Class<? extends Activity> cls, Bundle bundle) {
        intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void startActivityClass(String className, int requestCode) {
        try {
            Class cl = Class.forName(className);
            // 0 means a plain animated start, and any other value starts for a result under that
            // code.
            if (requestCode == 0) {
                startActivity(cl, null, true);
            } else {
                startActivityForResult(cl, null, true, requestCode);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void startActivityForResult(Class<? extends Activity> cls, Bundle bundle, boolean isAnim, int requestCode) {
        intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Started through the fragment, so the result is delivered to this fragment's
        // onActivityResult and not only to the host.
        startActivityForResult(intent, requestCode);
        if (isAnim) {
            //页面进入动画
            activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
    }

    protected void startActivityForResult(Class<? extends Activity> cls, Bundle bundle, int requestCode) {
        intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void finishActivity() {
        // Finishes the whole host activity, not just this fragment.
        activity.finish();
    }

    //带退出动画关闭页面
    protected void activityFinish() {
        finishActivity();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    protected void finishActivityForResult(Bundle bundle) {
        intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result is set on the host, since it is the host that finishes.
        activity.setResult(Activity.RESULT_OK, intent);
        finishActivity();
    }

    protected void activityFinishForResult(Bundle bundle) {
        intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.setResult(Activity.RESULT_OK, intent);
        finishActivity();
        //页面退出动画
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    protected void makeText(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ToastUtil.removeToast(); // 移除自定义Toast引用
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the fragment can create a new view later,
        // which binds again.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses getActivity() instead of the cached field, so the current host is the one passed to
        // the SDK.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
