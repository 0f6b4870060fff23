/*
 * Lets the user create a course by choosing a category on another screen, supplying a cover image
 * and a detail image (camera or gallery), and typing a name and content. Each image is uploaded
 * through UploadP as soon as it is captured or picked. The server path comes back in
 * putUploadSuccess and is stored as the cover or detail path according to photoFlage, which the
 * click handler sets before the camera/gallery popup opens. CourseP.addCourseData is called only
 * once the category id, both image paths, the name and the content are all non-empty, and
 * addCourseSuccess then finishes with a result. mPictureFile and photoFlage are saved across
 * recreation because the screen may be destroyed while the camera app runs.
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

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.KclxListBean;
import com.lannevan.hengtong.enumer.FileTypeEnum;
import com.lannevan.hengtong.pop.CameraPopUtil;
import com.lannevan.hengtong.presenter.main.CourseP;
import com.lannevan.hengtong.presenter.main.UploadP;
import com.lannevan.hengtong.utils.FileUtil;
import com.lannevan.hengtong.utils.ImageLoaderUtil;
import com.lannevan.hengtong.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Upload results arrive through UploadP.Face and course-creation results through CourseP.AddFace;
 * both presenters are given this activity as their callback in initData.
 */
public class AddCourseActivity extends SuperActivity implements UploadP.Face, CourseP.AddFace {
	@BindView(R.id.iv_kcfm)
	ImageView iv_kcfm;
	@BindView(R.id.iv_kcxqt)
	ImageView iv_kcxqt;
	@BindView(R.id.tv_kclx)
	TextView tv_kclx;
	@BindView(R.id.et_name)
	EditText et_name;
	@BindView(R.id.et_content)
	EditText et_content;

	private UploadP uploadP;
	private CourseP courseP;

	// 拍照、相册的请求码
	private static final int CAMERA_DATA = 3024;
	private static final int PHOTOS_DATA = 3025;
	/**
	 * filePath holds only the generated file name. mPictureFile is the full path under DCIM that
	 * the camera writes to, and onActivityResult reads it back.
	 */
	private String filePath;
	private String mPictureFile;

	/**
	 * 1 means the cover, 2 means the detail image and -1 means no image slot chosen yet. The value
	 * at the moment the upload returns decides which image receives the result.
	 */
	private int photoFlage = -1;
	/**
	 * This request code is passed to requestPermissions. onRequestPermissionsResult only delegates
	 * to super, so the grant outcome is not acted on here.
	 */
	private final int ACCESS_CAMERA = 127;// 获取相机权限
	private String nameStr = "";
	/**
	 * kcfmStr and kcxqtStr hold server paths returned by the upload, not local files. An empty
	 * value means that image has not been uploaded yet, and it blocks submission.
	 */
	private String kcfmStr = "";
	private String kcxqtStr = "";
	private String contentStr= "";
	/**
	 * Set from the id of the category returned by KclxActivity.
	 */
	private String kclxIdStr= "";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_add_course;
	}

	@Override
	protected void initData() {
		super.initData();
		courseP = new CourseP(AddCourseActivity.this, activity);
		uploadP = new UploadP(AddCourseActivity.this, activity);
	}

	@Override
	protected void codeLogic() {
		super.codeLogic();
		setBackBtn();
		// Runtime permissions are requested as soon as the screen starts, before the user can open
		// the camera.
		getPersimmions();
		setTitle("创建课程");
	}

	@OnClick({R.id.iv_kcfm, R.id.iv_kcxqt, R.id.tv_kclx, R.id.btn_add_course})
	public void onclick(View view) {
		switch (view.getId()) {
			case R.id.iv_kcfm:
				photoFlage = 1;
				cameraPzscChoice(iv_kcfm);
				break;
			case R.id.iv_kcxqt:
				photoFlage = 2;
				cameraPzscChoice(iv_kcxqt);
				break;
			case R.id.tv_kclx:
				// Request code 111 is matched in onActivityResult, which reads the chosen category
				// from the "kclxBean" extra.
				startActivityForResult(KclxActivity.class, null, true, 111);
				break;
			case R.id.btn_add_course:
				nameStr = et_name.getText().toString().trim();
				contentStr = et_content.getText().toString().trim();
				// The checks run in a fixed order and stop at the first gap. For example, with a
				// category and a cover but no detail image, the detail-image prompt is shown even
				// if the name is also empty.
				if (TextUtils.isEmpty(kclxIdStr)) {
					makeText("请选择对应的课程分类");
				} else if (TextUtils.isEmpty(kcfmStr)) {
					makeText("请上传对应的课程封面");
				} else if (TextUtils.isEmpty(kcxqtStr)) {
					makeText("请上传对应的课程详情图");
				} else if (TextUtils.isEmpty(nameStr)) {
					makeText("课程名称不能为空！");
					et_name.requestFocus();
				} else if (TextUtils.isEmpty(contentStr)) {
					makeText("课程内容不能为空！");
					et_content.requestFocus();
				} else {
					courseP.addCourseData(kclxIdStr,kcfmStr,kcxqtStr,nameStr,contentStr);
				}
				break;
		}
	}

	@Override
	public void putUploadSuccess(ArrayList<String> result,FileTypeEnum fileTypeEnum) {
		// Only the first returned path is used. An empty list leaves both image fields unchanged
		// and shows no message.
		if(result.size() > 0){
			makeText("上传成功");
			if (1 == photoFlage) {
				kcfmStr = result.get(0);
				// The displayed URL is the host string resource followed by the relative path
				// returned from the upload.
				ImageLoaderUtil.getInstance().LoadImage(getResources().getString(R.string.service_host_img_address).concat(kcfmStr), iv_kcfm, R.mipmap.empty_photo);
			} else if (2 == photoFlage) {
				kcxqtStr = result.get(0);
				ImageLoaderUtil.getInstance().LoadImage(getResources().getString(R.string.service_host_img_address).concat(kcxqtStr), iv_kcxqt, R.mipmap.empty_photo);
			}
		}
	}

	@Override
	public void addCourseSuccess(String result) {
		makeText("课程添加成功");
		finishActivityForResult(null);
	}

	/**
	 * 拍照并选择
	 */
	private void cameraPzscChoice(View showView) {
		CameraPopUtil cameraPopUtil = new CameraPopUtil(showView, activity);
		cameraPopUtil.setPopClick(new CameraPopUtil.PopClickInterface() {
			@Override
			public void popCancel() {

			}

			@Override
			public void popCamera() {
				try {
					if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						intent.addCategory(Intent.CATEGORY_DEFAULT);

						// The name comes from the current time plus ".jpg". A shot at 3:05:09 pm
						// gives a name ending in "_030509.jpg", because hh is the 12-hour field.
						filePath = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
						mPictureFile = getPhotoPath() + filePath;
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//设置7.0允许共享文件。
						    Uri imageUri = FileProvider.getUriForFile(activity ,"com.lannevan.hengtong.provider",new File(mPictureFile));
							intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
						}else{
							Uri imageUri = Uri.fromFile(new File(mPictureFile));
							intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
						}
						// The camera writes the image to EXTRA_OUTPUT, so onActivityResult loads
						// the file from mPictureFile rather than from the returned intent.
						startActivityForResult(intent, CAMERA_DATA);
					} else {
						ToastUtil.showMessage(activity, "没有SD卡！");
					}
				} catch (ActivityNotFoundException e) {
					ToastUtil.showMessage(activity, "拍照设备没找到！");
				}
			}

			@Override
			public void popLocal() {
				// ACTION_PICK is limited to images by the type set below. The returned content URI
				// is converted to a file path in onActivityResult.
				Intent intentLocal = new Intent(Intent.ACTION_PICK, null);

				// 如果限制上传到服务器的图片类型时可以直接写如："image/jpeg
				// 、 image/png等的类型" 这个例子仅仅是上传图片，所以这里采用"image/*"。
				intentLocal.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

				startActivityForResult(intentLocal, PHOTOS_DATA);
			}
		});
		cameraPopUtil.showAtLocation();

	}

	// 处理相册或者相机请求的图片
	private void disposeCameraPhotos(File photoFile) {
		try {
			Map<String, File> files = new HashMap<String, File>();
			files.put("1", photoFile);
			// 发起请求
			uploadP.putUploadData(FileTypeEnum.其他,files);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 获取照片的地址
	 */
	private String getPhotoPath() {
		// Returns the external storage root followed by "/DCIM/". mPictureFile is this directory
		// plus the generated name.
		return Environment.getExternalStorageDirectory() + "/DCIM/";
	}

	/**
	 * Collects only the permissions not yet granted and requests them all in one call. Below API
	 * 23 nothing is requested, because permissions are granted at install.
	 */
	private void getPersimmions() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			// 未获取权限
			ArrayList<String> permissions = new ArrayList<String>();
			// 相机
			if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				permissions.add(Manifest.permission.CAMERA);
			}
			// 定位精确位置
			if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
			}
			// 定位粗略位置
			if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
			}
			// 读取挂载目录权限
			if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			}
			// 写入挂载目录权限
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
			// 挂载、解挂文件系统权限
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
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 拍照时页面可能被系统回收，重建后取回相机图片路径和要放的位置
		if (savedInstanceState != null) {
			mPictureFile = savedInstanceState.getString("mPictureFile");
			photoFlage = savedInstanceState.getInt("photoFlage", -1);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("mPictureFile", mPictureFile);
		outState.putInt("photoFlage", photoFlage);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// A cancelled or failed pick returns here and leaves the fields unchanged.
				if (resultCode != RESULT_OK) {
					return;
				}
		// 调用相机拍摄后处理图片
		if (CAMERA_DATA == requestCode) {

			disposeCameraPhotos(new File(mPictureFile));

		} else if (PHOTOS_DATA == requestCode) {// 调用系统相册请求处理的图片
			if(data != null){
				Uri uri = data.getData();
				// FileUtil converts the gallery content URI into a filesystem path for the upload.
				String selectedImagePath = FileUtil.getPathByUri4kitkat(activity,uri);
				File photoFile = new File(selectedImagePath);
				disposeCameraPhotos(photoFile);
			}
		}else if(111 == requestCode){
			if (data != null) {
				// The category screen returns a KclxListBean. Its numeric id is converted to a
				// string for the later addCourseData call.
				KclxListBean kclxBean = (KclxListBean) data.getExtras().getSerializable("kclxBean");
				tv_kclx.setText(kclxBean.getName());
				kclxIdStr = kclxBean.getId()+ "";
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through activityFinish instead of the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			activityFinish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
