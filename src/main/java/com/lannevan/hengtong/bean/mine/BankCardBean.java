/*
 * Describes one bank card saved by the user: an id, the card number, two bank name fields, the
 * holder's name and a phone number.
 */
package com.lannevan.hengtong.bean.mine;

import java.io.Serializable;

/**
 * 银行卡
 */
public class BankCardBean implements Serializable {
    private int id;
    /**
     * The card number is kept as text, so leading zeros survive and no digits are lost to
     * overflow. A 16-digit number already exceeds an int.
     */
    private String code;//卡号
    private String bankName;
    private String fullName;
    private String openBankName;
    /**
     * mobile is not validated, so any text, including an empty string or null, is accepted.
     */
    private String mobile;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
