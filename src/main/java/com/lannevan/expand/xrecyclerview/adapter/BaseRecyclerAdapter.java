/*
 * Adapter base that maps adapter positions to list items after a block of mHeaderCount header
 * rows. Subclasses create holders in loadView. Binding fills a holder's bean and list index and
 * then calls prepareData, while header rows get initHead instead. Item clicks report the list
 * index, not the adapter position.
 */
package com.lannevan.expand.xrecyclerview.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.expand.xrecyclerview.bean.BaseHeadBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器：前mHeaderCount项为头部，其余按list下标绑定，点击回调list下标
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Set in onCreateViewHolder just before loadView runs, so subclasses can inflate against it.
     */
    protected ViewGroup parent;
    private Activity activity;
    private List<T> list = new ArrayList<>();
    private int mHeaderCount;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected abstract BaseViewHolder loadView(Context context, int viewType);

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setList(List<T> list) {
        // The given list object itself is kept, so addList and changes made through getList modify
        // it; null becomes a new empty list.
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    /**
     * No refresh is triggered here; the new count takes effect on the next count query or bind.
     */
    public void setmHeaderCount(int mHeaderCount) {
        this.mHeaderCount = mHeaderCount;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        return loadView(parent.getContext(), viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int pos) {
        // With two headers, adapter position 5 binds list index 3.
        if (pos < mHeaderCount) {
            holder.initHead(new BaseHeadBean());
            return;
        }
        final int index = pos - mHeaderCount;
        holder.bean = list.get(index);
        holder.position = index;
        holder.prepareData();
        // index is fixed at bind time, and the listener is replaced on each rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mHeaderCount + list.size();
    }
}
