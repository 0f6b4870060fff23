/*
 * Loads the user's certification records through AuthenP and shows them, treating the first entry
 * as CFRA and the second as CPPA. A record with a non-empty number is shown in its fragment
 * container. If the CFRA record has no number, an entry view leading to the exam screen is shown
 * instead. Returning from that screen with RESULT_OK under request code 111 reloads the records.
 */
package com.lannevan.hengtong.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperFragmentActivity;
import com.lannevan.hengtong.bean.authen.AuthenInfoBean;
import com.lannevan.hengtong.fragment.authen.CfraFragment;
import com.lannevan.hengtong.fragment.authen.CppaFragment;
import com.lannevan.hengtong.presenter.authen.AuthenP;
import com.lannevan.hengtong.ui.authen.CfraKsrzActivity;

import java.util.List;

/**
 * 认证：[0] CFRA，[1] CPPA；有证书编号显示证书，CFRA 没有时可去考试认证
 */
public class AuthenActivity extends SuperFragmentActivity implements AuthenP.InfoFace {

    private View ll_cfra_ksrz;
    private AuthenP authenP;
    /**
     * Set from the first record and passed to the exam screen; stays null until a non-empty list
     * arrives.
     */
    private AuthenInfoBean cfraBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authen;
    }

    @Override
    protected void initData() {
        super.initData();
        authenP = new AuthenP(this, activity);
        ll_cfra_ksrz = findViewById(R.id.ll_cfra_ksrz);
        ll_cfra_ksrz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("authenInfoBean", cfraBean);
                startActivityForResult(CfraKsrzActivity.class, bundle, true, 111);
            }
        });
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setTitle("认证");
        authenP.getAuthenInfo();
    }

    @Override
    public void getInfoSuccess(List<AuthenInfoBean> resutInfoBeans) {
        if (resutInfoBeans == null) {
            return;
        }
        // With two records whose numbers are empty and non-empty, the exam entry becomes visible,
        // fl_cfra is left as it is and fl_cppa gets a CppaFragment.
        if (resutInfoBeans.size() > 0) {
            cfraBean = resutInfoBeans.get(0);
            boolean has = !TextUtils.isEmpty(cfraBean.getNum());
            ll_cfra_ksrz.setVisibility(has ? View.GONE : View.VISIBLE);
            if (has) {
                showFragment(R.id.fl_cfra, CfraFragment.getInstance(cfraBean));
            }
        }
        if (resutInfoBeans.size() > 1 && !TextUtils.isEmpty(resutInfoBeans.get(1).getNum())) {
            showFragment(R.id.fl_cppa, CppaFragment.getInstance(resutInfoBeans.get(1)));
        }
    }

    private void showFragment(int containerId, Fragment fragment) {
        // commitAllowingStateLoss lets the replace go through even if the results arrive after the
        // activity's state has been saved.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //考试结束回来刷新证书
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            authenP.getAuthenInfo();
        }
    }
}
