/*
 * Lists chapters with a running number and name, plus a right-side label that defaults to 播放 and
 * that subclasses change by overriding infoText.
 */
package com.lannevan.hengtong.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.expand.xrecyclerview.adapter.BaseViewHolder;
import com.lannevan.expand.xrecyclerview.bean.BaseFootBean;
import com.lannevan.expand.xrecyclerview.bean.BaseHeadBean;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.bean.main.ChapterListBean;

/**
 * 课程章节列表：序号和章节名
 */
public class CourseVideoAdapter<T extends ChapterListBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_item_chapter, parent, false));
    }

    //右侧文字
    protected String infoText(T bean) {
        return "播放";
    }

    /**
     * An inner class, so its call to infoText reaches a subclass override without needing a new
     * holder.
     */
    class ViewHolder extends BaseViewHolder<T> {

        TextView tv_name, tv_info;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void prepareData() {
            // position is the list index set by the base adapter, so a first chapter named Intro
            // shows as 1. Intro whatever the header count.
            tv_name.setText((position + 1) + ". " + bean.getName());
            tv_info.setText(infoText(bean));
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        @Override
        protected void reflectionView(View view) {
            // Run from the base constructor, before any bind.
            tv_name = view.findViewById(R.id.tv_name);
            tv_info = view.findViewById(R.id.tv_info);
        }
    }
}
