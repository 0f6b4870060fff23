/*
 * Shows one advert. codeLogic sets a placeholder title and requests the advert named by the
 * intent's "id" extra through AdvertP. The result comes back through getAdvertDetailSuccess, which
 * fills in the title, the content text and the image.
 */
package com.lannevan.hengtong.ui.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.AdvertisBean;
import com.lannevan.hengtong.presenter.main.AdvertP;
import com.lannevan.hengtong.utils.DataFlageUtil;
import com.lannevan.hengtong.utils.ImageLoaderUtil;

/**
 * 广告详情：传入广告id，显示广告标题、图片和内容
 */
public class AdvertisActivity extends SuperActivity implements AdvertP.DetailFace {

    private ImageView iv_advert;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertis;
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("广告详情");
        iv_advert = findViewById(R.id.iv_advert);
        new AdvertP(this, activity).getAdvertDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public void getAdvertDetailSuccess(AdvertisBean data) {
        // With null data the page keeps the placeholder title and the content stays unset.
        if (data != null) {
            setTitle(data.getTitle());
            ((TextView) findViewById(R.id.tv_content)).setText(data.getContent());
            // The stored image path is turned into a loadable address by DataFlageUtil.getImgUrl
            // before it is loaded into iv_advert.
            ImageLoaderUtil.getInstance().LoadImage(DataFlageUtil.getImgUrl(activity, data.getImgurl()), iv_advert,
                    R.mipmap.ic_banner_empty);
        }
    }
}
