/*
 * Serializable snapshot of check-in state: a flag for today plus four Integer totals, each set and
 * read as-is.
 */
package com.lannevan.hengtong.bean.main;

import java.io.Serializable;

/**
 * Description:签到信息
 */
public class CheckinBean  implements Serializable {
    private boolean checkinIn;  //今天是否已经签到(true:是，false：否)
    /**
     * These boxed Integer fields start as null, and assigning an unset one to an int, as in int d
     * = getDays(), throws NullPointerException on unboxing.
     */
    private Integer days;   //本月总天数
    private Integer daysTotal;  //已签到天数总数
    private Integer integral;   //今日签到获得充点值
    private Integer integralTotal;  //充点值总计

    /**
     * checkinIn is a primitive, so it reads false until set, unlike the Integer fields beside it.
     */
    public boolean getCheckinIn() {
        return checkinIn;
    }

    public void setCheckinIn(boolean checkinIn) {
        this.checkinIn = checkinIn;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public Integer getDaysTotal() {
        return daysTotal;
    }

    public void setDaysTotal(Integer daysTotal) {
        this.daysTotal = daysTotal;
    }

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    public Integer getIntegralTotal() {
        return integralTotal;
    }

    public void setIntegralTotal(Integer integralTotal) {
        this.integralTotal = integralTotal;
    }


}
