/*
 * Binds comment rows: each row shows a round avatar resolved through DataFlageUtil.getImgUrl, the
 * commenter's name, the creation time and the content. Header and footer hooks do nothing.
 */
package com.lannevan.hengtong.adapter.home;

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
import com.lannevan.hengtong.bean.home.CommentListBean;
import com.lannevan.hengtong.utils.DataFlageUtil;
import com.lannevan.hengtong.utils.ImageLoaderUtil;

/**
 * 课程评价：头像、昵称、时间和内容
 */
public class CourseCommentAdapter<T extends CommentListBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // parent was stored by onCreateViewHolder just before this call, so the row gets the
        // list's layout params without being attached.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_item_comment, parent, false));
    }

    /**
     * An inner class, so T is the adapter's item type and bean needs no cast.
     */
    class ViewHolder extends BaseViewHolder<T> {

        ImageView iv_head;
        TextView tv_name, tv_time, tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void prepareData() {
            // empty_photo is passed to the loader as the placeholder resource.
            ImageLoaderUtil.getInstance().LoadCircleImage(DataFlageUtil.getImgUrl(itemView.getContext(), bean.getImgurl()),
                    iv_head, R.mipmap.empty_photo);
            tv_name.setText(bean.getFullName());
            tv_time.setText(bean.getCreatetime());
            tv_content.setText(bean.getContent());
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        @Override
        protected void reflectionView(View view) {
            // Called from the base constructor; these fields have no initializers, so the lookups
            // are kept.
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_content = view.findViewById(R.id.tv_content);
        }
    }
}
