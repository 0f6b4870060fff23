/*
 * Lists course categories as plain text rows. loadView builds each row as a bare TextView in code,
 * with no layout file, and the nested ViewHolder writes the bound bean's name into it.
 */
package com.lannevan.hengtong.bean.main;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.expand.xrecyclerview.adapter.BaseViewHolder;
import com.lannevan.expand.xrecyclerview.bean.BaseFootBean;
import com.lannevan.expand.xrecyclerview.bean.BaseHeadBean;

/**
 * 课程分类列表：每行一个分类名称
 */
public class KclxAdapter<T extends KclxListBean> extends BaseRecyclerAdapter<T> {

    /**
     * viewType is ignored, so every row gets the same kind of text view.
     */
    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        TextView tv = new TextView(context);
        // Converts 15dp to pixels using the screen density, and the cast truncates. At density
        // 2.75, for example, 15 × 2.75 = 41.25, which becomes 41 px.
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.BLACK);
        // RecyclerView.LayoutParams make the row span the list's width, while its height follows
        // the text.
        tv.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(tv);
    }

    class ViewHolder extends BaseViewHolder<T> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The cast in the body holds only because loadView makes every itemView a TextView. A null
         * name is shown as empty text.
         */
        @Override
        protected void prepareData() {
            ((TextView) itemView).setText(bean.getName());
        }

        /**
         * These rows have no header or footer content and no child views to look up, so the
         * initHead, initFoot and reflectionView hooks do nothing.
         */
        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        @Override
        protected void reflectionView(View view) {

        }
    }
}
