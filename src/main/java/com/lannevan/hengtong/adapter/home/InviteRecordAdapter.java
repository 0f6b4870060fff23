/*
 * Shows a list of invite records, one row per item. Rows are inflated from item_invite_record, and
 * ButterKnife binds each holder's text views when reflectionView runs. prepareData then fills them
 * from the holder's bean with the points earned, the invitee's phone, the invite time and the
 * registration time.
 */
package com.lannevan.hengtong.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.expand.xrecyclerview.adapter.BaseViewHolder;
import com.lannevan.expand.xrecyclerview.bean.BaseFootBean;
import com.lannevan.expand.xrecyclerview.bean.BaseHeadBean;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.bean.home.InviteListBean;

public class InviteRecordAdapter<T extends InviteListBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflating with a null parent drops the layout root's own size attributes, which is why
        // explicit params are set next.
        View view = LayoutInflater.from(context).inflate(R.layout.item_invite_record, null);
        // Each row spans the list width and wraps its height.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    protected class ViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_yqTime)
        TextView tv_yqTime;
        @BindView(R.id.tv_zcTime)
        TextView tv_zcTime;
        @BindView(R.id.tv_integral)
        TextView tv_integral;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void prepareData() {

            // The points get a leading plus sign, so an integral of 5 shows as "+5".
            tv_integral.setText("+" + bean.getIntegral());
            // The phone, invite time and registration time each get a fixed Chinese label placed
            // before the value.
            tv_phone.setText("被邀请人手机号：" + bean.getPhone());
            tv_yqTime.setText("邀请时间：" + bean.getInvitetime());
            tv_zcTime.setText("注册时间：" + bean.getCreatetime());
        }

        /**
         * Header and footer rows get no content from this adapter.
         */
        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        @Override
        protected void reflectionView(View view) {
            // Fills the @BindView fields through the matching generated ViewBinding class;
            // prepareData needs these fields set first.
            ButterKnife.bind(this,view);
        }
    }
}
