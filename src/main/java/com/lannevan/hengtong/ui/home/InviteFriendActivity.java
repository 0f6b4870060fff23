/*
 * Shows a horizontally paged carousel of invitation templates and shares invitations through
 * SharePopUtil. codeLogic asks InviteP for the templates and ShareAdvP for the share settings.
 * getTemplateSuccess builds the carousel from the answer, and getShareAdvSuccess fills the share
 * title, content and link fields. The two share buttons hand those fields to goShareAdv, so before
 * the settings arrive they share empty strings. putInviteSuccess instead builds an invite link
 * from the saved user data, the centred template id and the returned invite record id, and shares
 * it with the requested share type.
 */
package com.lannevan.hengtong.ui.home;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.adapter.mine.InviteFriendAdapter;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.home.InviteTemplateBean;
import com.lannevan.hengtong.bean.home.ShareAdvBean;
import com.lannevan.hengtong.pop.SharePopUtil;
import com.lannevan.hengtong.presenter.home.InviteP;
import com.lannevan.hengtong.presenter.home.ShareAdvP;
import com.lannevan.hengtong.ui.main.SingleWebActivity;
import com.lannevan.hengtong.utils.DataFlageUtil;
import com.lannevan.hengtong.utils.DataUtil;

import java.util.List;

//邀请好友
public class InviteFriendActivity extends SuperActivity implements InviteP.Face, ShareAdvP.Face{

    private InviteP inviteP;
    private InviteFriendAdapter inviteAdapter;
    /**
     * Overwritten by each non-null result of putInviteSuccess and placed in the invite link as
     * inviteid.
     */
    private String inviteIdStr = "";//邀请记录ID
    /**
     * Set only by the carousel's item-changed listener, so it stays empty until the scroll view
     * reports a current template.
     */
    private String templateIdStr = "";//当前邀请模板ID
    /**
     * Filled by getShareAdvSuccess. putInviteSuccess builds its own link in a local of the same
     * name and leaves this field unchanged.
     */
    private String shareUrlStr = "";//分享连接
    private String shareTitleStr = "";//分享标题
    private String shareContentStr = "";

    private ShareAdvP shareAdvP;

    @BindView(R.id.btn_invite_rule)
    TextView btn_invite_rule;
    @BindView(R.id.mScrollView)
    DiscreteScrollView mScrollView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void initData() {
        super.initData();
        // codeLogic calls both presenters, so they are created here first; each reports back
        // through this activity's Face callbacks.
        inviteP = new InviteP(this, activity);
        shareAdvP = new ShareAdvP(this, activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        // After the title, the two presenter requests are sent and the rule text is underlined.
        // setFlags replaces every paint flag with the underline flag alone rather than adding it.
        setTitle("邀请好友");
        //邀请页面模板
        inviteP.getInviteTemplate();
        //分享设置
        shareAdvP.getShareAdvData();
        //下划线
        btn_invite_rule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick({R.id.btn_invite_rule, R.id.btn_invite_record, R.id.btn_shareWx, R.id.btn_sharePyq})
    public void onclick(View v) {
        Bundle b = null;
        switch (v.getId()) {
            case R.id.btn_invite_rule:
                // Opens the shared web page with a type code and a title in the bundle; the record
                // page below gets the still-null bundle.
                b = new Bundle();
                b.putString("type", "11");
                b.putString("title", "邀请规则");
                startActivity(SingleWebActivity.class, b, true);
                break;
            case R.id.btn_invite_record:
                startActivity(InviteRecordActivity.class, b, true);
                break;
            // Share type 1 selects goSharewX in goShareAdv and 2 falls to goSharePyq; both buttons
            // use the fields set by getShareAdvSuccess.
            case R.id.btn_shareWx:
                goShareAdv(shareTitleStr, shareContentStr, shareUrlStr,1);
                break;
            case R.id.btn_sharePyq:
                goShareAdv(shareTitleStr, shareContentStr, shareUrlStr,2);
                break;
        }
    }

    //邀请模板数据
    protected void initPagerData(final List<InviteTemplateBean> inviteDatas){
        // Sets up the carousel for the given list; the listener below keeps inviteDatas and
        // indexes into it by adapter position.
        mScrollView.setOrientation(DSVOrientation.HORIZONTAL);
        mScrollView.setHasFixedSize(true);
        SnapHelper mSnapHelper = new PagerSnapHelper();
        // 清除已有的 fling 监听，SnapHelper 才能绑定
        mScrollView.setOnFlingListener(null);
        mSnapHelper.attachToRecyclerView(mScrollView);
        inviteAdapter = new InviteFriendAdapter(activity, inviteDatas);
        mScrollView.setAdapter(inviteAdapter);
        // Items away from the centre shrink toward 80% of full size.
        mScrollView.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.8f).build());
        mScrollView.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                // The position indexes the same list the adapter was built from; concatenating
                // with an empty string turns the id into text.
                templateIdStr = inviteDatas.get(adapterPosition).getId() + "";
            }
        });
    }

    //邀请模板列表数据
    @Override
    public void getTemplateSuccess(List<InviteTemplateBean> result) {
        // A null list leaves the carousel unbuilt and templateIdStr empty.
        if (result != null){
            initPagerData(result);
        }
    }

    //邀请记录提交成功，进行分享
    @Override
    public void putInviteSuccess(String result,int shareType) {
        if (result != null) {
            inviteIdStr = result;

            // 链接只带邀请人的用户ID，不带登录token
            String userIdStr = DataUtil.getStringData(activity, "HTYHD", "userId", "");
            String userNameStr = DataUtil.getStringData(getApplication(), "HTYHD", "userName", "");

            // These locals shadow the fields, so this invite share does not alter the settings
            // used by the two share buttons.
            String shareTitleStr = "远航学院";                                    //活动标题
            String shareContentStr = userNameStr + "邀请您加入远航学院";//活动内容
            // Only the user name is URL-encoded. For example, user id 42, template 7, name 张三 and
            // invite id 99 give the host string plus
            // invitationShare?userid=42&id=7&username=%E5%BC%A0%E4%B8%89&inviteid=99.
            String shareUrlStr = getResources().getString(R.string.service_host_h5_address)+ "invitationShare?userid=" + userIdStr +
                                 "&id=" + templateIdStr + "&username=" + Uri.encode(userNameStr) + "&inviteid=" + inviteIdStr;
            goShareAdv(shareTitleStr, shareContentStr, shareUrlStr,shareType);//分享函数
        }
    }

    @Override
    public void getShareAdvSuccess(ShareAdvBean result) {
        if (result != null) {
            // Title and description pass through DataFlageUtil.getStringValue; the link is always
            // the configured ad host plus advertisement.html.
            shareTitleStr = DataFlageUtil.getStringValue(result.getTitle());
            shareContentStr = DataFlageUtil.getStringValue(result.getDescription());
            shareUrlStr = getResources().getString(R.string.service_host_h5_adv_address) + "advertisement.html";
        }
    }

    private void goShareAdv(final String shareTitleStr, final String shareContentStr, String shareUrlStr,int shareType) {
        // A new SharePopUtil is built for each share, given btn_invite_rule as its view, then the
        // link, title and content in that order.
        SharePopUtil sharePopUtil = new SharePopUtil(btn_invite_rule, activity, "1", shareUrlStr, shareTitleStr, shareContentStr, "");
        // Any type other than 1 goes to goSharePyq, not only 2.
        if (1==shareType){
            sharePopUtil.goSharewX();
        }else{
          sharePopUtil.goSharePyq();
        }
        // Each outcome only shows a toast; success, cancel and error change no state.
        sharePopUtil.setShareClick(new SharePopUtil.ShareInterface() {
            @Override
            public void shareSucc(SHARE_MEDIA share_media) {
                makeText("分享成功");
            }

            @Override
            public void shareCancel(SHARE_MEDIA platform) {
                makeText("分享取消");
            }

            @Override
            public void shareError(SHARE_MEDIA share_media, Throwable t) {
                makeText("分享失败");
            }
        });
    }

    //返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Consumes the back key so the superclass never sees it, closing through activityFinish;
        // other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, msg);
    }
}
