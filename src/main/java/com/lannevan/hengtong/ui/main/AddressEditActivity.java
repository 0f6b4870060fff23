/*
 * Loads one saved address, shows it for editing, and sends the changed values to AddressP under
 * the same id. initData takes the address from the "dataBean" extra and builds both presenters.
 * codeLogic then requests the area tree for the picker and the full address detail.
 * getDetailSuccess fills the form, the six area fields and the label, so saving without opening
 * the picker resends the stored area. Confirming a picker choice overwrites those fields, and a
 * successful edit finishes the screen with a result.
 */
package com.lannevan.hengtong.ui.main;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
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
import com.lannevan.hengtong.bean.main.AddressDetailBean;
import com.lannevan.hengtong.bean.main.AddressListBean;
import com.lannevan.hengtong.bean.main.AreaListBean;
import com.lannevan.hengtong.presenter.main.AddressP;
import com.lannevan.hengtong.presenter.main.AreaP;
import com.lannevan.hengtong.utils.SoftInputUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑收货地址
 */
public class AddressEditActivity extends SuperActivity implements AreaP.AllFace, AddressP.DetailFace{

    @BindView(R.id.et_address) EditText et_address;
    @BindView(R.id.et_name) EditText et_name;
    @BindView(R.id.et_phone) EditText et_phone;
    @BindView(R.id.tv_area) TextView tv_area;
    /**
     * These fields hold the values sent on save; the area fields start from getDetailSuccess and
     * change only when a picker choice is confirmed.
     */
    private String nameStr = ""; //姓名
    private String phoneStr = ""; //手机
    private String addressStr = ""; //详细地址

    private String cityNameStr = "";//市区名称
    private String cityCodeStr = "";//市区code

    private String areaNameStr = "";//县区名称
    private String areaCodeStr = "";//县区code

    private String provinceNameStr = "";//省份名称
    private String provinceCodeStr = "";//省份code

    private AreaP areaP;
    /**
     * dataBean is set from the launching extras, and its id keys both the detail request and the
     * save, so this screen expects to be opened with a "dataBean" extra.
     */
    private AddressListBean dataBean;
    private AddressP addressP;

    private ArrayList<AreaListBean.CityBean> cities;
    private ArrayList<AreaListBean.CityBean.AreaBean> district;
    private ArrayList<List<AreaListBean.CityBean.AreaBean>> districts;

    /**
     * Index-aligned picker data: province i pairs with cityList.get(i) and districtList.get(i),
     * and its city j pairs with districtList.get(i).get(j).
     */
    private ArrayList<AreaListBean> provinceBeanList = new ArrayList<>();
    private ArrayList<List<AreaListBean.CityBean>> cityList = new ArrayList<>();
    private ArrayList<List<List<AreaListBean.CityBean.AreaBean>>> districtList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initData() {
        super.initData();
        areaP = new AreaP(this, activity);
        addressP = new AddressP(this, activity);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The cast expects the extra to hold an AddressListBean, which is what
            // AddressChoiceActivity puts there.
            dataBean = (AddressListBean) bundle.getSerializable("dataBean");
        }
    }

    @Override
    protected void codeLogic() {
        super.codeLogic();
        setBackBtn();
        setTitle("编辑地址");

        // The detail fills the form and the area tree only feeds the picker, so neither result
        // depends on the other.
        areaP.getAllAreaDate();
        // Appending an empty string turns the id into the text form that both requests take.
        addressP.getAddressDetail(dataBean.getId()+"");
    }

    @OnClick({R.id.tv_area, R.id.btn_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                SoftInputUtils.hideInput(this);
                showPicker();
                break;
            case R.id.btn_address:
                // The checks run in the order name, phone, address, then area label, and stop at
                // the first empty one. Once getDetailSuccess has run, the label holds at least two
                // hyphens, so the area check can only stop a save that comes before the detail
                // arrives.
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
                    addressP.editAddressData(dataBean.getId()+"",provinceNameStr,provinceCodeStr,cityNameStr,cityCodeStr,areaNameStr,
                            areaCodeStr,addressStr,nameStr,phoneStr);
                }
                break;
        }
    }

    /**
     * A new picker is built on each tap and always starts at the first entries, not at the loaded
     * address. For example, wheel positions 1, 3, 0 read provinceBeanList.get(1),
     * cityList.get(1).get(3) and districtList.get(1).get(3).get(0).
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
    /**
     * 编辑
     * @param result
     */
    @Override
    public void editAddressSuccess(String result) {
        // AddressChoiceActivity reloads its list when request 111 returns RESULT_OK.
        finishActivityForResult(null);
        makeText("地址编辑成功");
    }

    @Override
    public void getDetailSuccess(AddressDetailBean result) {
        // A null detail leaves the form empty, the six area fields at "", and the label unset.
        if(result!=null){
            et_name.setText(result.getName());
            et_phone.setText(result.getMobile());
            et_address.setText(result.getAddress());
            cityNameStr = result.getCityname();
            cityCodeStr = result.getCitycode();
            areaNameStr = result.getAreaname();
            areaCodeStr = result.getAreacode();
            provinceNameStr = result.getProvincename();
            provinceCodeStr = result.getProvincecode();
            // The label uses the same hyphen-joined form the picker writes, so it looks the same
            // whichever of them set it.
            tv_area.setText(provinceNameStr + "-" + cityNameStr + "-" + areaNameStr);
        }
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
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes through activityFinish; other keys go on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            activityFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
