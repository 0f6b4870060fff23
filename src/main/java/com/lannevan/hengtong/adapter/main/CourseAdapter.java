/*
 * Base course list adapter: each row shows a cover, a name, an info line and a price line. The row
 * layout comes from layoutId and the two text lines come from infoText and priceText. Subclasses
 * restyle rows by replacing the layout id in an initializer or by overriding these methods, while
 * the inner holder stays the same.
 */
package com.lannevan.hengtong.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.expand.xrecyclerview.adapter.BaseViewHolder;
import com.lannevan.expand.xrecyclerview.bean.BaseFootBean;
import com.lannevan.expand.xrecyclerview.bean.BaseHeadBean;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.bean.main.CourseListBean;
import com.lannevan.hengtong.utils.DataFlageUtil;
import com.lannevan.hengtong.utils.ImageLoaderUtil;

import java.text.DecimalFormat;

/**
 * 课程列表：封面、名称、讲师和章节数、价格
 */
public class CourseAdapter<T extends CourseListBean> extends BaseRecyclerAdapter<T> {

    //条目布局，网格列表换成 view_item_course_grid
    protected int layoutId = R.layout.view_item_course;

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Read each time a holder is created, so a layoutId changed after the first holders exist
        // applies only to later ones.
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    //第二行文字
    protected String infoText(T bean) {
        return "讲师：" + DataFlageUtil.getStringValue(bean.getLecturerName()) + "  共" + bean.getChapterCount() + "节";
    }

    //右侧文字，免费课程显示免费
    protected String priceText(T bean) {
        // chargeType 0 shows 免费; any other value shows the price with two decimals, so 12.5
        // becomes ￥12.50.
        return bean.getChargeType() == 0 ? "免费" : "￥" + new DecimalFormat("0.00").format(bean.getPrice());
    }

    /**
     * An inner class, so infoText and priceText resolve to the subclass overrides.
     */
    class ViewHolder extends BaseViewHolder<T> {

        ImageView iv_cover;
        TextView tv_name, tv_info, tv_price;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void prepareData() {
            ImageLoaderUtil.getInstance().LoadImage(DataFlageUtil.getImgUrl(itemView.getContext(), bean.getCoverImg()),
                    iv_cover, R.mipmap.empty_photo);
            tv_name.setText(bean.getName());
            tv_info.setText(infoText(bean));
            tv_price.setText(priceText(bean));
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        @Override
        protected void reflectionView(View view) {
            // Any layout used through layoutId must contain these four ids.
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_name = view.findViewById(R.id.tv_name);
            tv_info = view.findViewById(R.id.tv_info);
            tv_price = view.findViewById(R.id.tv_price);
        }
    }
}
