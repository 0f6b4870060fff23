/*
 * Wraps the address requests of the main network utilities for a screen. Each request shows a
 * dialog, and every callback branch calls dismissProgressDialog before anything else. Results go
 * to one of four listener interfaces, and each constructor stores just one of them. The other
 * three listener fields stay null, so an instance may only call the methods that use its own
 * listener. addEditAddressData needs AddFace, getAddressList needs ListFace, getAddressDetail and
 * editAddressData need DetailFace, and getPayaddress needs PayaddrFace. Failure text goes to
 * makeText, except for the payment address, which reports the error number to its listener.
 */
package com.lannevan.hengtong.presenter.main;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.main.AddressDetailBean;
import com.lannevan.hengtong.bean.main.AddressListBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressP extends PresenterBase {

    /**
     * Set only by the AddFace constructor and null otherwise, so addEditAddressData must run only
     * on an instance built with that constructor.
     */
    private AddFace addFace;

    public interface AddFace {
        void addAddressSuccess(String message);
    }

    /**
     * Creates an address through the same network call as editAddressData, but passes null as the
     * id argument. It uses the submit dialog instead of the progress dialog, and the reply text
     * goes to addAddressSuccess.
     */
    public void addEditAddressData(String province, String province_id, String city,
                                   String city_id, String district, String district_id,
                                   String address, String name, String phone) {
        showSubmitDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().addEditAddressData(null,
                province, province_id, city, city_id, district, district_id, address,
                name, phone, new HttpBack<String>() {

                    // With String as the type argument, this single override also covers the
                    // typed-result case, so the reply reaches the listener from here.
                    @Override
                    public void onSuccess(String data) {
                        dismissProgressDialog();
                        addFace.addAddressSuccess(data);
                    }

                    @Override
                    public void onSuccess(ArrayList<String> data) {
                        dismissProgressDialog();
                    }

                    // Failure text is passed to makeText. onError below only closes the dialog and
                    // tells neither the user nor the listener.
                    @Override
                    public void onFailure(int errorno, String strMsg) {
                        dismissProgressDialog();
                        makeText(strMsg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dismissProgressDialog();

                    }

                });
    }


    /**
     * Keeps the listener and hands the activity to the base class through setActivity, as every
     * constructor in this class does.
     */
    public AddressP(AddFace addFace, Activity activity) {
        this.addFace = addFace;
        setActivity(activity);
    }


    /**
     * Set only by the ListFace constructor, so getAddressList needs an instance built with it.
     */
    private ListFace listFace;

    public AddressP(ListFace listFace, Activity activity) {
        this.listFace = listFace;
        setActivity(activity);
    }

    public interface ListFace {
        void getAddressSuccess(List<AddressListBean> data);
    }

    /**
     * Loads the address list. Only the list overload forwards data; the string and single-bean
     * overloads just close the dialog, so the listener hears nothing in those cases.
     */
    public void getAddressList() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().getAddressList(new HttpBack<AddressListBean>() {

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(AddressListBean data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<AddressListBean> data) {
                dismissProgressDialog();
                listFace.getAddressSuccess(data);
            }

            @Override
            public void onFailure(int errorno, String strMsg) {
                dismissProgressDialog();
                makeText(strMsg);
            }

            @Override
            public void onError(int code, String msg) {
                dismissProgressDialog();

            }

        });
    }


    /**
     * Shared by getAddressDetail and editAddressData, so one DetailFace instance can load an
     * address and then save changes to it.
     */
    private DetailFace detailFace;

    public AddressP(DetailFace detailFace, Activity activity) {
        this.detailFace = detailFace;
        setActivity(activity);
    }

    public interface DetailFace {
        void getDetailSuccess(AddressDetailBean data);

        void editAddressSuccess(String message);
    }

    /**
     * The id is passed through unchanged. Only a single AddressDetailBean reaches
     * getDetailSuccess; list or string replies are dropped after the dialog closes.
     */
    public void getAddressDetail(String id) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().getAddressDetail(id, new HttpBack<AddressDetailBean>() {

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(AddressDetailBean data) {
                dismissProgressDialog();
                detailFace.getDetailSuccess(data);
            }

            @Override
            public void onSuccess(ArrayList<AddressDetailBean> data) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorno, String strMsg) {
                dismissProgressDialog();
                makeText(strMsg);
            }

            @Override
            public void onError(int code, String msg) {
                dismissProgressDialog();

            }

        });
    }

    /**
     * Edits an address with the same call as addEditAddressData, but passes the given id instead
     * of null. The reply text goes to editAddressSuccess on the detail listener.
     */
    public void editAddressData(String id, String province, String province_id, String city,
                                String city_id, String district, String district_id,
                                String address, String name, String phone) {
        showSubmitDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().addEditAddressData(id, province,
                province_id, city, city_id, district, district_id, address, name, phone, new HttpBack<String>() {

                    @Override
                    public void onSuccess(String data) {
                        dismissProgressDialog();
                        detailFace.editAddressSuccess(data);
                    }

                    @Override
                    public void onSuccess(ArrayList<String> data) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(int errorno, String strMsg) {
                        dismissProgressDialog();
                        makeText(strMsg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dismissProgressDialog();

                    }

                });
    }


    /**
     * Set only by the PayaddrFace constructor. getPayaddress also reports failures through this
     * listener, not only successes.
     */
    private PayaddrFace payaddrFace;

    public AddressP(PayaddrFace payaddrFace, Activity activity) {
        this.payaddrFace = payaddrFace;
        setActivity(activity);
    }

    public interface PayaddrFace {
        void getAddressSuccess(AddressListBean data);

        void setAddressFail(String data);
    }

    /**
     * Expects one AddressListBean rather than a list, so only the single-bean overload calls
     * getAddressSuccess.
     */
    public void getPayaddress() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMainNetworkUtils().getPayaddress(new HttpBack<AddressListBean>() {

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(AddressListBean data) {
                dismissProgressDialog();
                payaddrFace.getAddressSuccess(data);
            }

            @Override
            public void onSuccess(ArrayList<AddressListBean> data) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorno, String strMsg) {
                dismissProgressDialog();
                // Unlike the other failure paths here, strMsg is dropped and makeText is not
                // called. The error number is sent as a string instead, so errorno 500 becomes
                // "500".
                payaddrFace.setAddressFail(errorno+"");
            }

            @Override
            public void onError(int code, String msg) {
                dismissProgressDialog();

            }

        });
    }

}
