/*
 * Both checks match the whole string through String.matches and return false for null; the card
 * check also accepts a lowercase x.
 */
package com.lannevan.hengtong.utils;

/**
 * 输入校验
 */
public class CheckUtil {

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /**
     * 身份证号：17位数字加一位数字或X
     */
    public static boolean isCardValidate(String card) {
        return card != null && card.matches("\\d{17}[\\dXx]");
    }
}
