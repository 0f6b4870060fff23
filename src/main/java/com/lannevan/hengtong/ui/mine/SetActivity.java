/*
 * Runs the settings screen. It shows the app version and the cache size, and sends each row tap to
 * password change, cache clearing, about, feedback, update check or logout. initData starts and
 * binds UpdateService, and the binder it gets back is kept in mConnection's callback as mBinder.
 * mBinder is needed later when the user accepts the update dialog that updateSuccess opens after
 * UpdateP reports back. codeLogic reads versionName, which initData sets, so initData must run
 * before it. Logout clears the push alias and finishes with a result bundle that tells the caller
 * the user logged out.
 */
package com.lannevan.hengtong.ui.mine;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.UpdateBean;
import com.lannevan.hengtong.dialog.ChoiceDialog;
import com.lannevan.hengtong.dialog.UpdateDialog;
import com.lannevan.hengtong.dialog.WarningDialog;
import com.lannevan.hengtong.presenter.main.UpdateP;
import com.lannevan.hengtong.service.UpdateService;
import com.lannevan.hengtong.utils.CleanCacheUtil;
import com.lannevan.hengtong.utils.DataFlageUtil;
import com.lannevan.hengtong.utils.DataUtil;
import com.lannevan.hengtong.utils.VersionUtil;
import com.zizoy.okgo.utils.OkLogger;

import java.util.ArrayList;

public class SetActivity extends SuperActivity implements UpdateP.Face {
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.tv_version)
    TextView tv_version;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult does not check it.
     */
    private final int ACCESS_LOCATION = 127;
    /**
     * Read from the package and only logged; the update check compares versionName instead.
     */
    private int olderVerCode;
    private String versionName;
    private UpdateP updateP;
    /**
     * Stays null until onServiceConnected runs; the update dialog callbacks check for null and
     * skip the download while it is unset.
     */
    private UpdateService.DownloadBinder mBinder;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService in initData; the service was also started with startService,
        // so unbinding alone does not stop it.
        unbindService(mConnection);
    }

    /**
     * 定义一个ServiceConnection对象
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        //服务和活动成功绑定时调用
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the binder UpdateService hands back to be a DownloadBinder; any
            // other IBinder throws ClassCastException here.
            mBinder = (UpdateService.DownloadBinder) service;
        }

        //服务由于意外情况与活动断开时调用
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_set;
    }

    @Override
    protected void initData() {
        super.initData();
        updateP = new UpdateP(this, activity);
        versionName = VersionUtil.getVerName(activity);
        olderVerCode = VersionUtil.getVerCode(activity);
        OkLogger.e("得到的本程序的版本号为：" + olderVerCode + " 程序版本名称为：" + versionName);

        // The service is started as well as bound, so a download it runs can outlive this screen's
        // binding; BIND_AUTO_CREATE creates the service if it is not running yet.
        Intent intent = new Intent(activity, UpdateService.class);
        startService(intent);
        bindService(intent, mConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("设置");
        getPersimmions();
        // Prefixes the package's version name, so "1.2.0" is shown as "V1.2.0".
        tv_version.setText("V" + versionName);
        try {
            // getTotalCacheSize can throw; on failure the label keeps its layout text and the
            // error is only logged.
            tv_cache.setText(CleanCacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_set_password, R.id.ll_set_clear, R.id.ll_set_about, R.id.ll_set_update, R.id.btn_quite, R.id.ll_set_opinion})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_set_password:
                startActivity(ChangePwdActivity.class, null, true);
                break;
            case R.id.ll_set_clear:
                WarningDialog warningDialog = new WarningDialog(activity, "提示", "确定要清除缓存吗？", "确定", "取消");
                warningDialog.setDialogClick(new WarningDialog.DialogClickInterface() {
                    @Override
                    public void doEnter() {
                        // The size is re-read after clearing so the label shows what is left, not
                        // the old total.
                        CleanCacheUtil.clearAllCache(getApplicationContext());
                        try {
                            tv_cache.setText(CleanCacheUtil.getTotalCacheSize(activity));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void doCancel() {

                    }
                });
                break;
            case R.id.ll_set_about:
                startActivity(AboutActivity.class, null, true);
                break;
            case R.id.ll_set_update:
                // The answer comes back asynchronously through updateSuccess.
                updateP.getUpdateData(true);
                break;
            case R.id.btn_quite:
                //提示用户
                ChoiceDialog choiceDialog = new ChoiceDialog(activity, "提示", "您确定要退出登录吗？", "确定", "取消");
                choiceDialog.setDialogClick(new ChoiceDialog.DialogClickInterface() {
                    @Override
                    public void doEnter() {
                        //解除绑定
                        DataUtil.setBooleanData(getApplication(), "pushAlias", "push", false);
                        JPushInterface.deleteAlias(getApplication(), 1);
                        //退出界面
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("quite", true);
                        // Returns the bundle with "quite" = true to the screen that opened this
                        // one, then closes this screen.
                        finishActivityForResult(bundle);
                    }

                    @Override
                    public void doCancel() {

                    }
                });
                break;
            case R.id.ll_set_opinion:
                startActivity(OpinionActivity.class, null, true);
                break;
        }
    }

    @Override
    public void updateSuccess(UpdateBean result) {
        // A null result is treated the same as "no newer version" and shows the up-to-date
        // message.
        if (result != null) {
            String version = result.getVersion();
            String apkUrl = DataFlageUtil.getImgUrl(activity, result.getUrl());
            String desStr = "你当前的版本是V" + versionName + "，发现新版本V" + version + ",是否下载新版本？";
            // Any string difference counts as an update, not only a higher version. For example,
            // installed "1.2.0" against server "1.1.9" still opens the dialog.
            if (!versionName.equals(version)) {
                // false makes the dialog optional; apkUrl is the server's url turned into a full
                // address by DataFlageUtil.
                showUpdateAPK(false, desStr, apkUrl);
            } else {
                makeText("当前已是最新版本");
            }
        } else {
            makeText("当前已是最新版本");
        }
    }

    /**
     * 更新app
     *
     * @param isForce    是否强制更新
     * @param contentStr 内容
     */
    private void showUpdateAPK(boolean isForce, String contentStr, String apkUrlStr) {
        // Both the confirm and the force callbacks hand the chosen URL to the bound service.
        // Cancel does nothing.
        UpdateDialog updateDialog = new UpdateDialog(activity, contentStr, "确定", "取消", isForce, apkUrlStr);
        updateDialog.setDialogClick(new UpdateDialog.DialogClickInterface() {
            @Override
            public void doEnter(String apkUrl) {
                // If the service has not connected yet, the tap is dropped silently.
                if (mBinder == null) {
                    return;
                }
                mBinder.startDownLoad(apkUrl, activity);
            }

            @Override
            public void doForce(String apkUrl) {
                if (mBinder == null) {
                    return;
                }
                mBinder.startDownLoad(apkUrl, activity);
            }

            @Override
            public void doCancel() {
            }
        });
    }

    /**
     * 需要进行检测的权限数组
     */
    private void getPersimmions() {
        // Runtime permission checks exist only from API 23; older systems grant these at install
        // time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //权限集合
            ArrayList<String> permissions = new ArrayList<>();
            //陆续将权限集合弹出
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
            }
            // Only permissions not yet granted are requested, so when all six are held no dialog
            // appears.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), ACCESS_LOCATION);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The results are only passed to the superclass; a denial does not change anything on this
        // screen.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
