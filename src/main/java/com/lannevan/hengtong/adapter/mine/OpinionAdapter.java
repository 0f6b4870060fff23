/*
 * Grid adapter for feedback photos. It shows one cell per stored image path plus one trailing
 * add-photo cell. Cells are 90 dp tall ImageViews created in code and reused through convertView.
 * Each path is loaded after the image host address from resources, with rounded corners.
 */
package com.lannevan.hengtong.adapter.mine;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.utils.ImageLoaderUtil;

import java.util.ArrayList;

@SuppressWarnings("All")
public class OpinionAdapter extends BaseAdapter {
    private ArrayList<String> dataList;
    private Context mContext;
    /**
     * Filled from the window's display in the constructor and used by dipToPx for the cell height.
     */
    private DisplayMetrics mDisplayMetrics;

    public OpinionAdapter(Context context, ArrayList<String> dataList) {
        mContext = context;
        this.dataList = dataList;
        mDisplayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
    }


    @Override
    public int getCount() {
        // The extra cell is the add button; with 3 paths the grid has 4 cells, and index 3 is the
        // button.
        return dataList.size()+1;
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView addPhotoBtn;
        // A new cell gets full width, a 90 dp height and center crop; a recycled cell keeps these
        // settings.
        if (convertView == null) {
            addPhotoBtn = new ImageView(mContext);
            addPhotoBtn.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, dipToPx(90)));
            addPhotoBtn.setAdjustViewBounds(true);
            addPhotoBtn.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            addPhotoBtn = (ImageView) convertView;
        }
        // Only true when position equals the list size, which is the trailing add cell.
        if ((position + 1) > dataList.size()) {
            addPhotoBtn.setImageResource(R.mipmap.ic_photo_add);
        } else {
            // The URL is the host string with the path appended; empty_photo is the placeholder
            // and 10 is the corner radius.
            ImageLoaderUtil.getInstance().LoadRadianImage(mContext.getResources().getString(R.string.service_host_img_address)
                    .concat(dataList.get(position)),addPhotoBtn,R.mipmap.empty_photo,10);
        }
        return addPhotoBtn;
    }

    /**
     * dip 转换为像素
     * @return 转换后的像素值
     */
    public int dipToPx(int dip) {

        // Adding 0.5 before truncation rounds to the nearest pixel; 90 dp at density 2.75 gives
        // 247.5 + 0.5 = 248.
        return (int) (dip * mDisplayMetrics.density + 0.5f);
    }
}
