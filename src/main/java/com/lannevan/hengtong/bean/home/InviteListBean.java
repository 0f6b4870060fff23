/*
 * Serializable row for an invited-friend list: creation and invite times as raw strings, a phone
 * string and an int integral count, with plain accessors and no checks.
 */
package com.lannevan.hengtong.bean.home;

import java.io.Serializable;

/**
 * 邀请好友列表
 */
public class InviteListBean implements Serializable {
    /**
     * Times stay as text, so sorting or comparing them follows string order, not parsed dates.
     */
    private String createtime;
    private int integral;
    private String invitetime;
    private String phone;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getInvitetime() {
        return invitetime;
    }

    public void setInvitetime(String invitetime) {
        this.invitetime = invitetime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
