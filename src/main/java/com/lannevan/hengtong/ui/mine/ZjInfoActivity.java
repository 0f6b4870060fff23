/*
 * Edits the current user's profile around one shared UserInfoBean. getUserInfo loads the bean, and
 * getInfoSuccess stores it and fills the form. The sex popup changes the bean directly, while save
 * copies the non-blank text fields into it and sends the whole bean with putZjUserInfo. Until the
 * load callback has set userBean, clicks do nothing. The phone number shown comes from the
 * "mobile" extra of the starting intent rather than from the loaded bean. A successful save shows
 * a toast and finishes with a result.
 */
package com.lannevan.hengtong.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.mine.UserInfoBean;
import com.lannevan.hengtong.pop.SexPopUtil;
import com.lannevan.hengtong.presenter.mine.ZjInfoP;
import com.lannevan.hengtong.utils.DataFlageUtil;

public class ZjInfoActivity extends SuperActivity implements ZjInfoP.GetFace {

    @BindView(R.id.et_userName)
    EditText et_userName;
    @BindView(R.id.tv_userPhone)
    TextView tv_userPhone;
    @BindView(R.id.tv_userSex)
    TextView tv_userSex;
    @BindView(R.id.et_userAge)
    EditText et_userAge;
    @BindView(R.id.et_userCompany)
    EditText et_userCompany;
    @BindView(R.id.et_userIntro)
    EditText et_userIntro;

    private ZjInfoP zjInfoP;
    private UserInfoBean userBean;

    /**
     * Stays empty unless the starting intent carries extras; if a bundle lacks "mobile", getString
     * returns null instead.
     */
    private String mobileStr = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info_zj;
    }

    @Override
    protected void initData() {
        super.initData();
        zjInfoP = new ZjInfoP(this, activity);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            mobileStr = bundle.getString("mobile");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();

        setTitle("个人信息");
        zjInfoP.getUserInfo();
    }


    @OnClick({R.id.tv_userSex, R.id.btn_info_save})
    public void onclick(View view) {
        // 资料还没加载到（或加载失败）时，性别和保存都无从改起
        if (userBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_userSex://更换性别
                SexPopUtil sexPopUtil = new SexPopUtil(tv_userSex, activity);
                sexPopUtil.setPopClick(new SexPopUtil.PopClickInterface() {
                    @Override
                    public void popSex(int sexType, String sexName) {
                        // Only the bean and the label change here; the new sex reaches the server
                        // on the next save.
                        userBean.setSex(sexType);
                        tv_userSex.setText(sexName);
                    }

                    @Override
                    public void popCancel() {
                    }
                });
                sexPopUtil.showAtLocation();
                break;
            case R.id.btn_info_save://保存
                // A blank field keeps the loaded value instead of clearing it, so no field can be
                // emptied from this form.
                if(!TextUtils.isEmpty(et_userName.getText().toString().trim())){
                    userBean.setFullName(et_userName.getText().toString().trim());
                }
                if(!TextUtils.isEmpty(et_userAge.getText().toString().trim())){
                    // The trimmed age text is parsed as an int, e.g. " 30 " becomes 30.
                    userBean.setAge(Integer.parseInt(et_userAge.getText().toString().trim()));
                }
                if(!TextUtils.isEmpty(et_userCompany.getText().toString().trim())){
                    userBean.setService(et_userCompany.getText().toString().trim());
                }
                if(!TextUtils.isEmpty(et_userIntro.getText().toString().trim())){
                    userBean.setIntroduction(et_userIntro.getText().toString().trim());
                }

                // The whole bean is sent, including fields this form never shows, with the values
                // the load returned.
                zjInfoP.putZjUserInfo(userBean);
                break;
        }
    }

    @Override
    public void getInfoSuccess(UserInfoBean result) {
        if (result != null) {
            // Keeping the returned bean means save sends back every server field, changed only
            // where the form overrides it.
            userBean = result;
            tv_userPhone.setText(mobileStr);
            et_userName.setText(result.getFullName());
            tv_userSex.setText(DataFlageUtil.getUserSex(result.getSex()));
            // Concatenation turns the numeric age into text, e.g. 25 becomes "25"; passing an int
            // alone to setText would be read as a resource id.
            et_userAge.setText(""+ result.getAge());
            et_userCompany.setText(result.getService());
            et_userIntro.setText(result.getIntroduction());
        }
    }

    @Override
    public void putInfoSuccess(String result) {
        makeText("信息修改成功");
        // No data is returned, only the result, so the caller can react to a finished save.
        finishActivityForResult(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through activityFinish and is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
