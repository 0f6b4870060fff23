/*
 * Shows bank cards in a recycler list, and each row is filled from a BankCardBean with the bank
 * name, the card code and the holder's full name. The ViewHolder listens for taps on the whole
 * card row and on its edit and delete buttons. It forwards each tap to the CallBack set by the
 * owner, passing the bean bound to that row. setCallBack must be called before any row can be
 * tapped, because onClick calls the callback directly.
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
import com.lannevan.hengtong.bean.mine.BankCardBean;

/**
 * 银行卡列表：点击卡片选择，编辑、删除按钮交给CallBack
 */
public class BankCardAdapter<T extends BankCardBean> extends BaseRecyclerAdapter<T> {

    /**
     * Receives row, edit and delete taps; it stays null until setCallBack is called.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void itemClick(BankCardBean bankCardBean);

        void editClick(BankCardBean bankCardBean);

        void deleteClick(BankCardBean bankCardBean);
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // parent comes from BaseRecyclerAdapter; inflating with attachToRoot false gives the row
        // the list's layout params while leaving it to the recycler to add the row.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_item_bank_card, parent, false));
    }

    protected class ViewHolder extends BaseViewHolder<T> implements View.OnClickListener {

        TextView tv_bankName;
        TextView tv_bankNum;
        TextView tv_userName;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            tv_bankName = view.findViewById(R.id.tv_bankName);
            tv_bankNum = view.findViewById(R.id.tv_bankNum);
            tv_userName = view.findViewById(R.id.tv_userName);
            // The card row and both buttons share this holder as their listener, so onClick tells
            // them apart by view id.
            view.findViewById(R.id.ll_bank_item).setOnClickListener(this);
            view.findViewById(R.id.btn_edit).setOnClickListener(this);
            view.findViewById(R.id.btn_delete).setOnClickListener(this);
        }

        @Override
        protected void prepareData() {
            // bean is the item that the base class bound to this holder, so the callbacks below
            // report the same object that is shown here.
            tv_bankName.setText(bean.getBankName());
            tv_bankNum.setText(bean.getCode());
            tv_userName.setText(bean.getFullName());
        }

        @Override
        public void onClick(View v) {
            // Any id other than the two buttons, here the ll_bank_item row, counts as selecting
            // the card.
            switch (v.getId()) {
                case R.id.btn_edit:
                    callBack.editClick(bean);
                    break;
                case R.id.btn_delete:
                    callBack.deleteClick(bean);
                    break;
                default:
                    callBack.itemClick(bean);
                    break;
            }
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }
    }
}
