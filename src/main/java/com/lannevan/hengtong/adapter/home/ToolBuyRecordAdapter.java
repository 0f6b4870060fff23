/*
 * Shows tool purchase records in the standard course row layout: a cover image, the name, a line
 * joining the count and the creation time, and the price with a ￥ prefix. Header and footer hooks
 * do nothing.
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
import com.lannevan.hengtong.bean.home.ExchangeListBean;
import com.lannevan.hengtong.utils.DataFlageUtil;
import com.lannevan.hengtong.utils.ImageLoaderUtil;

/**
 * 工具购买记录：封面、名称、数量和时间、价格
 */
public class ToolBuyRecordAdapter<T extends ExchangeListBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // view_item_course is shared with CourseAdapter, so its ids must keep matching the four
        // lookups in reflectionView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_item_course, parent, false));
    }

    class ViewHolder extends BaseViewHolder<T> {

        ImageView iv_cover;
        TextView tv_name, tv_info, tv_price;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void prepareData() {
            ImageLoaderUtil.getInstance().LoadImage(DataFlageUtil.getImgUrl(itemView.getContext(), bean.getCoverImg()),
                    iv_cover, R.mipmap.empty_photo);
            tv_name.setText(bean.getName());
            // A count of 2, for example, gives 数量：2 followed by two spaces and the time text from
            // DataFlageUtil.getStringValue.
            tv_info.setText("数量：" + bean.getCount() + "  " + DataFlageUtil.getStringValue(bean.getCreatetime()));
            // Unlike CourseAdapter, there is no free case and no 0.00 formatting; the raw price is
            // appended.
            tv_price.setText("￥" + bean.getPrice());
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        @Override
        protected void reflectionView(View view) {
            // Called from the base constructor, so these fields must stay without initializers.
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_name = view.findViewById(R.id.tv_name);
            tv_info = view.findViewById(R.id.tv_info);
            tv_price = view.findViewById(R.id.tv_price);
        }
    }
}
