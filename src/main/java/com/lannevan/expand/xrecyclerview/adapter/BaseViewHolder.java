/*
 * Base holder whose constructor lets subclasses look up their views. After that, the adapter sets
 * bean and position and calls prepareData on each bind.
 */
package com.lannevan.expand.xrecyclerview.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.expand.xrecyclerview.bean.BaseFootBean;
import com.lannevan.expand.xrecyclerview.bean.BaseHeadBean;

/**
 * 列表项的ViewHolder：构造时绑定控件，bean和position由适配器设置后调用prepareData
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected T bean;
    protected int position;

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Runs before subclass field initializers, so fields filled here must not have
        // initializers, or those would reset them.
        reflectionView(itemView);
    }

    protected abstract void prepareData();

    protected abstract void initHead(BaseHeadBean baseHeadBean);

    protected abstract void initFoot(BaseFootBean baseFootBean);

    protected abstract void reflectionView(View view);
}
