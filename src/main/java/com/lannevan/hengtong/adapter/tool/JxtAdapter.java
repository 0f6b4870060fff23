/*
 * Lists saved tool records, and each row shows a ToolRecordBean's full name, creation time and
 * remark. Tapping the row body calls CallBack.itemClick, and tapping the delete button calls
 * CallBack.deleteClick, each with the row's bean. The listeners are attached on every bind.
 * setCallBack must be called before the first tap, because the listeners call callBack directly.
 */
package com.lannevan.hengtong.adapter.tool;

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
import com.lannevan.hengtong.bean.tool.ToolRecordBean;

/**
 * 工具记录列表（家系图），点击查看，按钮删除
 */
public class JxtAdapter<T extends ToolRecordBean> extends BaseRecyclerAdapter<T> {

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void itemClick(ToolRecordBean bean);

        void deleteClick(ToolRecordBean bean);
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // The row is inflated with no parent, so the layout params of its root are dropped; the
        // next line sets match-parent width and wrap-content height so each row spans the list.
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_tool_record, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<T> {
        View ll_item, btn_delete;
        TextView tv_name, tv_time, tv_remark;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void prepareData() {
            tv_name.setText(bean.getFullName());
            tv_time.setText(bean.getCreatetime());
            tv_remark.setText(bean.getRemark());
            // The anonymous listener reads the holder's bean field at tap time, so it reports
            // whichever item is bound to this holder when the tap happens.
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.itemClick(bean);
                }
            });
            btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.deleteClick(bean);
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
            ll_item = view.findViewById(R.id.ll_item);
            btn_delete = view.findViewById(R.id.btn_delete);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_remark = view.findViewById(R.id.tv_remark);
        }
    }
}
