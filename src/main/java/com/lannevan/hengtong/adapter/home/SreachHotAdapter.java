/*
 * Feeds hot-search entries into a FlowLayout as tags, one TextView per entry showing its name.
 */
package com.lannevan.hengtong.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.bean.home.HotSreachBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

@SuppressWarnings("All")
public class SreachHotAdapter extends TagAdapter<HotSreachBean> {
    private Context context;

    public SreachHotAdapter(Context mCcontext, List<HotSreachBean> mValues) {
        super(mValues);
        context = mCcontext;
    }

    @Override
    public View getView(FlowLayout parent, int position, HotSreachBean object) {
        // Inflating against the parent without attaching it gives the tag the parent's layout
        // params; the cast requires the layout root to be a TextView.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.view_item_search_rmsc,
                parent,
                false);
        tv.setText(object.getName());

        return tv;
    }

}
