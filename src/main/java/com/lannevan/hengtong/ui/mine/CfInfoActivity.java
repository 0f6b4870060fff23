/*
 * Lets the user view and edit a profile. On start it requests runtime permissions and asks CfInfoP
 * for the profile and AreaP for the area tree. Once getInfoSuccess stores the profile, onclick
 * edits that one shared userBean in place; before then, every click except the WeChat row is
 * ignored. A new avatar goes from camera or gallery to a square UCrop into mDestination, then
 * Luban compression and an UploadP upload, whose URL is written back into userBean. Save sends
 * userBean through CfInfoP and then leaves the screen. The WeChat row either unbinds through
 * BindingP or runs Umeng authorization and BindPhoneActivity, and both paths reload the profile.
 */
package com.lannevan.hengtong.ui.mine;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yalantis.ucrop.UCrop;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.AreaListBean;
import com.lannevan.hengtong.bean.mine.UserInfoBean;
import com.lannevan.hengtong.enumer.FileTypeEnum;
import com.lannevan.hengtong.pop.CameraPopUtil;
import com.lannevan.hengtong.pop.SexPopUtil;
import com.lannevan.hengtong.presenter.main.AreaP;
import com.lannevan.hengtong.presenter.main.BindingP;
import com.lannevan.hengtong.presenter.main.UploadP;
import com.lannevan.hengtong.presenter.mine.CfInfoP;
import com.lannevan.hengtong.ui.login.BindPhoneActivity;
import com.lannevan.hengtong.utils.AreaPickerViewUtil;
import com.lannevan.hengtong.utils.CheckUtil;
import com.lannevan.hengtong.utils.DataFlageUtil;
import com.lannevan.hengtong.utils.FileUtil;
import com.lannevan.hengtong.utils.ImageLoaderUtil;
import com.lannevan.hengtong.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 修改个人资料
 */

public class CfInfoActivity extends SuperActivity implements CfInfoP.GetFace, UploadP.Face, AreaP.AllFace, BindingP.UnbindFace {

    /**
     * Bound views. The five that are clickable (avatar, sex, city, save and WeChat row) send their
     * clicks to onclick.
     */
    @BindView(R.id.iv_userIco)
    ImageView iv_userIco;
    @BindView(R.id.tv_userId)
    TextView tv_userId;
    @BindView(R.id.tv_userPhone)
    TextView tv_userPhone;
    @BindView(R.id.et_userName)
    EditText et_userName;
    @BindView(R.id.tv_userSex)
    TextView tv_userSex;
    @BindView(R.id.et_userAge)
    EditText et_userAge;
    @BindView(R.id.et_idCard)
    EditText et_idCard;
    @BindView(R.id.tv_userCity)
    TextView tv_userCity;
    @BindView(R.id.et_userCompany)
    EditText et_userCompany;
    @BindView(R.id.et_userJob)
    EditText et_userJob;
    @BindView(R.id.tv_wxbound)
    TextView tv_wxbound;

    /**
     * Profile from the last non-null getInfoSuccess, and null before that. Sex, city, text fields
     * and avatar URL are all written into this same object, which save then sends.
     */
    private UserInfoBean userBean;

    private AreaP areaP;
    private CfInfoP cfInfoP;
    private UploadP uploadP;
    private BindingP bindingP;
    /**
     * Request code for the batch permission request in getPersimmions.
     */
    private final int ACCESS_CAMERA = 127;

    /**
     * Copied from result.getBindWx() on each profile load. It decides whether a tap on the WeChat
     * row unbinds or starts authorization.
     */
    private boolean wxbound = false;

    /**
     * Values packed into the BindPhoneActivity bundle. mobileStr is never assigned in this class,
     * so it is sent as an empty string; loginType is set to "0" just before authorization.
     */
    private String mobileStr = "";
    private String opendIdStr = "";
    private String imgUrlStr = "";
    private String nickNameStr = "";
    private String loginType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info_cf;
    }

    @Override
    protected void initData() {
        super.initData();

        // Each presenter gets this activity as its callback interface plus the activity context,
        // so results come back through the interface methods below.
        areaP = new AreaP(this, activity);
        cfInfoP = new CfInfoP(this, activity);
        uploadP = new UploadP(this, activity);
        bindingP = new BindingP(this, activity);

        // Fixed crop target in the app cache directory. Every crop overwrites the same
        // cropImage.jpeg.
        mDestination = Uri.fromFile(new File(getCacheDir(), "cropImage.jpeg"));
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();

        // The permission request is not awaited. Both loads below start at once, and their
        // callbacks may arrive in either order.
        getPersimmions();
        setTitle("个人资料");

        cfInfoP.getCfUserInfo();
        areaP.getAllAreaDate();
    }

    /**
     * Province tree for the city picker. It starts empty and is replaced only by a non-empty
     * getAreaSuccess result, so a picker opened before that gets an empty list.
     */
    private ArrayList<AreaListBean> provinceDatas = new ArrayList<>();
    @OnClick({R.id.iv_userIco, R.id.tv_userSex, R.id.tv_userCity, R.id.btn_info_save, R.id.ll_weixin})
    public void onclick(View view) {
        // 资料还没加载到（或加载失败）时，只有微信绑定可用
        if (userBean == null && view.getId() != R.id.ll_weixin) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_userIco:
                CameraPopUtil cameraPopUtil = new CameraPopUtil(iv_userIco, activity);
                cameraPopUtil.setPopClick(new CameraPopUtil.PopClickInterface() {
                    @Override
                    public void popCamera() {
                        // The camera writes into a DCIM folder on external storage, so capture is
                        // only tried when that storage is mounted.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            try {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);

                                // The name is the current time in yyyyMMdd_hhmmss form plus .jpg.
                                // The full path is kept in mPictureFile because the camera result
                                // carries no path back.
                                filePath = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";

                                mPictureFile = getPhotoPath() + filePath;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Uri imageUri = FileProvider.getUriForFile(activity, "com.lannevan.hengtong.provider", new File(mPictureFile));
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                } else {
                                    Uri imageUri = Uri.fromFile(new File(mPictureFile));
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                }
                                // The photo is picked up in onActivityResult under CAMERA_DATA.
                                startActivityForResult(intent, CAMERA_DATA);
                            } catch (ActivityNotFoundException e) {
                                ToastUtil.showMessage(activity, "拍照设备没找到！");
                            }
                        } else {
                            ToastUtil.showMessage(activity, "没有SD卡！");
                        }
                    }
                    @Override
                    public void popLocal() {
                        // Gallery pick of any image type. The chosen URI returns under
                        // PHOTOS_DATA.
                        Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
                        intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intentToPickPic, PHOTOS_DATA);
                    }
                    @Override
                    public void popCancel() {

                    }
                });
                cameraPopUtil.showAtLocation();
                break;
            case R.id.tv_userSex:
                SexPopUtil sexPopUtil = new SexPopUtil(tv_userSex, activity);
                sexPopUtil.setPopClick(new SexPopUtil.PopClickInterface() {
                    @Override
                    public void popSex(int sexType, String sexName) {
                        // Only the bean and the label change here; nothing reaches the server
                        // until save.
                        userBean.setSex(sexType);
                        tv_userSex.setText(sexName);
                    }
                    @Override
                    public void popCancel() {

                    }
                });
                sexPopUtil.showAtLocation();
                break;
            case R.id.tv_userCity:
                AreaPickerViewUtil pickerViewUtil = new AreaPickerViewUtil(activity, provinceDatas);
                pickerViewUtil.getTwoSelectedData(new AreaPickerViewUtil.AreaBack() {
                    @Override
                    public void getSelectArea(String provinceCode, String provinceName, String cityCode, String cityName, String areaCode, String areaName) {
                        // The label shows province and city only, though the area code is stored
                        // too.
                        tv_userCity.setText(provinceName + "-" + cityName);
                        userBean.setProvince(provinceCode);
                        userBean.setCity(cityCode);
                        userBean.setArea(areaCode);
                    }
                });
                break;
            case R.id.btn_info_save:
                // Each text field overwrites the bean only when its trimmed text is non-blank.
                // Clearing a field therefore keeps the earlier value in userBean.
                if(!TextUtils.isEmpty(et_userName.getText().toString().trim())){
                    userBean.setFullName(et_userName.getText().toString().trim());
                }

                if(!TextUtils.isEmpty(et_userAge.getText().toString().trim())){
                    userBean.setAge(Integer.parseInt(et_userAge.getText().toString().trim()));
                }

                if(!TextUtils.isEmpty(et_userCompany.getText().toString().trim())){
                    userBean.setCompany(et_userCompany.getText().toString().trim());
                }

                if(!TextUtils.isEmpty(et_userJob.getText().toString().trim())){
                    userBean.setPosition(et_userJob.getText().toString().trim());
                }

                if(!TextUtils.isEmpty(et_idCard.getText().toString().trim())){
                    userBean.setIdCard(et_idCard.getText().toString().trim());
                }

                //验证身份证格式是否正确
                if (!CheckUtil.isCardValidate(et_idCard.getText().toString().trim())){
                    // On failure nothing is sent, but the values copied above stay in userBean.
                    makeText("身份证格式不正确");
                    return;
                }
                // Success comes back in putInfoSuccess, which closes the screen.
                cfInfoP.putCfUserInfo(userBean);
                break;
            case R.id.ll_weixin:
                if(wxbound){
                    // Success lands in putUnbindSuccess, which reloads the profile so wxbound and
                    // the label update.
                    bindingP.putUnbindData("0");
                }else{
                    loginType = "0";
                    // Umeng fetches the WeChat user info, and the result arrives in authListener.
                    UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
        }
    }

    @Override
    public void getInfoSuccess(UserInfoBean result) {
        if(result != null){
            userBean = result;
            //加载头像
            String icoStr = getResources().getString(R.string.service_host_img_address).concat(result.getImgurl());
            ImageLoaderUtil.getInstance().LoadRadianImage(icoStr, iv_userIco, R.mipmap.empty_photo, 10);
            // Both the id and phone rows show the mobile number.
            tv_userId.setText(result.getMobile());
            tv_userPhone.setText(result.getMobile());
            et_userName.setText(result.getFullName());
            et_userAge.setText(result.getAge()+"");
            tv_userSex.setText(DataFlageUtil.getUserSex(result.getSex()));
            tv_userCity.setText(result.getCityName());
            et_userCompany.setText(result.getCompany());
            et_userJob.setText(result.getPosition());
            et_idCard.setText(result.getIdCard());

            if (result.getBindWx()){
                tv_wxbound.setText("已绑定");
                wxbound = true;
            }else {
                tv_wxbound.setText("未绑定");
                wxbound = false;
            }
        }
    }

    @Override
    public void putInfoSuccess(String result) {
        makeText("信息修改成功");
        finishActivityForResult(null);
    }

    @Override
    public void putUnbindSuccess(String result) {
        makeText("解绑成功");
        cfInfoP.getCfUserInfo();
    }

    @Override
    public void putUploadSuccess(ArrayList<String> result, FileTypeEnum fileTypeEnum) {
        if(result.size() > 0){
            makeText("上传成功");
            userBean.setImgurl(result.get(0));
            String icoStr = getResources().getString(R.string.service_host_img_address).concat(userBean.getImgurl());
            ImageLoaderUtil.getInstance().LoadRadianImage(icoStr, iv_userIco, R.mipmap.empty_photo, 10);
        }
    }

    @Override
    public void getAreaSuccess(ArrayList<AreaListBean> result) {
        if(result != null && result.size() > 0) {
            provinceDatas = result;
        }
    }

    //************************************** 相机相关
    private static final int CAMERA_DATA = 3023;
    private static final int PHOTOS_DATA = 3024;
    private Uri mDestination;
    private String filePath;
    /**
     * Full camera target path. It is kept across recreation through onSaveInstanceState and
     * onCreate.
     */
    private String mPictureFile;
    /**
     * Opens UCrop on the source with a fixed 1:1 ratio, at most 512x512, saved as JPEG at quality
     * 100 into mDestination. The output comes back under UCrop.REQUEST_CROP.
     */
    public void startImageCrop(Uri source){
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.bg_w));
        options.setStatusBarColor(getResources().getColor(R.color.bg_w));
        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);  // 裁剪结果保存为JPEG格式
        options.setCompressionQuality(100);       // 压缩质量，值越大质量越好

        UCrop.of(source, mDestination)
                .withAspectRatio(1,1)
                .withMaxResultSize(512, 512)
                .withOptions(options)
                .start(activity);
    }
    //压缩后上传图片
    private void disposeCameraPhotos(File photoFile) {
        try {
            // Luban skips compressing files under about 100 KB. On success the single file is
            // uploaded under key "1". On error the trace is only printed, so no upload happens and
            // the user sees no message.
            Luban.with(this)
                    .load(photoFile)
                    .ignoreBy(100)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }
                        @Override
                        public void onSuccess(File finalFile) {
                            Map<String, File> files =new HashMap<>();
                            files.put("1", finalFile);
                            uploadP.putUploadData(FileTypeEnum.其他,files);
                        }

                        @Override
                        public void onError(Throwable ex) {
                            ex.printStackTrace();
                        }
                    }).launch();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /***
     * 获取拍照存放图片地址
     */
    private String getPhotoPath() {
        // The trailing slash lets the file name be appended directly.
        return Environment.getExternalStorageDirectory() + "/DCIM/";
    }

    /**************************  相机权限 *******************/
    private void getPersimmions() {
        // Runtime permissions exist only from Android M on. Only the missing ones are requested,
        // in one batch, and if all are granted no dialog appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results only go to the superclass; nothing here reacts to a denial.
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
        // Pairs with onCreate: the camera target path is saved under key mPictureFile so
        // CAMERA_DATA can still find the photo after recreation.
        outState.putString("mPictureFile", mPictureFile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result is dropped, including the return from BindPhoneActivity, so the
        // profile reloads only on RESULT_OK.
        if(resultCode != RESULT_OK)return;
        if (CAMERA_DATA == requestCode) {//获取拍照图片
            // Crops the photo the camera wrote to mPictureFile.
            final File tempFile = new File(mPictureFile);
            startImageCrop(Uri.fromFile(tempFile));
        }else if(PHOTOS_DATA == requestCode) {
            if (data != null) {
                //获取到图片的路径
                Uri uri = data.getData();
                // The gallery content URI is resolved to a file path by FileUtil, and cropping
                // starts from a file URI.
                String selectedImagePath = FileUtil.getPathByUri4kitkat(activity, uri);
                File photoFile = new File(selectedImagePath);
                startImageCrop(Uri.fromFile(photoFile));
            }
        }else if (UCrop.REQUEST_CROP == requestCode) {
            // The output URI is mDestination. Its path is resolved, then compressed and uploaded.
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                String selectedImagePath = FileUtil.getPathByUri4kitkat(activity, resultUri);
                File cropFile = new File(selectedImagePath);
                disposeCameraPhotos(cropFile);
            }
        }else if(111 == requestCode){ //绑定第三方
            // Reloads so wxbound and the label reflect the new binding.
            cfInfoP.getCfUserInfo();
        }

    }


    //友盟登录授权回调
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e("umauth", String.valueOf(data.keySet()));
            // Reads the name, openid and iconurl entries from the authorization data and passes
            // them, with mobileStr and loginType, to BindPhoneActivity.
            nickNameStr = data.get("name");
            opendIdStr = data.get("openid");
            imgUrlStr = data.get("iconurl");

            final Bundle bundle = new Bundle();
            bundle.putString("imgUrl", imgUrlStr);
            bundle.putString("mobile", mobileStr);
            bundle.putString("opendId", opendIdStr);
            bundle.putString("loginType", loginType);
            bundle.putString("nickName", nickNameStr);

            // Request code 111 is matched in onActivityResult to reload the profile.
            startActivityForResult(BindPhoneActivity.class,bundle,true,111);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e("类型：" + platform + "-错误原因-",  String.valueOf(t.getMessage()));
            // Authorization failed. The error is only logged and shown as a message, and nothing
            // is bound.
            makeText("第三方绑定失败");
        }
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            makeText("第三方绑定取消");
        }
    };

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Back closes through activityFinish(); other keys go on to the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            // Returning true consumes the event, so the default back handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
