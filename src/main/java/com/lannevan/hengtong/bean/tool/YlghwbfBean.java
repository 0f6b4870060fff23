/*
 * Holds a set of text values as a plain serializable data object: each field is a String with its
 * own getter and setter, and no method reads or changes any other field, so callers may set the
 * values in any order. Every field starts as null, and each setter stores whatever it is given,
 * including null or empty text, without checks or conversion, so any parsing of numeric-looking
 * text is left to the code that reads it.
 */
package com.lannevan.hengtong.bean.tool;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the runtime derives one from
 * the class shape; adding, removing or renaming a field changes that value, and objects written
 * with the earlier shape will not read back.
 */
public class YlghwbfBean implements Serializable {

    // 姓名
    private String name;

    /**
     * These fields are only reached through the accessor pairs below; none has a starting value,
     * so each getter returns null until its setter has run.
     */
    private String xznl;
    private String yjtxnl;
    private String kzbnx;
    private String xznsr;

    /**
     * Each field is independent, so setting one never updates another; any value worked out from
     * other fields must be computed and set by the caller.
     */
    private String ylpzdx;
    private String mnxyylj;
    private String zhtdl;
    private String ktdylj;
    private String mnyljqk;
    private String yljsyl;
    private String yljbj;
    private String txqsyl;
    private String txqbjje;
    private String threeJe;
    private String fiveJe;
    private String tenJe;
    private String qtnx;
    private String qtje;
    private String remark;

    public String getXznl() {
        return xznl;
    }

    public void setXznl(String xznl) {
        this.xznl = xznl;
    }

    public String getYjtxnl() {
        return yjtxnl;
    }

    public void setYjtxnl(String yjtxnl) {
        this.yjtxnl = yjtxnl;
    }

    public String getKzbnx() {
        return kzbnx;
    }

    public void setKzbnx(String kzbnx) {
        this.kzbnx = kzbnx;
    }

    public String getXznsr() {
        return xznsr;
    }

    public void setXznsr(String xznsr) {
        this.xznsr = xznsr;
    }

    public String getYlpzdx() {
        return ylpzdx;
    }

    public void setYlpzdx(String ylpzdx) {
        this.ylpzdx = ylpzdx;
    }

    public String getMnxyylj() {
        return mnxyylj;
    }

    public void setMnxyylj(String mnxyylj) {
        this.mnxyylj = mnxyylj;
    }

    public String getZhtdl() {
        return zhtdl;
    }

    public void setZhtdl(String zhtdl) {
        this.zhtdl = zhtdl;
    }

    public String getKtdylj() {
        return ktdylj;
    }

    public void setKtdylj(String ktdylj) {
        this.ktdylj = ktdylj;
    }

    public String getMnyljqk() {
        return mnyljqk;
    }

    public void setMnyljqk(String mnyljqk) {
        this.mnyljqk = mnyljqk;
    }

    public String getYljsyl() {
        return yljsyl;
    }

    public void setYljsyl(String yljsyl) {
        this.yljsyl = yljsyl;
    }

    public String getYljbj() {
        return yljbj;
    }

    public void setYljbj(String yljbj) {
        this.yljbj = yljbj;
    }

    public String getTxqsyl() {
        return txqsyl;
    }

    public void setTxqsyl(String txqsyl) {
        this.txqsyl = txqsyl;
    }

    public String getTxqbjje() {
        return txqbjje;
    }

    public void setTxqbjje(String txqbjje) {
        this.txqbjje = txqbjje;
    }

    public String getThreeJe() {
        return threeJe;
    }

    public void setThreeJe(String threeJe) {
        this.threeJe = threeJe;
    }

    public String getFiveJe() {
        return fiveJe;
    }

    public void setFiveJe(String fiveJe) {
        this.fiveJe = fiveJe;
    }

    public String getTenJe() {
        return tenJe;
    }

    public void setTenJe(String tenJe) {
        this.tenJe = tenJe;
    }

    public String getQtnx() {
        return qtnx;
    }

    public void setQtnx(String qtnx) {
        this.qtnx = qtnx;
    }

    public String getQtje() {
        return qtje;
    }

    public void setQtje(String qtje) {
        this.qtje = qtje;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
