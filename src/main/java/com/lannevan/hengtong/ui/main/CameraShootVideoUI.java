/*
 * Starts the system camera to record a video into a new file under the external storage DCIM
 * folder, shared through a FileProvider URI. On success it finishes with the file path in the
 * "path" extra. On cancel it finishes without setting a result, so the caller sees the default
 * canceled result; if no camera app exists it shows a toast and closes.
 */
package com.lannevan.hengtong.ui.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;

import androidx.core.content.FileProvider;

import com.lannevan.hengtong.utils.ToastUtil;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * 拍摄视频：调用系统相机录像，录好后以 "path" 返回视频文件路径
 */
public class CameraShootVideoUI extends Activity {

    private static final int VIDEO_DATA = 111;
    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hh is a 12-hour hour, so 14:05:09 gives a time part of 020509.
        File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/",
                DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".mp4");
        file.getParentFile().mkdirs();
        videoPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.lannevan.hengtong.provider", file));
        // Lets the camera app write to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, VIDEO_DATA);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showMessage(this, "拍摄设备没找到！");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (VIDEO_DATA == requestCode && RESULT_OK == resultCode) {
            Intent result = new Intent();
            result.putExtra("path", videoPath);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
