/*
 * Shows a ranking list in which each row has the rank, a circular avatar, the user name and the
 * integral total taken from a YzphbListBean. The header row uses the same layout and holder.
 * initHead writes fixed column titles and hides the avatar, while prepareData fills a data row and
 * makes the avatar visible again. Because each path sets the avatar's visibility itself, a holder
 * that has shown one kind of row still renders the other kind correctly.
 */
package com.lannevan.hengtong.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.expand.xrecyclerview.adapter.BaseViewHolder;
import com.lannevan.expand.xrecyclerview.bean.BaseFootBean;
import com.lannevan.expand.xrecyclerview.bean.BaseHeadBean;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.bean.mine.YzphbListBean;
import com.lannevan.hengtong.utils.DataFlageUtil;
import com.lannevan.hengtong.utils.ImageLoaderUtil;

/**
 * 研值排行：头部为列标题
 */
public class YzphbAdapter<T extends YzphbListBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // One row layout serves both the header and the data rows, and the bind method decides
        // what they show.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_item_yzphb, parent, false));
    }

    protected class ViewHolder extends BaseViewHolder<T> {

        TextView tv_userRank;
        ImageView iv_userIco;
        TextView tv_userName;
        TextView tv_userIntegral;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            tv_userRank = view.findViewById(R.id.tv_userRank);
            iv_userIco = view.findViewById(R.id.iv_userIco);
            tv_userName = view.findViewById(R.id.tv_userName);
            tv_userIntegral = view.findViewById(R.id.tv_userIntegral);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
            tv_userRank.setText("排名");
            // The header has no picture, so the avatar is removed from layout; prepareData sets it
            // back to VISIBLE for data rows.
            iv_userIco.setVisibility(View.GONE);
            tv_userName.setText("用户");
            tv_userIntegral.setText("研值");
        }

        @Override
        protected void prepareData() {
            // The empty-string prefix converts the rank number to text, so it reaches setText as a
            // CharSequence rather than as a resource id.
            tv_userRank.setText("" + bean.getRanking());
            iv_userIco.setVisibility(View.VISIBLE);
            // DataFlageUtil builds the avatar URL from the stored imgurl using the holder's
            // activity, and ImageLoaderUtil loads it into the view as a circle image.
            ImageLoaderUtil.getInstance().LoadCircleImage(DataFlageUtil.getImgUrl(getActivity(), bean.getImgurl()), iv_userIco, R.mipmap.ic_empty_circle);
            tv_userName.setText(bean.getFullName());
            tv_userIntegral.setText("" + bean.getIntegralTotal());
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }
    }
}
