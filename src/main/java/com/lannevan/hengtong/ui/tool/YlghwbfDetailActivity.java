/*
 * Shows one record's detail as a web page and can offer to share it. initData reads the record id
 * and the share flag from the intent, and codeLogic asks YlghwbfP for the record. getDetailSuccess
 * builds the page address from the H5 host string and the id, then loads it with the stored token
 * appended. The share fields stay empty until that callback runs, so a share tapped before it
 * passes empty values.
 */
package com.lannevan.hengtong.ui.tool;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;

import butterknife.BindView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.YlghwbfInfoBean;
import com.lannevan.hengtong.pop.SharePopUtil;
import com.lannevan.hengtong.presenter.tool.YlghwbfP;
import com.lannevan.hengtong.utils.DataUtil;

/**
 * 养老规划五步法详情
 * <p>
 */

public class YlghwbfDetailActivity extends SuperActivity implements
        YlghwbfP.DetailFace {
    @BindView(R.id.mWebView)
    WebView mWebView;

    private YlghwbfP ylghwbfP;

    /**
     * Keeps its empty default only when the intent carries no extras. The value goes unchanged
     * into both the request and the page address.
     */
    private String idStr = "";
    private boolean isShare = false;
    private String shareUrlStr = "";
    private String shareTitleStr = "";
    private String shareContentStr = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ylghwbf_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        ylghwbfP = new YlghwbfP(this, activity);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            idStr = extras.getString("id");
            isShare = extras.getBoolean("isShare");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        ylghwbfP.getYlghwbfInfo(idStr);
        if (isShare) {
            setShareBtn();
        }
        setTitle("养老规划五步法");

        // The page is loaded later, in getDetailSuccess, so this setting is already in place when
        // it loads.
        mWebView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void shareClick() {
        String imgUrl = "";
        SharePopUtil sharePopUtil = new SharePopUtil(mWebView, activity, "1",
                shareUrlStr, shareTitleStr, shareContentStr, imgUrl);
        sharePopUtil.setShareClick(new SharePopUtil.ShareInterface() {
            @Override
            public void shareSucc(SHARE_MEDIA platform) {
                makeText("分享成功");
            }

            @Override
            public void shareCancel(SHARE_MEDIA platform) {
                makeText("分享取消");
            }

            @Override
            public void shareError(SHARE_MEDIA platform, Throwable t) {
                makeText("分享失败");
            }
        });
        sharePopUtil.showAtLocation();
    }

    @Override
    public void getDetailSuccess(YlghwbfInfoBean result) {
        if (result != null) {
            shareContentStr = result.getRemark();
            shareTitleStr = result.getFullName() + "养老规划五步法";
            String stringData = DataUtil.getStringData(activity, "HTYHD", "token", "");
            // The shared address leaves out the token, while the loaded address adds it as a
            // second query parameter after id.
            shareUrlStr = getResources().getString(R.string.service_host_h5_address) + "fiveSteps?id=" + idStr;
            Log.e("111", "getDetailSuccess: fiveSteps?id=" + idStr);
            mWebView.loadUrl(shareUrlStr + "&token=" + stringData);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history. Only when no history is left does it finish the
        // screen, and the event still goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivityForResult(null);
        }
        return super.onKeyDown(keyCode, event);
    }
}
