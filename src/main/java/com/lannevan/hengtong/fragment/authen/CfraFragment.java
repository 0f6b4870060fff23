/*
 * Shows one holder's certificate from an AuthenInfoBean passed in the fragment arguments.
 * getInstance stores the bean under "infoBean", initData reads it back, and codeLogic calls
 * getInfoDetail to fill the image, a name line of real name plus pinyin, and the number.
 */
package com.lannevan.hengtong.fragment.authen;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperFragment;
import com.lannevan.hengtong.bean.authen.AuthenInfoBean;
import com.lannevan.hengtong.utils.DataFlageUtil;
import com.lannevan.hengtong.utils.ImageLoaderUtil;

public class CfraFragment extends SuperFragment {


    @BindView(R.id.iv_certificate)
    ImageView iv_certificate;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_number)
    TextView tv_number;
    private AuthenInfoBean infoBean;


    /**
     * putSerializable needs the bean to be Serializable, and the key here must match the one
     * initData reads back.
     */
    public static CfraFragment getInstance(AuthenInfoBean bean) {
        CfraFragment fragment = new CfraFragment();
        Bundle args = new Bundle();
        args.putSerializable("infoBean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_authen_cfra;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle args = getArguments();
        infoBean = (AuthenInfoBean) args.getSerializable("infoBean");
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        getInfoDetail();
    }

    private void getInfoDetail() {
        // A null bean leaves every view as the layout drew it.
        if (infoBean != null) {
            // TextUtils.isEmpty is true for both null and "", so either means the certificate is
            // pending: makeText shows the wait message, the name is cleared and tv_number is left
            // untouched.
            if (TextUtils.isEmpty(infoBean.getCertificateImg())) {
                makeText("证书生成中，请耐心等待");
                tv_userName.setText("");
            } else {
                String imgUrl = DataFlageUtil.getImgUrl(activity, infoBean.getCertificateImg());
                ImageLoaderUtil.getInstance().LoadImage(imgUrl, iv_certificate);
                // Real name and pinyin are joined by one space, so "A" and "B" give "A B".
                tv_userName.setText(infoBean.getRealName() + " " + infoBean.getPinyin());
                tv_number.setText("证书编号：" + infoBean.getNum());
            }
        }
    }
}
