/*
 * Handles bank cards for two views: an add/edit form that reports to AddEditFace and a card list
 * that reports to ListFace. Each constructor sets only its own face, so a form instance uses
 * addEditBankCard and getBankCardInfo, and a list instance uses getBankCardList and putBankDelete.
 * The submit and list calls show a dialog. The detail fetch and the delete run without one, so
 * their callbacks have nothing to dismiss. Every method shows error_msg on failure and does
 * nothing visible on error.
 */
package com.lannevan.hengtong.presenter.mine;

import android.app.Activity;

import com.lannevan.hengtong.base.PresenterBase;
import com.lannevan.hengtong.bean.mine.BankCardBean;
import com.lannevan.hengtong.network.HttpBack;
import com.lannevan.hengtong.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡
 */

public class BankCardP extends PresenterBase {

    /**
     * Only one of these is set per instance, by the constructor that ran.
     */
    private AddEditFace addEditFace;
    private ListFace listFace;

    public BankCardP(AddEditFace face, Activity act) {
        addEditFace = face;
        setActivity(act);
    }

    public BankCardP(ListFace face, Activity act) {
        listFace = face;
        setActivity(act);
    }

    /**
     * All seven strings go into one request in the order given, behind the submit dialog.
     */
    public void addEditBankCard(String bankId, String bankAccount, String bankNo, String bankOpen,
                                String bankAddress, String bankPhone, String code) {
        showSubmitDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().addEditBankCard(bankId, bankAccount, bankNo,
                bankOpen, bankAddress, bankPhone, code, new HttpBack<String>() {

                    @Override
                    public void onSuccess(String iData) {
                        dismissProgressDialog();
                        // The server's string reply is passed straight to addEditBankSuccess; a
                        // list reply is dropped.
                        addEditFace.addEditBankSuccess(iData);
                    }

                    @Override
                    public void onSuccess(ArrayList<String> iData) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(int error_code, String error_msg) {
                        dismissProgressDialog();
                        makeText(error_msg);
                    }

                    @Override
                    public void onError(int error_code, String error_msg) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Only the list reply reaches listFace; object and string replies just close the dialog.
     */
    public void getBankCardList() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().getBankCardList(new HttpBack<BankCardBean>() {

            @Override
            public void onSuccess(String iData) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BankCardBean iData) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<BankCardBean> iData) {
                dismissProgressDialog();
                listFace.getBankCardSuccess(iData);
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }

            @Override
            public void onError(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Fetches one card by id with no dialog, and passes the single-bean reply to getDetailSuccess.
     */
    public void getBankCardInfo(String id) {
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().getBankCardInfo(id, new HttpBack<BankCardBean>() {

            @Override
            public void onSuccess(String iData) {

            }

            @Override
            public void onSuccess(BankCardBean iData) {
                addEditFace.getDetailSuccess(iData);
            }

            @Override
            public void onSuccess(ArrayList<BankCardBean> iData) {

            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                makeText(error_msg);
            }

            // No message and no callback on error, so the form gets no signal that the load
            // stopped.
            @Override
            public void onError(int error_code, String error_msg) {
            }
        });
    }

    /**
     * Deletes the card with this id, also without a dialog. The string reply goes to
     * putDeleteSuccess.
     */
    public void putBankDelete(String id) {
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().putBankDelete(id, new HttpBack<String>() {

            @Override
            public void onSuccess(String iData) {
                listFace.putDeleteSuccess(iData);
            }

            @Override
            public void onSuccess(ArrayList<String> iData) {

            }

            @Override
            public void onError(int error_code, String error_msg) {

            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                makeText(error_msg);
            }
        });
    }

    /**
     * Form side: receives the reply to the add/edit submit and the single card fetched by
     * getBankCardInfo.
     */
    public interface AddEditFace {

        void addEditBankSuccess(String str);

        void getDetailSuccess(BankCardBean cardBean);
    }

    /**
     * List side: receives the loaded cards and the reply to a delete.
     */
    public interface ListFace {

        void getBankCardSuccess(List<BankCardBean> data);

        void putDeleteSuccess(String str);
    }
}
