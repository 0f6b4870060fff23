/*
 * Feeds one list whose rows are either a points summary header or a titled group holding a nested
 * vertical list. The header reads a UserInfoBean given through setUserInfo and passes two button
 * taps to a YzjfBack listener given through setYzjfBack. Each data row shows its head title and
 * passes its items to a new YzjfItemAdapter. Both kinds of row come from view_item_yzjf, and the
 * holder shows one section and hides the other. setUserInfo should be called before the header is
 * bound, since the values are copied into the text views during binding.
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
import com.lannevan.hengtong.bean.mine.UserInfoBean;
import com.lannevan.hengtong.bean.mine.YzjfTopBean;
import com.lannevan.hengtong.utils.RecyclerViewUtil;

/**
 * 我的银豆
 */
public class YzjfAdapter<T extends YzjfTopBean> extends BaseRecyclerAdapter<T> {

    /**
     * Supplies the header figures. When null, the three header texts are left untouched.
     */
    private UserInfoBean userInfoBean;
    /**
     * Optional target of the header taps. If it is null, tapping a header button has no effect.
     */
    private YzjfBack yzjfBack;

    public void setUserInfo(UserInfoBean userInfoBean){
        this.userInfoBean=userInfoBean;
    }

    public void setYzjfBack(YzjfBack yzjfBack){
        this.yzjfBack=yzjfBack;
    }

    /**
     * Callbacks for the btn_yzph and btn_jfdh header buttons, in that order.
     */
    public interface YzjfBack{
        void yzphClick();
        void jfdhClick();
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // One layout serves every view type, with both sections present. Passing false lets the
        // RecyclerView attach the view itself.
        View itemView= LayoutInflater.from(context).inflate(R.layout.view_item_yzjf,parent,false);
        return new ViewHolder(itemView);
    }

    protected class ViewHolder extends BaseViewHolder<T>{

        @BindView(R.id.ll_head)
        LinearLayout ll_head;
        @BindView(R.id.tv_wdyz)
        TextView tv_wdyz;
        @BindView(R.id.tv_ljyz)
        TextView tv_ljyz;
        @BindView(R.id.tv_yyyz)
        TextView tv_yyyz;
        @BindView(R.id.btn_yzph)
        LinearLayout btn_yzph;
        @BindView(R.id.btn_jfdh)
        LinearLayout btn_jfdh;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.tv_yzjf_name)
        TextView tv_yzjf_name;
        @BindView(R.id.mrv_yzjf_item)
        RecyclerViewUtil mrv_yzjf_item;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            // Fills the @BindView fields through ButterKnife, backed by the companion ViewBinding
            // class.
            ButterKnife.bind(this,view);
        }

        @Override
        protected void initHead(BaseHeadBean headBean) {
            ll_head.setVisibility(View.VISIBLE);
            // Setting both visibilities undoes whatever state a recycled holder kept from showing
            // a data row.
            ll_item.setVisibility(View.GONE);
            if (userInfoBean!=null){
                tv_wdyz.setText(""+userInfoBean.getIntegral());
                tv_ljyz.setText(""+userInfoBean.getIntegralTotal());
                // The third figure is derived rather than read: for an IntegralTotal of 500 and an
                // Integral of 120, the text shown is 380.
                tv_yyyz.setText(""+(userInfoBean.getIntegralTotal()-userInfoBean.getIntegral()));
            }
            // yzjfBack is looked up when the tap happens, not when the listener is set, so setting
            // it later still takes effect.
            btn_yzph.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (yzjfBack!=null){
                        yzjfBack.yzphClick();
                    }
                }
            });
            btn_jfdh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (yzjfBack!=null){
                        yzjfBack.jfdhClick();
                    }
                }
            });
        }

        @Override
        protected void prepareData() {
            ll_head.setVisibility(View.GONE);
            ll_item.setVisibility(View.VISIBLE);
            tv_yzjf_name.setText(bean.getHeadTitle());
            // A fresh layout manager and adapter are created each bind, so the nested list always
            // holds the current row's getItems() and nothing left from an earlier row.
            LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
            //设置RecyclerView 布局
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setReverseLayout(false);
            mrv_yzjf_item.setLayoutManager(layoutManager);
            YzjfItemAdapter adapter=new YzjfItemAdapter();
            adapter.setList(bean.getItems());
            mrv_yzjf_item.setAdapter(adapter);
        }

        @Override
        protected void initFoot(BaseFootBean footBean) {

        }

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id identifies a slot in the list rather than a particular
        // data row.
        return position;
    }
}
