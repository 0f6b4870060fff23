/*
 * Maps each SMS purpose to the int sent as its type. value() gives 1 for 注册, whereas ordinal()
 * would give 0.
 */
package com.lannevan.hengtong.enumer;

/**
 * 短信验证码用途，以type发送
 */
public enum SmsEnum {

    注册(1), 登录(2), 忘记密码(3), 绑定手机号(4), 绑定银行卡(5);

    private final int value;

    private SmsEnum(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

}
