/*
 * Shows recharge options as selectable tabs. Each tab shows the option's Android price twice: as a
 * whole number in one text view and in yuan with two decimals in another. setPos records which tab
 * is chosen. When a tab is bound, it is drawn orange with white text if its position matches that
 * choice, and outlined in gray with black text otherwise.
 */
package com.lannevan.hengtong.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.expand.xrecyclerview.adapter.BaseViewHolder;
import com.lannevan.expand.xrecyclerview.bean.BaseFootBean;
import com.lannevan.expand.xrecyclerview.bean.BaseHeadBean;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.bean.mine.PayTabsBean;

import java.text.DecimalFormat;

public class PayTabsAdapter<T extends PayTabsBean> extends BaseRecyclerAdapter<T> {

    /**
     * -1 matches no position, so every tab starts in the unselected style.
     */
    private int selectPosition = -1;
    private DecimalFormat mFormat;

    public PayTabsAdapter(){
        // The "0.00" pattern always shows two decimals, so a price of 6 shows as "6.00".
        mFormat = new DecimalFormat("0.00");
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflates the row against parent without attaching it, so it gets that parent's layout
        // params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_item_pay_tabs, parent, false));
    }

    /**
     * Only stores the index; the styles change when the tabs are bound again.
     */
    public void setPos(int position){
        selectPosition=position;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions themselves, so an id changes when a tab moves.
        return position;
    }

    protected class ViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.ll_payBg)
        LinearLayout ll_payBg;
        @BindView(R.id.tv_coinPrice)
        TextView tv_coinPrice;
        @BindView(R.id.tv_payPrice)
        TextView tv_payPrice;
        @BindView(R.id.tv_payUnit)
        TextView tv_payUnit;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void prepareData() {
            // The cast drops the fraction, so a price of 6.99 shows as "6" here and as "6.99元" in
            // the price text.
            tv_coinPrice.setText("" + (int)bean.getAndroidPrice());
            tv_payPrice.setText(mFormat.format(bean.getAndroidPrice()) + "元");

            // Both branches set the background and all three colors, because a reused holder may
            // keep an earlier tab's style.
            if (selectPosition == position) {
                ll_payBg.setBackgroundResource(R.drawable.view_shape_orange_solid_5dp);
                // Colors come from the adapter's activity resources, so that activity must be set
                // before the tabs are bound.
                tv_coinPrice.setTextColor(PayTabsAdapter.this.getActivity().getResources().getColor(R.color.white));
                tv_payPrice.setTextColor(PayTabsAdapter.this.getActivity().getResources().getColor(R.color.white));
                tv_payUnit.setTextColor(PayTabsAdapter.this.getActivity().getResources().getColor(R.color.white));
            }else {
                ll_payBg.setBackgroundResource(R.drawable.view_shape_gray_line_5dp);
                tv_coinPrice.setTextColor(PayTabsAdapter.this.getActivity().getResources().getColor(R.color.black));
                tv_payPrice.setTextColor(PayTabsAdapter.this.getActivity().getResources().getColor(R.color.black));
                tv_payUnit.setTextColor(PayTabsAdapter.this.getActivity().getResources().getColor(R.color.black));
            }
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        @Override
        protected void reflectionView(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
