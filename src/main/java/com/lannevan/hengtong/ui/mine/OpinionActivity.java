/*
 * Feedback page where the user types a message and attaches photos from the camera or gallery;
 * each photo is uploaded and only its returned path is kept. photosPathList is the shared state.
 * Uploads append to it, deletes remove from it, the grid shows it, and submitting sends it as a
 * JSON array with the text. Camera shots are written to a file named before the camera starts.
 * That path survives the activity being recreated, so onActivityResult can upload it. photoIsTrue
 * gates the add cell: it turns false once the list passes photosMaxNum and true again after a
 * delete.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.mine.OpinionAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.enumer.FileTypeEnum;
import com.lannevan.hengtong.pop.CameraPopUtil;
import com.lannevan.hengtong.pop.PhotosPopUtil;
import com.lannevan.hengtong.presenter.main.UploadP;
import com.lannevan.hengtong.presenter.mine.OpinionP;
import com.lannevan.hengtong.ui.main.ImagePagerActivity;
import com.lannevan.hengtong.utils.FileUtil;
import com.lannevan.hengtong.utils.GridViewUtil;
import com.lannevan.hengtong.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * @description: 意见反馈
 */
public class OpinionActivity extends SuperActivity implements UploadP.Face, OpinionP.Face {
    @BindView(R.id.gv_photos)
    GridViewUtil gv_photos;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_content_size)
    TextView tv_content_size;
    @BindView(R.id.tv_add_hint)
    TextView tv_add_hint;
    private UploadP uploadP;
    /**
     * Photos can be added until the list size is greater than this value. With 3, the fourth
     * upload sets photoIsTrue to false, and the limit message reports 4.
     */
    private int photosMaxNum = 3;//最大图片数量      //实际上传数量-1或者小于等于maxNum
    /**
     * While true, tapping the cell just past the last photo opens the camera/gallery chooser.
     * While false, it shows the limit message instead.
     */
    protected boolean photoIsTrue = true;//设置状态 图片满了
    private OpinionAdapter mAdapter;
    /**
     * Request code shared by every permission asked for in getPersimmions.
     */
    private final int ACCESS_CAMERA = 127;
    /**
     * Holds server paths returned by uploads, not local files; popFind prefixes them with the
     * image host to form viewable URLs.
     */
    private ArrayList<String> photosPathList = new ArrayList<>();
    private String contentStr = "";
    private OpinionP opinionP;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_opinion;
    }

    @Override
    protected void initData() {
        super.initData();
        uploadP = new UploadP(this, activity);
        opinionP = new OpinionP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        // Only ungranted permissions are requested; granted ones are skipped.
        getPersimmions();//启动调用摄像头权限
        photosSizeFlage();
        setTitle("意见反馈");
        gv_photos.setOnItemClickListener(photosClick);
        mAdapter = new OpinionAdapter(activity, photosPathList);
        gv_photos.setAdapter(mAdapter);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter measures the trimmed text. The warning appears only when the length
                // is exactly 200, so longer input is not blocked here.
                String valueStr = s.toString().trim();
                tv_content_size.setText(valueStr.length() + "/200");
                if (valueStr.length() == 200) {
                    makeText("文字超出限制，最多200个字符");
                }
            }
        });
    }

    @OnClick({R.id.btn_opinion})
    public void onclick(View view) {
        if (view.getId() == R.id.btn_opinion) {
            contentStr = et_content.getText().toString().trim();
            // Whitespace-only input trims to empty and is rejected, and focus goes back to the
            // text box.
            if (TextUtils.isEmpty(contentStr)) {
                makeText("反馈内容不能为空！");
                et_content.requestFocus();
            } else {
                // The stored paths are serialized as a JSON array string; with no photos this is
                // an empty array.
                String imageUrl = JSONArray.toJSONString(photosPathList);
                opinionP.addOpinionData(contentStr, imageUrl);
            }
        }
    }

    @Override
    public void putUploadSuccess(ArrayList<String> result, FileTypeEnum fileTypeEnum) {
        // Only the first returned path is appended. The adapter is then rebuilt over the same list
        // so the new cell appears.
        if (result.size() > 0) {
            makeText("上传成功");
            photosPathList.add(result.get(0));
            mAdapter = new OpinionAdapter(activity, photosPathList);
            gv_photos.setAdapter(mAdapter);
            if (photosPathList.size() > photosMaxNum) {
                photoIsTrue = false;
            }
            photosSizeFlage();
        }
    }

    @Override
    public void addOpinionSuccess(String result) {
        makeText("添加成功");
        activityFinish();
    }

    /**
     * 上传图片
     *
     * @param photoFile
     */
    private void disposeCameraPhotos(File photoFile) {
        // The file goes into a one-entry map under key "1"; any exception during the upload call
        // is printed and swallowed, so the user gets no error message.
        try {
            Map<String, File> files = new HashMap<>();
            files.put("1", photoFile);
            uploadP.putUploadData(FileTypeEnum.其他, files);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置TextView是否显示 根据图片个数
     */
    private void photosSizeFlage() {
        // The add hint shows only while no photo has been uploaded.
        if (photosPathList.size() == 0) {
            tv_add_hint.setVisibility(View.VISIBLE);
        } else {
            tv_add_hint.setVisibility(View.GONE);
        }
    }

    // 相机图片路径，可自定义修改名称及路径
    private String mPictureFile;
    /**
     * Name of the pending shot, built from the current time with a ".jpg" suffix and appended to
     * the DCIM directory.
     */
    private String filePath;

    /**
     * Request codes that tell a camera result from a gallery pick in onActivityResult.
     */
    private static final int CAMERA_DATA = 3023;
    private static final int PHOTOS_DATA = 3024;

    /**
     * GridView图片item点击事件
     */
    private AdapterView.OnItemClickListener photosClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position,
                                long id) {
            // A tap just past the last stored photo opens the add flow, a tap on an existing photo
            // offers delete or view, and taps at higher positions do nothing.
            if (position == photosPathList.size()) {
                if (photoIsTrue) {
                    CameraPopUtil cameraPopUtil = new CameraPopUtil(gv_photos, activity);
                    cameraPopUtil.setPopClick(new CameraPopUtil.PopClickInterface() {
                        @Override
                        public void popCamera() {
                            // 相机路径，可自定义路径参数
                            if (Environment.getExternalStorageState().equals
                                    (Environment.MEDIA_MOUNTED)) { // 判断是否有SD卡
                                try {
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 启动MediaStore
                                    // 拍照界面
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    // 相机名称参数，可自定义
                                    filePath = DateFormat.format("yyyyMMdd_hhmmss",
                                            Calendar.getInstance(Locale.CHINA)) + ".jpg";
                                    // 相机路径
                                    mPictureFile = getPhotoPath() + filePath;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        Uri mUri = FileProvider.getUriForFile(activity,
                                                "com.lannevan.hengtong.provider", new File(mPictureFile));
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                                mUri);
                                    } else {
                                        Uri mUri = Uri.fromFile(new File(mPictureFile));
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                                mUri);
                                    }
                                    // The camera writes the image to the EXTRA_OUTPUT location, so
                                    // the result intent's data is not used for this request.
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
                            // Picks from the external image collection; the chosen URI is turned
                            // into a file path in onActivityResult.
                            Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
                            intentToPickPic.setDataAndType(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(intentToPickPic, PHOTOS_DATA);
                        }

                        @Override
                        public void popCancel() {

                        }
                    });
                    cameraPopUtil.showAtLocation();
                } else {
                    ToastUtil.showMessage(activity, "最多只能上传" + (photosMaxNum + 1) + "张！");
                }
            } else if (position < photosPathList.size()) {
                PhotosPopUtil photosPopUtil = new PhotosPopUtil(gv_photos, activity);
                photosPopUtil.setPopClick(new PhotosPopUtil.PopClickInterface() {
                    @Override
                    public void popDelete() {
                        // Removing any photo frees a slot, so photoIsTrue is reset without
                        // checking the count.
                        photosPathList.remove(position);
                        mAdapter.notifyDataSetChanged();
                        photoIsTrue = true;
                        photosSizeFlage();
                    }

                    @Override
                    public void popFind() {
                        String[] urls = new String[photosPathList.size()];
                        for (int i = 0; i < photosPathList.size(); i++) {
                            // Each stored path is prefixed with the image host from resources, and
                            // position opens the pager on the tapped photo.
                            urls[i] = getResources().getString(R.string.service_host_img_address).concat(photosPathList.get(i));
                        }
                        Intent intent = new Intent(activity, ImagePagerActivity.class);
                        intent.putExtra("image_urls", urls);
                        intent.putExtra("image_index", position);
                        startActivity(intent);
                    }

                    @Override
                    public void popCancel() {

                    }
                });
                photosPopUtil.showAtLocation();
            }
        }
    };

    /**
     * 获取相机图片保存目录
     */
    private String getPhotoPath() {
        // Built from the external storage root, so the camera file lands in the shared DCIM
        // folder.
        return Environment.getExternalStorageDirectory() + "/DCIM/"; // 相机路径
    }

    /**
     * android 6.0 以上需要动态申请权限
     */
    private void getPersimmions() {
        // Runtime requests only apply from API 23; below that, permissions come from the manifest
        // at install time.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            /***
             * 定位权限为必须权限，用户如果禁止，则每次进入都会申请
             */
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager
                    .PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager
                    .PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager
                    .PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager
                    .PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                    .PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS) != PackageManager
                    .PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
            }

            // Nothing is requested when every permission is already granted, so a second visit
            // with all granted shows no dialog.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]),
                        ACCESS_CAMERA);
            }
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The result is not checked, so a refused camera permission only shows up when the camera
        // launch fails.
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
        // Saved under the same key that onCreate reads back.
        outState.putString("mPictureFile", mPictureFile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled camera or picker returns a non-OK code and adds nothing; this matters
        // because a cancelled shot leaves no file at mPictureFile.
        if (resultCode != RESULT_OK) { // 此处的 RESULT_OK 是系统自定义得一个常量

            return;
        }
        if (CAMERA_DATA == requestCode) {
            // The camera result carries no data, so the file is rebuilt from the path saved before
            // launch.
            disposeCameraPhotos(new File(mPictureFile));
        } else if (PHOTOS_DATA == requestCode) {
            // 从相册中获取图片
            if (data != null) {
                Uri uri = data.getData();
                // The gallery returns a content URI; FileUtil turns it into a filesystem path so
                // it can be uploaded as a File.
                String selectedImagePath = FileUtil.getPathByUri4kitkat(activity, uri);
                File photoFile = new File(selectedImagePath);
                disposeCameraPhotos(photoFile);
            }
        }
    }

    /**
     * 返回键销毁
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and closes through activityFinish, even while feedback text is unsent.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
