/*
 * Drives one list whose rows are either a summary header or a titled group with its own nested
 * vertical list. The header shows three amounts from a WdsyMainBean supplied through setWdsyMain.
 * It forwards two button taps to a WdsyBack listener set through setWdsyBack. Each data row shows
 * its head title and hands its items to a fresh WdsyItemAdapter. Both kinds of row share the
 * view_item_wdsy layout, and the holder chooses which section to show by toggling visibility.
 * setWdsyMain should run before the header is bound, since binding reads the bean at that moment.
 */
package com.lannevan.hengtong.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.expand.xrecyclerview.adapter.BaseViewHolder;
import com.lannevan.expand.xrecyclerview.bean.BaseFootBean;
import com.lannevan.expand.xrecyclerview.bean.BaseHeadBean;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.bean.mine.WdsyMainBean;
import com.lannevan.hengtong.bean.mine.WdsyTopBean;
import com.lannevan.hengtong.utils.RecyclerViewUtil;

/**
 * 我的收益
 */
public class WdsyAdapter<T extends WdsyTopBean> extends BaseRecyclerAdapter<T> {

    /**
     * Source of the header amounts. While it is null, the header keeps whatever text the layout or
     * an earlier bind left.
     */
    private WdsyMainBean wdsyMainBean;
    /**
     * Optional receiver of the header button taps. While it is null, the taps do nothing.
     */
    private WdsyBack wdsyBack;

    public void setWdsyMain(WdsyMainBean wdsyMainBean){
        this.wdsyMainBean=wdsyMainBean;
    }

    public void setWdsyBack(WdsyBack wdsyBack){
        this.wdsyBack=wdsyBack;
    }

    /**
     * Callbacks for the btn_syzj and btn_txzj header buttons, in that order.
     */
    public interface WdsyBack{
        void syzjClick();
        void txzjClick();
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Every view type inflates the same layout, and the holder later hides the section it does
        // not need. Passing false leaves attaching the view to the RecyclerView.
        View itemView= LayoutInflater.from(context).inflate(R.layout.view_item_wdsy,parent,false);
        return new ViewHolder(itemView);
    }

    protected class ViewHolder extends BaseViewHolder<T>{

        @BindView(R.id.ll_head)
        LinearLayout ll_head;
        @BindView(R.id.tv_wdye)
        TextView tv_wdye;
        @BindView(R.id.btn_syzj)
        LinearLayout btn_syzj;
        @BindView(R.id.tv_syzj)
        TextView tv_syzj;
        @BindView(R.id.btn_txzj)
        LinearLayout btn_txzj;
        @BindView(R.id.tv_txzj)
        TextView tv_txzj;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.tv_wdsy_name)
        TextView tv_wdsy_name;
        @BindView(R.id.mrv_wdsy_item)
        RecyclerViewUtil mrv_wdsy_item;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            // Fills the @BindView fields through ButterKnife, which uses the matching ViewBinding
            // class.
            ButterKnife.bind(this,view);
        }

        @Override
        protected void initHead(BaseHeadBean headBean) {
            ll_head.setVisibility(View.VISIBLE);
            // Both visibility calls are needed because holders are recycled. A holder last used
            // for a data row must hide ll_item again.
            ll_item.setVisibility(View.GONE);
            if (wdsyMainBean!=null){
                // Prepending "" makes the argument a String whatever the getter returns, so
                // setText shows the value as characters.
                tv_wdye.setText(""+wdsyMainBean.getCoin());
                tv_syzj.setText(""+wdsyMainBean.getProfitMoney());
                tv_txzj.setText(""+wdsyMainBean.getWithdrawMoney());
            }
            // The listeners read wdsyBack at click time, so a listener set after the header was
            // bound still receives the taps.
            btn_syzj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (wdsyBack!=null){
                        wdsyBack.syzjClick();
                    }
                }
            });
            btn_txzj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (wdsyBack!=null){
                        wdsyBack.txzjClick();
                    }
                }
            });
        }

        @Override
        protected void prepareData() {
            ll_head.setVisibility(View.GONE);
            ll_item.setVisibility(View.VISIBLE);
            tv_wdsy_name.setText(bean.getHeadTitle());
            // A new layout manager and adapter are built on every bind. This way a recycled
            // holder's nested list shows only the current row's getItems().
            LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
            //设置RecyclerView 布局
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setReverseLayout(false);
            mrv_wdsy_item.setLayoutManager(layoutManager);
            WdsyItemAdapter adapter=new WdsyItemAdapter();
            adapter.setList(bean.getItems());
            mrv_wdsy_item.setAdapter(adapter);
        }

        @Override
        protected void initFoot(BaseFootBean footBean) {

        }

    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id, so an id belongs to the slot rather than to the data
        // shown in it.
        return position;
    }
}
