/*
 * Fixed lookup data: the two payment choices, in a set order, as maps of icon URI and label, plus
 * a helper that takes the extension from a file name.
 */
package com.lannevan.hengtong.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 固定数据
 */
public class StaticDataUtil {

    /**
     * 支付方式：0 支付宝，1 微信
     */
    public static List<Map<String, String>> getPayChoice() {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        list.add(payItem("ic_pay_alipay", "支付宝支付"));
        list.add(payItem("ic_pay_wechat", "微信支付"));
        return list;
    }

    private static Map<String, String> payItem(String ico, String name) {
        Map<String, String> map = new HashMap<String, String>();
        // The icon is stored as an android.resource URI into this package's mipmap folder. The
        // "ico" key therefore holds a loadable URI, not a resource id.
        map.put("ico", "android.resource://com.lannevan.hengtong/mipmap/" + ico);
        map.put("name", name);
        return map;
    }

    /**
     * 文件扩展名（最后一个点之后，无点时返回原串）
     */
    public static String getExtensionName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // Examples: "a.tar.gz" gives "gz"; "README" has no dot and comes back whole; "file." gives
        // an empty string.
        return dot > -1 ? fileName.substring(dot + 1) : fileName;
    }
}
