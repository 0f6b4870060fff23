/*
 * Serializable set of five double amounts with the same field names and accessors as WdsyMainBean,
 * but with no shared type, so the two cannot be used in place of each other.
 */
package com.lannevan.hengtong.bean.mine;

import java.io.Serializable;

public class YzjfMainBean  implements Serializable {
    /**
     * No amount is derived from another: profitMoney, coin and the withdrawal totals each hold
     * only what their setter last received.
     */
    private double coin;
    private double profitMoney;
    private double withdrawFailMoney;
    /**
     * As doubles, amounts like 0.1 are stored inexactly, so comparing two totals with == can fail
     * after arithmetic.
     */
    private double withdrawMoney;
    private double withdrawSuccessMoney;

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
