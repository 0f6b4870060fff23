/*
 * A base ListView adapter that inflates getLayoutId() only for rows without a recycled view, then
 * passes the row's ViewHolder, item and position to bindViewDatas. The ViewHolder is stored as the
 * row's tag and caches child views by id in a SparseArray, so findViewById normally runs once per
 * id for each row view. Subclasses supply the layout and the binding. The list is kept by
 * reference, so changes the caller makes to it are seen on the next refresh.
 */
package com.lannevan.hengtong.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 通用适配器
 */
public abstract class SuperBaseAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> listData;

    public SuperBaseAdapter(Context context, List<T> listData) {
        this.context = context;
        this.listData = listData;
    }

    protected abstract int getLayoutId();

    protected abstract void bindViewDatas(ViewHolder viewHolder, T data, int position);

    @Override
    public int getCount() {
        // A null list yields zero rows, so the ListView asks getItem for no position at all.
        return listData == null ? 0 : listData.size();
    }

    @Override
    public T getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses the holder that the branch above stored as its tag.
            holder = (ViewHolder) convertView.getTag();
        }
        bindViewDatas(holder, getItem(position), position);
        return convertView;
    }

    public static class ViewHolder {
        private View itemView;
        private SparseArray<View> views = new SparseArray<View>();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getView(int id) {
            View view = views.get(id);
            // A miss also covers ids that are absent from the layout: findViewById then returns
            // null, which is cached, so the lookup repeats on the next call.
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }
}
