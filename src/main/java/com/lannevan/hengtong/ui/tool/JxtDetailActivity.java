/*
 * Shows one record's details in a full-screen view and lets the user share it. The id passed under
 * "id" is fetched through JxtP. The result arrives in getJxtInfoSuccess, which stores the bean and
 * fills the name header, cover image, remark and creation time. The share button uses the stored
 * bean, so it does nothing until a non-null result has arrived.
 */
package com.lannevan.hengtong.ui.tool;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperFragmentActivity;
import com.lannevan.hengtong.bean.tool.JxtInfoBean;
import com.lannevan.hengtong.dialog.JxtShareDialog;
import com.lannevan.hengtong.presenter.tool.JxtP;
import com.lannevan.hengtong.utils.ImageLoaderUtil;

public class JxtDetailActivity extends SuperFragmentActivity implements JxtP.InfoFace {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_share)
    TextView tv_share;

    /**
     * Stays null until a non-null result arrives; onclick checks it before building a share.
     */
    private JxtInfoBean jxtInfoBean;
    private JxtP jxtP;
    /**
     * Stays "" when there are no extras. It becomes null if extras exist without an "id" key,
     * since Bundle.getString returns null for a missing key.
     */
    private String idStr = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jxt_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        jxtP = new JxtP(this, activity);
        Bundle temp = getIntent().getExtras();
        if (temp != null) {
            idStr = temp.getString("id");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        // The fetch returns through the InfoFace callback getJxtInfoSuccess.
        jxtP.getJxtInfo(idStr);
    }

    @OnClick({R.id.tv_back, R.id.tv_share})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_back://返回
                finishActivity();
                break;
            case R.id.tv_share://分享
                if (jxtInfoBean == null) {
                    //详情尚未加载
                    break;
                }
                // The image path from the server is relative and is prefixed with the configured
                // image host. The cover load below builds the same URL; without a path the share
                // goes out without one and the dialog takes the app icon.
                final String imgurl = TextUtils.isEmpty(jxtInfoBean.getImgurl()) ? "" : getResources().getString(R.string.service_host_img_address).concat(jxtInfoBean.getImgurl());
                // The share title is the full name with the same suffix used for the header in
                // getJxtInfoSuccess. The same imgurl value is passed in two argument positions.
                JxtShareDialog jxtShareDialog=new JxtShareDialog(tv_share,activity,"1",imgurl,
                        jxtInfoBean.getFullName()+"家系图",jxtInfoBean.getRemark(),imgurl);
                // Each share outcome only shows a toast; nothing on screen changes.
                jxtShareDialog.setShareClick(new JxtShareDialog.ShareInterface() {
                    @Override
                    public void shareSucc(SHARE_MEDIA share_media) {
                        makeText("分享成功");
                    }

                    @Override
                    public void shareCancel(SHARE_MEDIA share_media) {
                        makeText("分享取消");
                    }

                    @Override
                    public void shareError(SHARE_MEDIA share_media, Throwable throwable) {
                        makeText("分享失败");
                    }
                });
                break;
        }
    }

    @Override
    public void getJxtInfoSuccess(JxtInfoBean jxtInfoBean) {
        // A null result is ignored, leaving any earlier bean and text in place.
        if (jxtInfoBean != null) {
            this.jxtInfoBean = jxtInfoBean;
            // An empty name keeps the back button's layout text instead of showing just the
            // suffix.
            if (!TextUtils.isEmpty(jxtInfoBean.getFullName())) {
                tv_back.setText(jxtInfoBean.getFullName() + "家系图");
            }
            // Without an image path, the cover keeps whatever the layout shows.
            if (!TextUtils.isEmpty(jxtInfoBean.getImgurl())) {
                ImageLoaderUtil.getInstance().LoadImage(getResources().getString(R.string.service_host_img_address).concat
                        (jxtInfoBean.getImgurl()), iv_cover);
            }
            // Remark and time are set without an empty check; TextView shows null as empty text.
            tv_remark.setText(jxtInfoBean.getRemark());
            tv_time.setText(jxtInfoBean.getCreatetime());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
