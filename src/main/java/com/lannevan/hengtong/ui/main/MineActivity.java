/*
 * Shows the signed-in user's profile screen, which can switch between a regular view and an expert
 * view. Each resume with a stored token asks CfInfoP for the regular profile. getCfMainInfoSuccess
 * fills the header, counters and label tags from it, and when authStatus is 2 it also asks ZjInfoP
 * for the expert profile. The names and avatar paths from both loads are cached in fields, so
 * userChangeFlage can redraw the header and swap the visible menus without another request. Every
 * click target first checks for a stored token. A settings result carrying a true "quite" extra
 * clears the stored login and resets the screen.
 */
package com.lannevan.hengtong.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.mine.UserInfoBean;
import com.lannevan.hengtong.presenter.mine.CfInfoP;
import com.lannevan.hengtong.presenter.mine.ZjInfoP;
import com.lannevan.hengtong.ui.home.YzMallActivity;
import com.lannevan.hengtong.ui.login.LoginActivity;
import com.lannevan.hengtong.ui.mine.CfCourseActivity;
import com.lannevan.hengtong.ui.mine.CfInfoActivity;
import com.lannevan.hengtong.ui.mine.GjsysjActivity;
import com.lannevan.hengtong.ui.mine.JfdhActivity;
import com.lannevan.hengtong.ui.mine.MessageActivity;
import com.lannevan.hengtong.ui.mine.SetActivity;
import com.lannevan.hengtong.ui.mine.SmrzActivity;
import com.lannevan.hengtong.ui.mine.WdsyActivity;
import com.lannevan.hengtong.ui.mine.YzjfActivity;
import com.lannevan.hengtong.ui.mine.ZjCourseActivity;
import com.lannevan.hengtong.ui.mine.ZjInfoActivity;
import com.lannevan.hengtong.utils.DataFlageUtil;
import com.lannevan.hengtong.utils.DataUtil;
import com.lannevan.hengtong.utils.ExitUtil;
import com.lannevan.hengtong.utils.ImageLoaderUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MineActivity extends SuperActivity implements CfInfoP.MainFace, ZjInfoP.MainFace {
    @BindView(R.id.btn_set)
    LinearLayout btn_set;
    @BindView(R.id.btn_signin)
    LinearLayout btn_signin;
    @BindView(R.id.btn_userEdit)
    LinearLayout btn_userEdit;
    @BindView(R.id.btn_userChange)
    LinearLayout btn_userChange;
    @BindView(R.id.ll_mine_wdsy)
    LinearLayout ll_mine_wdsy;
    @BindView(R.id.ll_top_menu_zj)
    LinearLayout ll_top_menu_zj;
    @BindView(R.id.ll_top_menu_cf)
    LinearLayout ll_top_menu_cf;
    @BindView(R.id.tv_cf_gjsysj)
    TextView tv_cf_gjsysj;
    @BindView(R.id.tv_zj_wdkc)
    TextView tv_zj_wdkc;
    @BindView(R.id.tv_cf_gmkc)
    TextView tv_cf_gmkc;
    @BindView(R.id.tv_cf_yzjf)
    TextView tv_cf_yzjf;
    @BindView(R.id.tv_zj_yzjf)
    TextView tv_zj_yzjf;
    @BindView(R.id.iv_userIco)
    ImageView iv_userIco;
    @BindView(R.id.ll_mine_yjyzp)
    LinearLayout ll_mine_yjyzp;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.fl_userLable)
    TagFlowLayout fl_userLable;
    @BindView(R.id.ll_bottom_menu_cf)
    LinearLayout ll_bottom_menu_cf;

    private CfInfoP cfInfoP;//常规用户信息
    private ZjInfoP zjInfoP;//专家用户信息
    private ExitUtil exitUtil;
    /**
     * True while the expert view is shown. The click handler, both load callbacks and logout read
     * it to choose which identity's data and menus apply.
     */
    private boolean zjVisibility=false;
    /**
     * These four fields cache the display name and relative avatar path of each identity, so
     * switching views only redraws from them.
     */
    private String cfUserName = "";
    private String zjUserName = "";
    private String cfUserIco = "";
    private String zjUserIco = "";
    /**
     * Taken from the last regular load and passed to the expert info screen as "mobile".
     */
    private String mobileStr = "";
    /**
     * Only the value 2 unlocks the expert view and the expert load. It stays 0 until the first
     * regular load succeeds, so a switch attempt before that is refused.
     */
    private int authStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }
@Override
protected void onResume() {
    super.onResume();
    // Created once and reused on later resumes.
    if (cfInfoP == null) {
        cfInfoP = new CfInfoP(this, activity);
    }
    if (!TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token",""))) {
        cfInfoP.getCfMainInfo();
    }
}

    @Override
    protected void initData() {
        // zjInfoP is created up front but used only after a regular load reports authStatus 2.
        super.initData();
        exitUtil = new ExitUtil(activity);
        zjInfoP = new ZjInfoP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        this.setTitle("我的");
    }

    @OnClick({R.id.ll_userInfo, R.id.btn_set, R.id.btn_signin,  R.id.ll_cf_gmkc,
            R.id.ll_mine_gmkc, R.id.ll_cf_yzjf, R.id.ll_gjsysj, R.id.ll_mine_dhkj,
            R.id.ll_mine_wdsy, R.id.ll_zj_wdkc, R.id.ll_zj_yzjf, R.id.ll_mine_yzsc,
            R.id.btn_msg, R.id.btn_userChange, R.id.ll_mine_yjyzp, R.id.ll_mine_set})
    public void onclick(View view) {
        // Only the message and expert-info cases put extras in this bundle. The other targets are
        // started with null.
        Bundle bundle = new Bundle();
        // Each case repeats the same guard: an empty token opens LoginActivity and shows a toast
        // instead of the target screen.
        switch (view.getId()) {
            //消息
            case R.id.btn_msg:
                // 未登录则跳转到登录页
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token",""))) {
                    this.startActivity(LoginActivity.class, null);
                    this.makeText("请先登录");
                } else {
                    // The message screen gets "1" for the expert view and "0" for the regular
                    // view.
                    if (zjVisibility) {
                        bundle.putString("userType","1");
                    }else {
                        bundle.putString("userType","0");
                    }
                    startActivity(MessageActivity.class, bundle, true);
                }
                break;
            //切换常规用户与专家身份
            case R.id.btn_userChange:
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token",""))) {
                    this.startActivity(LoginActivity.class, null);
                    this.makeText("请先登录");
                } else {
                    // The authStatus check happens inside userChangeFlage, so a signed-in user
                    // without expert status only sees a toast.
                    userChangeFlage();
                }
                break;
            //设置
            case R.id.btn_set:
            case R.id.ll_mine_set:
                // 未登录则跳转到登录页
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    this.startActivity(LoginActivity.class, null);
                    this.makeText("请先登录");
                } else {
                    // Request code 222 is what onActivityResult checks to handle a logout coming
                    // back from settings.
                    startActivityForResult(SetActivity.class, null, true, 222);
                }
                break;
            //签到
            case R.id.btn_signin:
                // 未登录则跳转到登录页
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    this.startActivity(LoginActivity.class, null);
                    this.makeText("请先登录");
                } else {
                    startActivity(SigninActivity.class, null, true);
                }
                break;
            //已购课程
            case R.id.ll_mine_gmkc:
            case R.id.ll_cf_gmkc:
                // 未登录则跳转到登录页
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    this.startActivity(LoginActivity.class, null);
                    this.makeText("请先登录");
                } else {
                    startActivity(CfCourseActivity.class, null, true);
                }
                break;
            //已赚积分
            case R.id.ll_cf_yzjf:
            case R.id.ll_zj_yzjf:
                // 未登录则跳转到登录页
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    this.startActivity(LoginActivity.class, null);
                    this.makeText("请先登录");
                } else {
                    startActivity(YzjfActivity.class, null, true);
                }
                break;
            case R.id.ll_gjsysj:
                // 未登录则跳转到登录页
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    this.startActivity(LoginActivity.class, null);
                    this.makeText("请先登录");
                } else {
                    startActivity(GjsysjActivity.class, null, true);
                }
                break;
            //积分兑换
            case R.id.ll_mine_dhkj:
                // 未登录则跳转到登录页
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    this.startActivity(LoginActivity.class, null);
                    this.makeText("请先登录");
                } else {
                    startActivity(JfdhActivity.class, null, true);
                }
                break;
            case R.id.ll_mine_wdsy:
                // 未登录则跳转到登录页
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    this.startActivity(LoginActivity.class, null);
                    this.makeText("请先登录");
                } else {
                    startActivity(WdsyActivity.class, null, true);
                }
                break;
            //我的课程
            case R.id.ll_zj_wdkc:
                // 未登录则跳转到登录页
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    this.startActivity(LoginActivity.class, null);
                    this.makeText("请先登录");
                } else {
                    startActivity(ZjCourseActivity.class, null, true);
                }
                break;
            case R.id.ll_mine_yzsc:
                // 未登录则跳转到登录页
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    this.startActivity(LoginActivity.class, null);
                    this.makeText("请先登录");
                } else {
                    startActivity(YzMallActivity.class, null, true);
                }
                break;
            case R.id.ll_mine_yjyzp:
                // 未登录则跳转到登录页
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token", ""))) {
                    this.startActivity(LoginActivity.class, null);
                    this.makeText("请先登录");
                } else {
                    startActivity(SmrzActivity.class, null, true);
                }
                break;
            case R.id.ll_userInfo:
                if (TextUtils.isEmpty(DataUtil.getStringData(activity, "HTYHD", "token",""))) {
                    startActivity(LoginActivity.class, null);
                    this.makeText("请先登录");
                } else {
                    // Both info screens use request code 111. Only the expert one gets the mobile
                    // number cached by getCfMainInfoSuccess.
                    if (zjVisibility) {
                        bundle.putString("mobile", mobileStr);
                        startActivityForResult(ZjInfoActivity.class, bundle, true, 111);
                    }else {
                        startActivityForResult(CfInfoActivity.class, null, true, 111);
                    }
                }
                break;
        }
    }

    @Override
    public void getCfMainInfoSuccess(UserInfoBean result) {
        // A null result changes nothing, so the screen keeps its previous contents.
        if (result!=null) {
            cfUserIco = result.getImgurl();//头像地址
            // DataFlageUtil turns the returned mobile value into the string cached for the expert
            // info screen.
            mobileStr = DataFlageUtil.getStringValue(result.getMobile());//手机号
            if (TextUtils.isEmpty(result.getFullName())) {
                cfUserName = "恒通用户";
            }else {
                cfUserName = result.getFullName();
            }
            authStatus = result.getAuthStatus();//认证状态
            //当前为专家身份时显示专家信息
            if (zjVisibility) {
                tv_userName.setText(zjUserName);
                // The avatar URL is the service_host_img_address string resource with the stored
                // relative path appended. empty_photo is the fallback image, drawn with a corner
                // radius of 10.
                String icoStr = getResources().getString(R.string.service_host_img_address).concat(zjUserIco);
                ImageLoaderUtil.getInstance().LoadRadianImage(icoStr, iv_userIco, R.mipmap.empty_photo,10);
            }else {
                tv_userName.setText(cfUserName);
                // The regular name is saved to preferences under "userName" only when the regular
                // view is active.
                DataUtil.setStringData(getApplication(), "HTYHD", "userName", cfUserName);
                String icoStr = getResources().getString(R.string.service_host_img_address).concat(cfUserIco);
                ImageLoaderUtil.getInstance().LoadRadianImage(icoStr, iv_userIco, R.mipmap.empty_photo,10);
            }

            // Prefixing "" turns each numeric count into text for setText.
            tv_cf_gjsysj.setText("" + result.getToolCount());
            tv_cf_yzjf.setText("" + result.getIntegralTotal());
            tv_cf_gmkc.setText("" + result.getBuyCourseCount());
            // An empty or null label list leaves the previous adapter in place, so labels from an
            // earlier load stay visible. The row is shown again here after a logout hid it.
            if (result.getLabelList()!=null&&result.getLabelList().size()>0) {
                // The label row stays hidden in the expert view, because userChangeFlage hides it
                // there and shows it again on the way back.
                if (!zjVisibility) {
                    fl_userLable.setVisibility(View.VISIBLE);
                }
                LayoutInflater mInflater = LayoutInflater.from(activity);
                // A new TagAdapter is built on every load with data, so the tags always match the
                // latest list.
                fl_userLable.setAdapter(new TagAdapter<String>(result.getLabelList())
                {
                    @Override
                    public View getView(FlowLayout parent, int position, String string) {
                        //false表示不由inflate自动添加到fl_userLable上
                        View view = mInflater.inflate(R.layout.view_item_mine_lable, fl_userLable, false);
                        // 填充其余实际数据
                        TextView searchTv = (TextView) view.findViewById(R.id.tv_lable);
                        searchTv.setText(string);
                        return view;
                    }
                });
            }
            // Expert status triggers a fresh expert load on every regular load and hides the yjyzp
            // entry. Any other status shows that entry again.
            if (2==authStatus) {
                zjInfoP.getZjMainInfo();
                ll_mine_yjyzp.setVisibility(View.GONE);
            }else {
                ll_mine_yjyzp.setVisibility(View.VISIBLE);
            }
            // The switch button appears once any profile has loaded, because logout does not hide
            // it. The edit button is restored only in the regular view, since the expert view
            // keeps it hidden.
            btn_userChange.setVisibility(View.VISIBLE);
            if (!zjVisibility) {
                btn_userEdit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getZjMainInfoSuccess(UserInfoBean result) {
        // Only caches data and fills the expert counters. The header is not redrawn here, so a new
        // expert name shows on the next switch or the next regular load.
        if (result!=null) {
            String expertIdStr = "" + result.getId();
            // The expert id is saved to preferences as a string under "expertId".
            DataUtil.setStringData(getApplication(), "HTYHD", "expertId", expertIdStr);
            zjUserIco = result.getImgurl();//专家头像
            if (TextUtils.isEmpty(result.getFullName())) {
                zjUserName = "恒通用户";
            }else {
                zjUserName = result.getFullName(); //专家名称
            }
            tv_zj_yzjf.setText("" + result.getIntegral());//专家积分
            tv_zj_wdkc.setText("" + result.getCourseCount());//专家课程
        }
    }

    /**
     * Toggles between two mirror-image sets of visibilities. For example, going from regular to
     * expert hides signin, edit, both regular menus and the labels, and shows settings, the expert
     * top menu and wdsy. The reverse branch restores exactly those.
     */
    private void userChangeFlage() {
        // Any status other than 2, including the 0 left before the first load, stops here with a
        // toast and leaves the view unchanged.
        if(2 != authStatus) {
            makeText("您的账号未通过专家认证");
            return;
        }
        // The flag is flipped before the header is redrawn. The header uses the cached fields of
        // the identity being switched to.
        if (zjVisibility) {
            zjVisibility = false;
            btn_signin.setVisibility(View.VISIBLE);
            btn_set.setVisibility(View.GONE);
            btn_userEdit.setVisibility(View.VISIBLE);
            ll_top_menu_cf.setVisibility(View.VISIBLE);
            ll_top_menu_zj.setVisibility(View.GONE);
            ll_bottom_menu_cf.setVisibility(View.VISIBLE);
            ll_mine_wdsy.setVisibility(View.GONE);
            fl_userLable.setVisibility(View.VISIBLE);
            tv_userName.setText(cfUserName);
            String icoStr = getResources().getString(R.string.service_host_img_address).concat(cfUserIco);
            ImageLoaderUtil.getInstance().LoadRadianImage(icoStr, iv_userIco, R.mipmap.empty_photo,10);
        }else {
            zjVisibility = true;
            btn_signin.setVisibility(View.GONE);
            btn_set.setVisibility(View.VISIBLE);
            btn_userEdit.setVisibility(View.GONE);
            ll_top_menu_cf.setVisibility(View.GONE);
            ll_top_menu_zj.setVisibility(View.VISIBLE);
            ll_bottom_menu_cf.setVisibility(View.GONE);
            ll_mine_wdsy.setVisibility(View.VISIBLE);
            fl_userLable.setVisibility(View.GONE);
            tv_userName.setText(zjUserName);
            String icoStr = getResources().getString(R.string.service_host_img_address).concat(zjUserIco);
            ImageLoaderUtil.getInstance().LoadRadianImage(icoStr, iv_userIco, R.mipmap.empty_photo,10);
        }
    }

    /**
     * 退出登录
     */
    private void quiteUser() {
        // Clears the stored user id, saved credentials and token, and turns off auto-login. After
        // this, onResume stops reloading and every click guard sends the user to login.
        DataUtil.setStringData(getApplication(), "HTYHD", "userId", "");
        DataUtil.setBooleanData(activity, "autoLogin", "login", false);
        DataUtil.setStringData(activity, "HTYHD", "et_username", "");
        DataUtil.setStringData(activity, "HTYHD", "et_password", "");
        DataUtil.setStringData(activity, "HTYHD", "token", "");
        // LoginActivity is started with request code 333 before the view is reset. The reset below
        // still runs on this activity, which stays behind the login screen.
        startActivityForResult(LoginActivity.class, null, true, 333);
        // 专家身份下退出时先切回常规身份，下一个登录的用户从常规视图开始
        if (zjVisibility) {
            // authStatus still holds 2 from the last load at this point, so the switch back
            // succeeds.
            userChangeFlage();
        }
        // The regular-user counters and header are reset. The expert counters are hidden in the
        // regular view and fetched again for the next expert.
        tv_cf_yzjf.setText("0");
        tv_cf_gmkc.setText("0");
        tv_cf_gjsysj.setText("0");
        tv_userName.setText("未登录");
        btn_userEdit.setVisibility(View.GONE);
        fl_userLable.setVisibility(View.GONE);
        // An empty URL is passed with empty_photo as the fallback image, in place of the previous
        // user's avatar.
        ImageLoaderUtil.getInstance().LoadRadianImage("", iv_userIco, R.mipmap.empty_photo,10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK returns here without looking at the request code.
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }
        if (111 == requestCode) {

        }else if (222 == requestCode) {
            // Settings reports a logout through the boolean extra "quite". False or missing leaves
            // the user signed in.
            boolean isTrue = data.getExtras().getBoolean("quite");
            if (isTrue) {
                quiteUser();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to ExitUtil instead of finishing the activity. Other keys go on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitUtil.exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
