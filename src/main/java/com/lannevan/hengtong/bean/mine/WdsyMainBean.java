/*
 * Serializable snapshot of earnings and withdrawal amounts, held as five doubles with plain
 * accessors and no arithmetic of its own.
 */
package com.lannevan.hengtong.bean.mine;

import java.io.Serializable;

public class WdsyMainBean implements Serializable {
    /**
     * Money is held as binary doubles, so amounts like 0.1 are inexact and repeated sums can drift
     * in the last digits.
     */
    private double coin;//当前余额
    private double profitMoney;//总收益
    /**
     * The withdrawal fields are independent: with 50.0 succeeded and 10.0 failed, withdrawMoney
     * still reads whatever was set, not 60.0, because nothing here adds them.
     */
    private double withdrawFailMoney;//提现失败
    private double withdrawMoney;//已有提现金额
    private double withdrawSuccessMoney;//提现成功

    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public double getProfitMoney() {
        return profitMoney;
    }

    public void setProfitMoney(double profitMoney) {
        this.profitMoney = profitMoney;
    }

    public double getWithdrawFailMoney() {
        return withdrawFailMoney;
    }

    public void setWithdrawFailMoney(double withdrawFailMoney) {
        this.withdrawFailMoney = withdrawFailMoney;
    }

    public double getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(double withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    public double getWithdrawSuccessMoney() {
        return withdrawSuccessMoney;
    }

    public void setWithdrawSuccessMoney(double withdrawSuccessMoney) {
        this.withdrawSuccessMoney = withdrawSuccessMoney;
    }
}
