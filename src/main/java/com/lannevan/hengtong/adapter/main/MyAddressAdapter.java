/*
 * Lists saved addresses with name, phone and full address, and routes two kinds of tap per row to
 * caller callbacks. The row area goes to ItemOnclick and the edit button goes to EditClick, each
 * with that row's bean. Both callbacks are called without checks, so both setters must be used
 * before rows can be tapped.
 */
package com.lannevan.hengtong.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.expand.xrecyclerview.adapter.BaseViewHolder;
import com.lannevan.expand.xrecyclerview.bean.BaseFootBean;
import com.lannevan.expand.xrecyclerview.bean.BaseHeadBean;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.bean.main.AddressListBean;

/**
 * 我的地址列表：点击选择，编辑按钮去编辑
 */
public class MyAddressAdapter<T extends AddressListBean> extends BaseRecyclerAdapter<T> {

    private ItemOnclick itemOnclick;
    private EditClick editClick;

    public void setItemOnclick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    public void setEditClick(EditClick editClick) {
        this.editClick = editClick;
    }

    public interface ItemOnclick {
        void setItemOnclick(AddressListBean bean);
    }

    public interface EditClick {
        void setEditClick(AddressListBean bean);
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflated with no parent, so the layout's root params are not applied; the next line
        // supplies full width and wrapped height.
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_address, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<T> {
        View ll_item, btn_edit;
        TextView tv_name, tv_phone, tv_address;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void prepareData() {
            tv_name.setText(bean.getName());
            tv_phone.setText(bean.getMobile());
            // The parts are joined with no separators, so province, city, area and street run
            // together.
            tv_address.setText(bean.getProvincename() + bean.getCityname() + bean.getAreaname() + bean.getAddress());
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean is read when the tap happens, so it is whatever this holder was last
                    // bound to.
                    itemOnclick.setItemOnclick(bean);
                }
            });
            // btn_edit gets its own listener, so its taps go to EditClick.
            btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editClick.setEditClick(bean);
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
            // ll_item and btn_edit are plain Views, so any clickable view type with these ids
            // works.
            ll_item = view.findViewById(R.id.ll_item);
            btn_edit = view.findViewById(R.id.btn_edit);
            tv_name = view.findViewById(R.id.tv_name);
            tv_phone = view.findViewById(R.id.tv_phone);
            tv_address = view.findViewById(R.id.tv_address);
        }
    }
}
