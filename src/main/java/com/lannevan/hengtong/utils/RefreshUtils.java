/*
 * Applies one shared setup to a SmartRefreshLayout: pull-down refresh and load-more both on, a
 * classic header and footer, half-rate dragging and a 500 ms rebound.
 */
package com.lannevan.hengtong.utils;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class RefreshUtils {

    public static void initRefresh(Context mContext, SmartRefreshLayout refreshLayout, int[] color){
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setHeaderHeight(50);
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setReboundDuration(500);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // color must hold colour resource ids, not colour values, since setPrimaryColorsId
        // resolves them as resources.
        refreshLayout.setPrimaryColorsId(color);
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
    }
}
