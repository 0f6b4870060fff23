/*
 * List adapter for payment options. Each option is a map read by the keys "ico" for its icon and
 * "name" for its label. A check mark shows only on the row whose position equals the stored
 * selection.
 */
package com.lannevan.hengtong.adapter.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperBaseAdapter;
import com.lannevan.hengtong.utils.ImageLoaderUtil;

import java.util.List;
import java.util.Map;

@SuppressWarnings("All")
public class PayChoiceAdapter extends SuperBaseAdapter<Map<String,String>> {
    /**
     * -1 matches no position, so every check mark stays hidden until setPos is called.
     */
    private int selectPosition = -1;

    public PayChoiceAdapter(Context context, List<Map<String, String>> listData) {
        super(context, listData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_pay_choice;
    }

    /**
     * Only stores the index; the check marks change when the rows are bound again.
     */
    public void setPos(int position){
        selectPosition=position;
    }

    @Override
    protected void bindViewDatas(ViewHolder viewHolder, Map<String, String> data, int position) {
        ImageView ico = (ImageView) viewHolder.getView(R.id.iv_ico);
        TextView name = (TextView) viewHolder.getView(R.id.tv_name);
        ImageView choice = (ImageView) viewHolder.getView(R.id.iv_choice);

        ImageLoaderUtil.getInstance().LoadImage(data.get("ico"),ico);
        name.setText(data.get("name"));
        // Both branches set the visibility because a reused row view may still carry the state of
        // an earlier row.
        if (selectPosition==position){
            choice.setVisibility(View.VISIBLE);
        }else {
            choice.setVisibility(View.GONE);
        }
    }
}
