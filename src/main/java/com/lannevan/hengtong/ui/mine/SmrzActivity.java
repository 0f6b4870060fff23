/*
 * Runs the real-name verification form: name, sex, birthday, organization, photo and introduction.
 * A photo comes from the camera or the gallery through onActivityResult and is uploaded by
 * UploadP. Only when putUploadSuccess returns a server path is userIcoStr filled. Submit checks
 * all six values in order and sends them through SmrzP; putSmrzSuccess then shows a toast and
 * closes the screen. The camera output path is kept across a recreation through the saved instance
 * state.
 */
package com.lannevan.hengtong.ui.mine;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.enumer.FileTypeEnum;
import com.lannevan.hengtong.pop.CameraPopUtil;
import com.lannevan.hengtong.pop.SexPopUtil;
import com.lannevan.hengtong.presenter.main.UploadP;
import com.lannevan.hengtong.presenter.mine.SmrzP;
import com.lannevan.hengtong.utils.FileUtil;
import com.lannevan.hengtong.utils.ImageLoaderUtil;
import com.lannevan.hengtong.utils.TimePickerUtil;
import com.lannevan.hengtong.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 实名认证
 */
public class SmrzActivity extends SuperActivity implements UploadP.Face, SmrzP.Face {
    @BindView(R.id.et_userName)
    EditText et_userName;
    @BindView(R.id.tv_userSex)
    TextView tv_userSex;
    @BindView(R.id.tv_userBirthday)
    TextView tv_userBirthday;
    @BindView(R.id.et_userCompany)
    EditText et_userCompany;
    @BindView(R.id.iv_userIco)
    ImageView iv_userIco;
    @BindView(R.id.et_userIntro)
    EditText et_userIntro;

    /**
     * userSexStr and userIcoStr are set only by the sex popup and the upload callback; the other
     * four are read from their views when submit is tapped.
     */
    private String userNameStr = "", userSexStr = "", userBirthdayStr = "", userCompanyStr = "", userIcoStr = "", userIntroStr = "";
    /**
     * Request code passed to requestPermissions; the result handler does not check it.
     */
    private final int ACCESS_CAMERA = 127;
    /**
     * The two request codes let onActivityResult tell a camera result from a gallery pick.
     */
    private static final int CAMERA_DATA = 3023;
    private static final int PHOTOS_DATA = 3024;
    /**
     * Full path the camera writes to, set just before the camera is launched and read back in
     * onActivityResult.
     */
    private String mPictureFile;
    private String filePath;
    private int photosMaxNum = 3;
    private UploadP uploadP;
    private SmrzP smrzP;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_smrz;
    }

    @Override
    protected void initData() {
        super.initData();
        smrzP = new SmrzP(this, activity);
        uploadP = new UploadP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        getPersimmions();
        setTitle("实名认证");
    }

    @OnClick({R.id.btn_smrz, R.id.iv_userIco, R.id.tv_userBirthday, R.id.tv_userSex})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_smrz:
                // The fields are re-read on every submit, so edits made after an earlier failed
                // check are picked up.
                userNameStr = et_userName.getText().toString().trim();
                userCompanyStr = et_userCompany.getText().toString().trim();
                userIntroStr = et_userIntro.getText().toString().trim();
                userBirthdayStr = tv_userBirthday.getText().toString().trim();
                // Only the first empty value is reported. For example, with a name typed but no
                // sex chosen, the user sees "请选择性别！" and nothing is sent. Focus moves only for the
                // three edit boxes.
                if (TextUtils.isEmpty(userNameStr)) {
                    makeText("请输入姓名！");
                    et_userName.requestFocus();
                } else if (TextUtils.isEmpty(userSexStr)) {
                    makeText("请选择性别！");
                } else if (TextUtils.isEmpty(userBirthdayStr)) {
                    makeText("请选择出生日期！");
                } else if (TextUtils.isEmpty(userCompanyStr)) {
                    makeText("请输入服务机构！");
                    et_userCompany.requestFocus();
                } else if (TextUtils.isEmpty(userIcoStr)) {
                    makeText("请上传个人照片！");
                } else if (TextUtils.isEmpty(userIntroStr)) {
                    makeText("请输入个人介绍！");
                    et_userIntro.requestFocus();
                } else {
                    smrzP.putSmrzData(userNameStr, userSexStr, userBirthdayStr, userCompanyStr, userIcoStr, userIntroStr);
                }
                break;
            case R.id.iv_userIco:
                CameraPopUtil cameraPopUtil = new CameraPopUtil(iv_userIco, activity);
                cameraPopUtil.setPopClick(new CameraPopUtil.PopClickInterface() {
                    @Override
                    public void popCamera() {
                        String status = Environment.getExternalStorageState();
                        // The photo is written to external storage, so the camera is offered only
                        // when that storage is mounted.
                        if (status.equals(Environment.MEDIA_MOUNTED)) {// 判断是否有SD卡
                            try {
                                Intent intent = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                // The file name comes from the current time to the second, placed
                                // in the DCIM folder returned by getPhotoPath.
                                filePath = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA))
                                        + ".jpg";
                                mPictureFile = getPhotoPath() + filePath;
                                Uri imageUri;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    //Android 7.0:不能再使用intent传递拍摄图片的本地url，这样将导致你的App抛异常（FileUriExposedException）闪退，
                                    // 而是需要使用内容提供器FileProvider，共享具体的图片。
                                    imageUri = FileProvider.getUriForFile(activity, "com.lannevan.hengtong.provider", new File(mPictureFile));
                                    //设置此次相机捕获的照片存储位置
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                } else {
                                    imageUri = Uri.fromFile(new File(mPictureFile));
                                    //设置此次相机捕获的照片存储位置
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                }
                                // The camera writes to EXTRA_OUTPUT, so the result Intent is not
                                // used for this request; the file at mPictureFile is.
                                startActivityForResult(intent, CAMERA_DATA);
                            } catch (ActivityNotFoundException e) {
                                // Thrown when no app can handle the capture Intent.
                                ToastUtil.showMessage(activity, "拍照设备没找到！");
                            }
                        } else {
                            ToastUtil.showMessage(activity, "没有SD卡！");
                        }
                    }

                    @Override
                    public void popLocal() {
                        // Picks from the shared image collection; the chosen item comes back as a
                        // content Uri in the result's data.
                        Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
                        //如果限制上传到服务器的图片类型时可以直接写如：”image/jpeg“具体的图片类型。
                        intentToPickPic.setDataAndType
                                (MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        "image/*");
                        startActivityForResult(intentToPickPic, PHOTOS_DATA);
                    }

                    @Override
                    public void popCancel() {

                    }
                });
                cameraPopUtil.showAtLocation();
                break;
            case R.id.tv_userBirthday:
                // The chosen date is written into tv_userBirthday, and submit reads it back from
                // there.
                TimePickerUtil.getDateBetween(activity, "出生日期", tv_userBirthday, new TimePickerUtil.TimeBack() {
                    @Override
                    public void getSelectTime(String timeStr) {
                        tv_userBirthday.setText(timeStr);
                    }
                });
                break;
            case R.id.tv_userSex:
                SexPopUtil sexPopUtil = new SexPopUtil(tv_userSex, activity);
                sexPopUtil.setPopClick(new SexPopUtil.PopClickInterface() {
                    @Override
                    public void popSex(int sexType, String sexName) {
                        // The numeric sex code is stored as a decimal string, so type 1 becomes
                        // "1"; the popup's label is only shown.
                        userSexStr = sexType + "";
                        tv_userSex.setText(sexName);
                    }

                    @Override
                    public void popCancel() {
                    }
                });
                sexPopUtil.showAtLocation();
                break;
        }
    }

    @Override
    public void putSmrzSuccess(String result) {
        // Called by SmrzP after the submit succeeds; the screen closes right after the message.
        makeText("实名认证数据提交成功，请等待审核");
        finishActivity();
    }

    @Override
    public void putUploadSuccess(ArrayList<String> result, FileTypeEnum fileTypeEnum) {
        // An empty list is ignored without a message. Otherwise the first entry is the stored
        // path, and the shown image URL is the image host string followed by that path.
        if (result.size() > 0) {
            makeText("上传成功");
            userIcoStr = result.get(0);
            ImageLoaderUtil.getInstance().LoadImage(getResources().getString(R.string.service_host_img_address).concat(userIcoStr), iv_userIco);
        }
    }

    /**
     * 处理拍照图片的方法
     *
     * @param photoFile 文件路径
     */
    private void disposeCameraPhotos(File photoFile) {
        //上传图片
        try {
            // A single file is sent under the key "1" with the 其他 file type.
            Map<String, File> files = new HashMap<>();
            files.put("1", photoFile);
            uploadP.putUploadData(FileTypeEnum.其他, files);
        } catch (Exception e) {
            // A failure to start the upload is only logged, and userIcoStr stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * 获取保存照片的路径
     *
     * @return 返回照片保存的路径
     */
    private String getPhotoPath() {
        // The root of external storage followed by "/DCIM/", ending in a slash so a file name can
        // be appended directly.
        return Environment.getExternalStorageDirectory()
                + "/DCIM/";
    }

    /**
     * 需要进行检测的权限数组
     */
    private void getPersimmions() {
        // Same checks as the settings screen: each missing permission is collected and they are
        // all requested together from API 23 on.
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
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), ACCESS_CAMERA);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The results are only passed to the superclass; a denial does not change the form's
        // behavior.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 拍照时页面可能被系统回收，重建后取回相机图片路径
        if (savedInstanceState != null) {
            mPictureFile = savedInstanceState.getString("mPictureFile");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, so a camera result that arrives after the activity
        // was recreated still finds its file.
        outState.putString("mPictureFile", mPictureFile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera or gallery result does nothing, so no upload starts.
        if (resultCode != RESULT_OK) {
            return;
        }
        File photoFile;
        if ((CAMERA_DATA) == requestCode) {
            // mPictureFile holds the path set in popCamera, kept across a recreation by
            // onSaveInstanceState.
            photoFile = new File(mPictureFile);
            disposeCameraPhotos(photoFile);
        } else if (PHOTOS_DATA == requestCode) {
            // Without result data there is no Uri to resolve, so the pick is ignored; otherwise
            // FileUtil turns the Uri into a file path before the upload.
            if (data != null) {
                Uri uri = data.getData();
                String selectedImagePath = FileUtil.getPathByUri4kitkat(activity, uri);
                photoFile = new File(selectedImagePath);
                disposeCameraPhotos(photoFile);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through activityFinish instead of the default handling, and the key is
            // consumed.
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
