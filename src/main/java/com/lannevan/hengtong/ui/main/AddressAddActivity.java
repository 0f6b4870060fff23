/*
 * Collects a recipient name, phone number, street address and a province-city-district choice,
 * then hands them to AddressP to create a new delivery address. initData builds the presenters
 * before codeLogic uses areaP to request the area tree. getAreaSuccess rebuilds that tree as three
 * index-aligned lists that feed the three-wheel picker. Confirming a choice in the picker writes
 * the six name and code fields and the area label. The save button checks the text fields and the
 * label before sending, and on success the screen finishes with a result.
 */
package com.lannevan.hengtong.ui.main;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.base.SuperActivity;
import com.lannevan.hengtong.bean.main.AreaListBean;
import com.lannevan.hengtong.presenter.main.AddressP;
import com.lannevan.hengtong.presenter.main.AreaP;
import com.lannevan.hengtong.utils.SoftInputUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加收货地址
 */
public class AddressAddActivity extends SuperActivity implements AreaP.AllFace, AddressP.AddFace {

    @BindView(R.id.et_address) EditText et_address;
    @BindView(R.id.et_name) EditText et_name;
    @BindView(R.id.et_phone) EditText et_phone;
    @BindView(R.id.tv_area) TextView tv_area;

    private String nameStr = ""; //姓名
    private String phoneStr = ""; //手机
    private String addressStr = ""; //详细地址

    /**
     * The six area fields are set only by the picker callback in this class.
     */
    private String cityNameStr = "";//市区名称
    private String cityCodeStr = "";//市区code

    private String areaNameStr = "";//县区名称
    private String areaCodeStr = "";//县区code

    private String provinceNameStr = "";//省份名称
    private String provinceCodeStr = "";//省份code

    private AreaP areaP;
    private AddressP addressP;

    /**
     * These are scratch lists that getAreaSuccess replaces for each province or city while it
     * builds the tree.
     */
    private ArrayList<AreaListBean.CityBean> cities;
    private ArrayList<AreaListBean.CityBean.AreaBean> district;
    private ArrayList<List<AreaListBean.CityBean.AreaBean>> districts;

    /**
     * Entry i of provinceBeanList pairs with cityList.get(i) and districtList.get(i), and city j
     * of province i pairs with districtList.get(i).get(j).
     */
    private ArrayList<AreaListBean> provinceBeanList = new ArrayList<>();
    private ArrayList<List<AreaListBean.CityBean>> cityList = new ArrayList<>();
    private ArrayList<List<List<AreaListBean.CityBean.AreaBean>>> districtList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    protected void initData() {
        super.initData();
        // Both presenters must exist before codeLogic runs, because it calls areaP.
        areaP=new AreaP(this,activity);
        addressP=new AddressP(this,activity);
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("添加收货地址");

        // The picker has nothing to show until getAreaSuccess has filled the three lists.
        areaP.getAllAreaDate();
    }

    @OnClick({R.id.tv_area, R.id.btn_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                SoftInputUtils.hideInput(this);
                showPicker();
                break;
            case R.id.btn_address:
                // The checks run in the order name, phone, address, then area, and stop at the
                // first empty one. That one shows a toast and, for a text field, takes focus, so
                // each tap gives at most one message.
                nameStr = et_name.getText().toString().trim();
                phoneStr = et_phone.getText().toString().trim();
                addressStr = et_address.getText().toString().trim();
                if (TextUtils.isEmpty(nameStr)) {
                    makeText("收件人姓名不能为空！");
                    et_name.requestFocus();
                } else if (TextUtils.isEmpty(phoneStr)) {
                    makeText("收件人手机号不能为空！");
                    et_phone.requestFocus();
                } else if (TextUtils.isEmpty(addressStr)) {
                    makeText("详细地址不能为空！");
                    et_address.requestFocus();
                } else if (TextUtils.isEmpty(tv_area.getText().toString().trim())) {
                    makeText("请选择所在地区！");
                } else {
                    addressP.addEditAddressData(provinceNameStr,provinceCodeStr,cityNameStr,cityCodeStr,areaNameStr,
                            areaCodeStr,addressStr,nameStr,phoneStr);
                }
                break;
        }
    }
    /**
     * A new picker is built on each tap and always opens at the first province, city and district,
     * not at the previous choice. For example, wheel positions 2, 0, 1 read
     * provinceBeanList.get(2), cityList.get(2).get(0) and districtList.get(2).get(0).get(1).
     */
    private void showPicker() {
        try {
            //条件选择器
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1..3 are positions in the lists passed to setPicker, so they index
                    // provinceBeanList, cityList and districtList directly.
                    // A city without districts leaves the district name and code empty.
                    List<AreaListBean.CityBean.AreaBean> areas = districtList.get(options1).get(options2);
                    provinceNameStr = provinceBeanList.get(options1).getName();
                    cityNameStr = cityList.get(options1).get(options2).getName();
                    areaNameStr = areas.isEmpty() ? "" : areas.get(options3).getName();
                    provinceCodeStr = provinceBeanList.get(options1).getCode();
                    cityCodeStr = cityList.get(options1).get(options2).getCode();
                    areaCodeStr = areas.isEmpty() ? "" : areas.get(options3).getCode();
                    // When the city has no districts, the label ends in a trailing hyphen.
                    tv_area.setText(provinceNameStr + "-" + cityNameStr + "-" + areaNameStr);

                }
            }).setSubmitText("确定").setCancelText("取消").setTitleText("城市选择")
                    .setSubCalSize(16)//确定和取消文字大小
                    .setTitleSize(18)//标题文字大小
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setSubmitColor(getResources().getColor(R.color.appBg))//确定按钮文字颜色
                    .setCancelColor(Color.GRAY)//取消按钮文字颜色
                    .setTitleBgColor(0xFFF2F2F2)//标题背景颜色
                    .setBgColor(0xFFEDEDED)//滚轮背景颜色
                    .setContentTextSize(18)//滚轮文字大小
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setCyclic(false, false, false)//循环与否
                    .setSelectOptions(0, 0, 0)  //设置默认选中项
                    .setOutSideCancelable(false)//点击外部不可dismiss
                    .build();
            pvOptions.setPicker(provinceBeanList, cityList, districtList);//三级选择器
            pvOptions.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addAddressSuccess(String result) {
        makeText("收货地址添加成功");
        finishActivityForResult(null);
    }

    @Override
    public void getAreaSuccess(ArrayList<AreaListBean> result) {
        try {
            for (AreaListBean areaListBean : result) {
                AreaListBean addressBean1 = new AreaListBean();
                addressBean1.setCode(areaListBean.getCode());
                addressBean1.setName(areaListBean.getName());
                provinceBeanList.add(addressBean1);//省份

                cities = new ArrayList<>();//市区
                districts = new ArrayList<>();//县区
                // 循环城市
                List<AreaListBean.CityBean> citys = areaListBean.getList();
                for (AreaListBean.CityBean city : citys) {
                    AreaListBean.CityBean citysBean = new AreaListBean.CityBean();
                    citysBean.setCode(city.getCode());
                    citysBean.setName(city.getName());
                    cities.add(citysBean);//添加城市

                    // 地区集合
                    district = new ArrayList<>();
                    List<AreaListBean.CityBean.AreaBean> areas = city.getList();
                    // 循环地区
                    for (AreaListBean.CityBean.AreaBean area : areas) {
                        AreaListBean.CityBean.AreaBean areasBean = new AreaListBean.CityBean.AreaBean();
                        areasBean.setCode(area.getCode());
                        areasBean.setName(area.getName());
                        district.add(areasBean); // 添加该城市下的所有地区
                    }
                    districts.add(district); // 添加城市对应地区列表
                }
                districtList.add(districts); // 添加省份对应县区
                cityList.add(cities);   //市区
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back finishes through activityFinish; other keys go on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
