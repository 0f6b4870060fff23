/*
 * Binds mall tool rows with a cover, name, points-deduction note and price, and makes each row's
 * buy button open ToolQrddActivity with that row's tool. Opening the activity goes through the
 * adapter's getActivity, so setActivity must be called before any button is tapped.
 */
package com.lannevan.hengtong.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.expand.xrecyclerview.adapter.BaseViewHolder;
import com.lannevan.expand.xrecyclerview.bean.BaseFootBean;
import com.lannevan.expand.xrecyclerview.bean.BaseHeadBean;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.bean.main.MallToolListBean;
import com.lannevan.hengtong.ui.main.ToolQrddActivity;
import com.lannevan.hengtong.utils.DataFlageUtil;
import com.lannevan.hengtong.utils.ImageLoaderUtil;

/**
 * 商城工具：封面、名称、积分抵扣、价格，购买按钮进入确认订单
 */
public class MallToolAdapter<T extends MallToolListBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_item_mall_tool, parent, false));
    }

    class ViewHolder extends BaseViewHolder<T> {

        ImageView iv_cover;
        TextView tv_name, tv_info, tv_price, btn_buy;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void prepareData() {
            ImageLoaderUtil.getInstance().LoadImage(DataFlageUtil.getImgUrl(itemView.getContext(), bean.getCoverImg()),
                    iv_cover, R.mipmap.empty_photo);
            tv_name.setText(bean.getName());
            // The note shows only when getCanIntegral is nonzero; otherwise it is set to an empty
            // string, so a recycled row does not keep an earlier note.
            tv_info.setText(bean.getCanIntegral() != 0 ? "研值积分最多抵扣" + bean.getCanPrice() + "元" : "");
            // The price is printed as returned, with no fixed decimal format.
            tv_price.setText("￥" + bean.getPrice());
            // Copied into a final local so the click opens the tool bound at that time; the
            // listener is replaced on every bind.
            final T toolBean = bean;
            btn_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tool is passed under the extra key mallToolBean.
                    getActivity().startActivity(new Intent(getActivity(), ToolQrddActivity.class)
                            .putExtra("mallToolBean", toolBean));
                }
            });
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        @Override
        protected void reflectionView(View view) {
            // btn_buy is held as a TextView, so the view with that id in the layout must be a
            // TextView or a subclass of it.
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_name = view.findViewById(R.id.tv_name);
            tv_info = view.findViewById(R.id.tv_info);
            tv_price = view.findViewById(R.id.tv_price);
            btn_buy = view.findViewById(R.id.btn_buy);
        }
    }
}
