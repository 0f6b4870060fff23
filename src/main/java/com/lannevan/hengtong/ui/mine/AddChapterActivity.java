/*
 * A screen for adding a chapter to a course: the user enters a summary title, an audio title and a
 * video title, picks an audio file, a video and a PPT, and then submits them. Each pick is started
 * from onclick and comes back to onActivityResult under its own request code. Audio and video then
 * ask aliyunP for upload credentials; getAliyunUploadSuccess records the returned id and starts
 * aliyunUpload. A finished video upload goes on to addVideoCoverData, whose cover image returns
 * through putUploadSuccess, and PPT files go straight to uploadP. The shared photoFlage and
 * filePath tie each callback to the most recent audio or video pick, so that pick must finish
 * before the next one starts.
 */
package com.lannevan.hengtong.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.AliyunUploadBean;
import com.lannevan.hengtong.enumer.FileTypeEnum;
import com.lannevan.hengtong.pop.VideoPopUtil;
import com.lannevan.hengtong.presenter.main.AliyunP;
import com.lannevan.hengtong.presenter.main.ChapterP;
import com.lannevan.hengtong.presenter.main.UploadP;
import com.lannevan.hengtong.ui.main.CameraShootVideoUI;
import com.lannevan.hengtong.utils.FileUtil;
import com.lannevan.hengtong.utils.ImageLoaderUtil;
import com.lannevan.hengtong.utils.MProgressDialog;
import com.lannevan.hengtong.utils.StaticDataUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AddChapterActivity extends SuperActivity implements UploadP.Face, AliyunP.Face,ChapterP.AddFace {

    private UploadP uploadP;
    private MProgressDialog progressDialog;
    private AliyunP aliyunP;
    private ChapterP chapterP;

    //========================================= UI相关 ======================================
    @BindView(R.id.et_ktxjbt)
    EditText et_ktxjbt;                                //课堂小结标题
    @BindView(R.id.et_ypwjbt)
    EditText et_ypwjbt;                                //音频文件标题
    @BindView(R.id.iv_scyp)
    ImageView iv_scyp;                               //上传音频
    @BindView(R.id.et_spwjbt)
    EditText et_spwjbt;                                //视频文件标题
    @BindView(R.id.iv_scsp)
    ImageView iv_scsp;                               //上传视频
    @BindView(R.id.iv_scppt)
    ImageView iv_scppt;                              //上传ppt
    private String ktxjbtStr = "";
    private String ypwjbtStr = "";
    private String spwjbtStr = "";
    private String videoId = "";                           //视频文件ID
    private String audioId = "";                           //音频文件ID
    private String pptPath = "";                           //ppt文件路径

    /**
     * Local path of the audio or video picked most recently, set in onActivityResult and read
     * later by aliyunUpload and addVideoCoverData, so a new pick replaces what a pending upload or
     * cover step will read.
     */
    private String filePath = "";
    /**
     * Set by getAliyunUploadSuccess; onUploadStarted attaches both values to the file, and
     * onUploadTokenExpired resumes with the stored uploadAuth.
     */
    private String uploadAuth = "";
    private String uploadAddress = "";
    /**
     * Set by the audio and video clicks before their title checks, so even a click that is refused
     * changes it; a PPT click leaves it alone. It decides which id the credentials and upload
     * callbacks fill or clear.
     */
    private int photoFlage = -1;                           //1：音频；2：视频
    /**
     * Filled from the launching intent's "courseId" extra and stays empty when the intent carries
     * no extras; it is the first argument of addChapterData.
     */
    private String courseIdStr = "";

    @OnClick({R.id.iv_scyp, R.id.iv_scsp, R.id.iv_scppt,R.id.btn_add_chapter})
    public void onclick(View view) {
        // Both titles are re-read on every click, so the title checks below and at submission see
        // the text currently in the fields.
        ypwjbtStr = et_ypwjbt.getText().toString().trim();
        spwjbtStr = et_spwjbt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_scppt:                                                 //上传PPT
                intent = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The PPT picker returns under request code 333, and onActivityResult accepts only
                // ppt or pptx there; this branch neither checks a title nor changes photoFlage.
                Uri uri1 = Uri.fromFile(new File("/sdcard/"));
                intent.setDataAndType(uri1, "application/*");
                startActivityForResult(intent, 333);
                break;
            case R.id.iv_scsp:                                                  //上传视频
                photoFlage = 2;
                if (TextUtils.isEmpty(spwjbtStr)) {
                    makeText("请先输入视频文件标题");
                    return;
                }
                // The popup offers the camera screen (result code 111) or the gallery (result code
                // 222); both end in the same credential request with the video title plus ".mp4".
                VideoPopUtil videoPopUtil = new VideoPopUtil(iv_scsp, activity);
                videoPopUtil.setPopClick(new VideoPopUtil.PopClickInterface() {
                    @Override
                    public void popCamera() {                                           //拍摄
                        startActivityForResult(CameraShootVideoUI.class, null, true, 111);
                    }

                    @Override
                    public void popLocal() {                                             //本地
                        intent = new Intent(Intent.ACTION_PICK,
                                android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 222);
                    }

                    @Override
                    public void popCancel() {                                           //取消

                    }
                });
                videoPopUtil.showAtLocation();
                break;
            case R.id.iv_scyp:                                                   //上传音频
                photoFlage = 1;
                if (TextUtils.isEmpty(ypwjbtStr)) {
                    makeText("请先输入音频文件标题");
                    return;
                }

                intent = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = Uri.fromFile(new File("/sdcard/"));
                // The audio picker returns under request code 444, and onActivityResult accepts
                // only mp3 there.
                intent.setDataAndType(uri, "audio/*");
                startActivityForResult(intent, 444);
                break;
            case R.id.btn_add_chapter:                                           //添加章节
                ktxjbtStr = et_ktxjbt.getText().toString().trim();
                // The first failing check shows its message and stops, in the order summary title,
                // audio title, audio id, video title, video id, PPT path. The ids and path are
                // only tested for being non-empty.
                if (TextUtils.isEmpty(ktxjbtStr)) {
                    makeText("课堂小结标题不能为空！");
                    et_ktxjbt.requestFocus();
                } else if (TextUtils.isEmpty(ypwjbtStr)) {
                    makeText("音频文件标题不能为空！");
                    et_ypwjbt.requestFocus();
                } else if (TextUtils.isEmpty(audioId)) {
                    makeText("请上传音频文件！");
                } else if (TextUtils.isEmpty(spwjbtStr)) {
                    makeText("视频文件标题不能为空！");
                    et_spwjbt.requestFocus();
                } else if (TextUtils.isEmpty(videoId)) {
                    makeText("请上传视频文件！");
                } else if (TextUtils.isEmpty(pptPath)) {
                    makeText("请上传PPT");
                } else {
                    // Argument order is course id, audio id, audio title, video id, video title,
                    // PPT path, summary title; success comes back in addChapterSuccess.
                    chapterP.addChapterData(courseIdStr,audioId,ypwjbtStr,videoId,spwjbtStr,pptPath,ktxjbtStr);
                }

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_chapter;
    }

    @Override
    protected void initData() {
        super.initData();
        // Each presenter is given this activity as its callback target, which is why the class
        // implements all three Face interfaces.
        uploadP = new UploadP(this,activity);
        aliyunP = new AliyunP(this,activity);
        chapterP = new ChapterP(this,activity);
        progressDialog = new MProgressDialog();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseIdStr = bundle.getString("courseId");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        // Missing permissions are requested once, when the screen starts.
        getPersimmions();
        setTitle("上传课程");
    }


    /******************************************** 阿里云上传回调 *********************************************/
    private void aliyunUpload(final String fileName) {
        //1、创建上传实例
        final VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());
        //2、创建上传回调
        VODUploadCallback callback = new VODUploadCallback() {
            // The success path dismisses the dialog shown in onUploadStarted and then lets
            // aliyunUploadSuccess branch on photoFlage.
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                progressDialog.dismissDialog();
                OSSLog.logDebug("onUploadSucceed ------ " + info.getFilePath());
                aliyunUploadSuccess();
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                OSSLog.logError("onUploadFailed ------ " + info.getFilePath() + " " + code + " " + message);
                // 文件没传上去，凭证到达时记下的ID作废
                if (1 == photoFlage) {
                    audioId = "";
                } else if (2 == photoFlage) {
                    videoId = "";
                }
                progressDialog.dismissDialog();
                makeText("上传失败");
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                OSSLog.logDebug("onUploadProgress ------ " + info.getFilePath() + " " + uploadedSize + " " + totalSize);
            }

            @Override
            public void onUploadTokenExpired() {
                OSSLog.logError("onUploadTokenExpired ------ ");
                // No new credential is requested here; the upload resumes with the same uploadAuth
                // stored by getAliyunUploadSuccess.
                uploader.resumeWithAuth(uploadAuth);
            }

            @Override
            public void onUploadRetry(String code, String message) {
                OSSLog.logError("onUploadRetry ------ " + code + " " + message);
            }

            @Override
            public void onUploadRetryResume() {
                OSSLog.logError("onUploadRetryResume ------------- ");
            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                OSSLog.logError("onUploadStarted ------" + uploadFileInfo.getFilePath());

                // Credentials are attached per file at start time, from the fields as they are
                // when the upload begins.
                uploader.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress);
                progressDialog.show(activity, "提交数据中...");
            }
        };

        //3、初始化UploadClient
        uploader.init(callback);
        // Every upload carries the fixed tag list and category 19; the entered title serves as
        // both title and description.
        List<String> list = new ArrayList<>();
        list.add("sports");
        //4、添加本地文件到上传列表
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle(fileName);
        vodInfo.setDesc(fileName);
        vodInfo.setCateId(19);
        vodInfo.setTags(list);
        // filePath is read at this moment, so it must already hold the file whose credentials were
        // just received.
        uploader.addFile(filePath, vodInfo);
        //5、开始上传
        uploader.start();
    }

    @Override
    public void putUploadSuccess(ArrayList<String> result, FileTypeEnum fileTypeEnum) {
        // An empty result is ignored without a message, and only the first URL is used. The enum
        // value chooses between storing the PPT path and showing the video cover.
        if (result.size() > 0) {
            makeText("上传成功");
            String urlStr = result.get(0);
            switch (fileTypeEnum) {
                case 文件:                                 //ppt文件
                    pptPath = urlStr;
                    iv_scppt.setBackgroundResource(R.mipmap.ic_ppt);
                    break;
                case 其他:                             //视频封面
                    // The returned value is appended to the image host string resource to form the
                    // address shown in the video button.
                    ImageLoaderUtil.getInstance().LoadImage(getResources().getString(
                            R.string.service_host_img_address).concat(urlStr), iv_scsp);
                    break;
            }
        }
    }

    @Override
    public void getAliyunUploadSuccess(AliyunUploadBean result) {
        // A null result is ignored. Otherwise the credentials are stored, and photoFlage picks
        // which id to record and which title becomes the upload's file name.
        if (result != null) {
            uploadAuth = result.getUploadAuth();
            uploadAddress = result.getUploadAddress();
            if (1 == photoFlage) {              //音频
                // The id is recorded as soon as credentials arrive, before the file upload has
                // finished; onUploadFailed clears it again.
                audioId = result.getVideoId();
                aliyunUpload(et_ypwjbt.getText().toString().trim());
            } else if (2 == photoFlage) {       //视频
                videoId = result.getVideoId();
                aliyunUpload(et_spwjbt.getText().toString().trim());
            }
        }
    }

    @Override
    public void refreshAliyunUploadSuccess(AliyunUploadBean result) {

    }

    @Override
    public void addChapterSuccess(String result) {
        makeText("添加章节成功");
        // Closing with a result is the only way this screen reports a completed chapter to its
        // caller.
        finishActivityForResult(null);
    }

    /**
     * Audio success only shows a message and changes the icon. Video success shows nothing here:
     * its "上传成功" message comes from putUploadSuccess once the cover upload returns.
     */
    private void aliyunUploadSuccess() {
        if (1 == photoFlage) {
            // The toast and icon change are posted with runOnUiThread rather than run directly in
            // this upload callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    makeText("上传成功");
                    iv_scyp.setBackgroundResource(R.mipmap.ic_music);
                }
            });
        } else if (2 == photoFlage) {
            addVideoCoverData();
        }
    }

    private final int ACCESS_CAMERA = 127;

    /**
     * Only permissions not yet granted are requested, all in one batch under ACCESS_CAMERA. Below
     * API 23 nothing is requested, and onRequestPermissionsResult only passes the result on, so a
     * denial is not handled here.
     */
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            // 相机
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            /*** 读写权限*/
            // 读取   权限
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // 写入   权限
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), ACCESS_CAMERA);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Takes a frame of the uploaded video as its cover. If the file no longer exists or no frame
     * is returned, nothing is uploaded and no message is shown.
     */
    private void addVideoCoverData() {
        File file = new File(filePath);
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        if (file.exists()) {
            mmr.setDataSource(file.getAbsolutePath());
            Bitmap bitmap = mmr.getFrameAtTime();
            if (bitmap != null) {

                // A random UUID name keeps each cover file in the external storage root from
                // replacing an earlier one.
                String upath = UUID.randomUUID().toString();//封面图片文件名
                File imageFile = new File(Environment.getExternalStorageDirectory(), upath + ".jpg");
                try {
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imageFile));
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Map<String, File> imageFiles = new HashMap<>();
                // A single entry under key "1", the same shape used for the PPT upload.
                imageFiles.put("1", imageFile);
                uploadP.putUploadData(FileTypeEnum.其他, imageFiles);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick returns before any state is touched, so earlier ids and paths
        // stay as they were.
        if (resultCode != Activity.RESULT_OK)
            return;

        // The camera screen hands back the recorded file's path in the "path" extra.
        if (111 == requestCode) {
            if (data == null)
                return;
            Bundle bundle = data.getExtras();
            filePath = bundle.getString("path");
            if (!TextUtils.isEmpty(filePath))
                aliyunP.getAliyunUploadData(et_spwjbt.getText().toString().trim().concat(".mp4"));
        } else if (222 == requestCode) {
            if (data == null)
                return;
            // 获取视频路径
            Uri selectedVideo = data.getData();
            String[] filePathColumn = {MediaStore.Video.Media.DATA};
            // The gallery returns a content Uri, which is resolved to a file path through the
            // MediaStore DATA column.
            Cursor cursor = getContentResolver().query(selectedVideo, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            filePath = cursor.getString(columnIndex);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                cursor.close();
            }

            if (!TextUtils.isEmpty(filePath))
                aliyunP.getAliyunUploadData(et_spwjbt.getText().toString().trim().concat(".mp4"));
        } else if (333 == requestCode) {
            if (data == null) return;
            // A content Uri is resolved to the file's path.
            String url = FileUtil.getPathByUri4kitkat(activity, data.getData());
            if (!TextUtils.isEmpty(url)) {
                // The extension is compared with equals against lowercase "ppt" and "pptx", so the
                // match is case-sensitive.
                String file = StaticDataUtil.getExtensionName(url);
                if ("ppt".equals(file) || "pptx".equals(file)) {
                    Map<String, File> files = new HashMap<>();
                    files.put("1", new File(url));
                    uploadP.putUploadData(FileTypeEnum.文件, files);
                } else {
                    makeText("请上传PPT文件！");
                }
            }
        } else if (444 == requestCode) {
            if (data == null) return;
            // filePath is overwritten before the extension check, so a rejected pick still
            // replaces the previous path. A content Uri is resolved to the file's path.
            filePath = FileUtil.getPathByUri4kitkat(activity, data.getData());
            if (!TextUtils.isEmpty(filePath)) {
                String suffix = StaticDataUtil.getExtensionName(filePath);
                // Only an "mp3" extension starts the credential request; any other file only shows
                // a message.
                if ("mp3".equals(suffix)) {
                    if (!TextUtils.isEmpty(filePath))
                        aliyunP.getAliyunUploadData(et_ypwjbt.getText().toString().trim().concat(".mp3"));
                }else {
                    makeText("请上传音频文件！");
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and goes to activityFinish instead of the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
