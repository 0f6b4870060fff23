/*
 * Turns a province list, each with nested cities and areas, into the three parallel name lists a
 * cascading wheel picker needs, then opens a two-level or three-level picker and reports the
 * confirmed choice through AreaBack. The constructor fills the lists once, and both picker methods
 * read them. On confirm, the picked indices are resolved back to beans through item(), so a
 * province without cities or a city without areas gives empty strings for those fields. Index i in
 * every list refers to the same province.
 */
package com.lannevan.hengtong.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lannevan.hengtong.bean.main.AreaListBean;

import java.util.ArrayList;
import java.util.List;

public class AreaPickerViewUtil {
    private Context mContext;

    /**
     * Once data is set, this holds the caller's list itself, not a copy. It is the first picker
     * column and the source of the province code and name on confirm.
     */
    private ArrayList<AreaListBean> options1Items = new ArrayList<>();
    /**
     * Entry i lists the city names of province i in the same order as its getList(), so wheel
     * index options2 maps straight back to a CityBean.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Entry i, j lists the area names of city j in province i. For example, a province with city A
     * (areas a1, a2) and city B (no areas) gives [[a1, a2], []].
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    public AreaPickerViewUtil(Context context, ArrayList<AreaListBean> provinceDatas) {
        this.mContext = context;
        // With null or empty data all three lists stay empty, and any confirmation is then ignored
        // because options1Items is empty.
        if(provinceDatas!=null&&provinceDatas.size()>0)
        setAreaData(provinceDatas);
    }

    /**
     * Appends one entry per province to options2Items and options3Items, so a second call would
     * add to what an earlier call built rather than replace it. It runs only from the constructor.
     */
    private void setAreaData(ArrayList<AreaListBean> provinceDatas) {
        if (provinceDatas.size() > 0) {
            options1Items = provinceDatas;
            for (int i = 0; i < provinceDatas.size(); i++) {
                ArrayList<String> cityNames = new ArrayList<>();
                // Collects one area-name list per city of this province. It becomes
                // options3Items[i].
                ArrayList<ArrayList<String>> bigArr = new ArrayList<>();
                List<AreaListBean.CityBean> cityBeans = provinceDatas.get(i).getList();
                if (cityBeans != null && cityBeans.size() > 0) {
                    for (int j = 0; j < cityBeans.size(); j++) {
                        cityNames.add(cityBeans.get(j).getName());
                        ArrayList<String> areaNames = new ArrayList<>();
                        if (cityBeans.get(j).getList() != null && cityBeans.get(j).getList().size() > 0) {
                            for (int k = 0; k < cityBeans.get(j).getList().size(); k++) {
                                areaNames.add(cityBeans.get(j).getList().get(k).getName());
                            }
                            bigArr.add(areaNames);
                        } else
                            bigArr.add(new ArrayList<String>());
                    }
                    options3Items.add(bigArr);
                    options2Items.add(cityNames);
                } else {
                    // These placeholders for a province with no cities keep index i aligned across
                    // the three lists, and the city column is left blank.
                    options2Items.add(new ArrayList<String>());
                    options3Items.add(new ArrayList<ArrayList<String>>());
                }
            }
        }
    }

    /**
     * Opens a province and city picker. On confirm, the province is read straight from
     * options1Items, the city is looked up with a bounds check, and the last two callback fields
     * are always empty strings.
     */
    public void getTwoSelectedData(AreaBack areaBack) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1Items != null && options1Items.size() > 0)
                    if (areaBack != null) {
                        // 没有城市的省份，城市留空
                        AreaListBean.CityBean city = item(options1Items.get(options1).getList(), options2);
                        areaBack.getSelectArea(options1Items.get(options1).getCode(),
                                options1Items.get(options1).getName(),
                                city == null ? "" : city.getCode(),
                                city == null ? "" : city.getName(),
                                "",
                                "");
                    }
            }
        })
                .setTitleText("城市选择")//标题文字
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTitleColor(Color.BLACK)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setOutSideColor(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                }).build();
        // Only the province and city lists are given, so no area column is built.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    /**
     * Opens a province, city and area picker over all three lists. The area is looked up only when
     * a city was found, and it is passed as name then code to match the AreaBack parameter order.
     */
    public void getThreeSelectedData(AreaBack areaBack) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1Items != null && options1Items.size() > 0)
                    if (areaBack != null) {
                        // 没有城市或区县时，对应的项留空
                        AreaListBean.CityBean city = item(options1Items.get(options1).getList(), options2);
                        // For example, if the picked city B has no areas, item(B's empty list, 0)
                        // gives null, so the area name and code both arrive as empty strings.
                        AreaListBean.CityBean.AreaBean area = city == null ? null : item(city.getList(), options3);
                        areaBack.getSelectArea(options1Items.get(options1).getCode(),
                                options1Items.get(options1).getName(),
                                city == null ? "" : city.getCode(),
                                city == null ? "" : city.getName(),
                                area == null ? "" : area.getName(),
                                area == null ? "" : area.getCode());
                    }
            }
        })
                .setTitleText("城市选择")//标题文字
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTitleColor(Color.BLACK)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setOutSideColor(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                }).build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * 列表为空或null、或下标越界时返回null
     */
    private static <T> T item(List<T> list, int index) {
        // Generic so the same bounds check serves both CityBean and AreaBean lists. For example, a
        // list of size 2 with index 2 gives null.
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /**
     * Receives the confirmed selection. Area name comes before area code here, while province and
     * city pass code before name. A city or area that could not be resolved arrives as empty
     * strings.
     */
    public interface AreaBack {
        void getSelectArea(String provinceCode,String provinceName, String cityCode,String cityName, String area,String areaCode);
    }
}
