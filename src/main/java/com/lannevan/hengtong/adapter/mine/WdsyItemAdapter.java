/*
 * Lists earnings detail lines in the shared mine-record item layout. Each row shows a
 * WdsyItemBean's title on the left and its money amount as text on the right. loadView builds one
 * row type for every viewType, and the ViewHolder binds the two text views that reflectionView
 * found. The header and footer hooks are empty, so only data rows show content.
 */
package com.lannevan.hengtong.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.expand.xrecyclerview.adapter.BaseViewHolder;
import com.lannevan.expand.xrecyclerview.bean.BaseFootBean;
import com.lannevan.expand.xrecyclerview.bean.BaseHeadBean;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.bean.mine.WdsyItemBean;

/**
 * 收益明细
 */
public class WdsyItemAdapter<T extends WdsyItemBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // viewType is ignored here, so header, footer and data positions all inflate this row.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_item_mine_record, parent, false));
    }

    protected class ViewHolder extends BaseViewHolder<T> {

        TextView tv_title;
        TextView tv_value;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            tv_title = view.findViewById(R.id.tv_title);
            tv_value = view.findViewById(R.id.tv_value);
        }

        @Override
        protected void prepareData() {
            tv_title.setText(bean.getTitle());
            // Concatenating with an empty string makes the amount a CharSequence; passing a bare
            // int to setText would select the resource-id overload instead.
            tv_value.setText("" + bean.getMoney());
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }
    }
}
