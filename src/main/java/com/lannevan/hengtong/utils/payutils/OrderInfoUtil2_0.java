/*
 * Builds and signs an app-pay order string. buildOrderParamMap gathers the request fields, with
 * the order details as an insertion-ordered JSON biz_content. buildOrderParam URL-encodes the map
 * into key=value pairs. getSign RSA-signs the same pairs joined unencoded and returns "sign=" plus
 * the encoded signature. Both joins sort the keys, so the signed text and the sent parameters list
 * the fields in the same order. The map must be built once and passed to both, since it carries
 * the timestamp.
 */
package com.lannevan.hengtong.utils.payutils;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.hengtong.bean.main.AliPayBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 支付宝 App 支付订单串
 */
public class OrderInfoUtil2_0 {

    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2, AliPayBean bean) {
        // The true flag makes fastjson keep insertion order, so biz_content lists its fields in
        // the order they are put here.
        JSONObject biz = new JSONObject(true);
        biz.put("timeout_express", "30m");
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        biz.put("total_amount", bean.getPrice());
        biz.put("subject", bean.getSubject());
        biz.put("body", bean.getBody());
        biz.put("out_trade_no", bean.getOutTradeNo());
        Map<String, String> map = new HashMap<String, String>();
        map.put("app_id", appId);
        map.put("biz_content", biz.toJSONString());
        map.put("charset", "utf-8");
        map.put("method", "alipay.trade.app.pay");
        map.put("sign_type", rsa2 ? "RSA2" : "RSA");
        // The timestamp is the device clock when the map is built. Signing and sending the same
        // map keeps the signed value and the sent value identical.
        map.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        map.put("version", "1.0");
        return map;
    }

    /**
     * key=urlencode(value)&...
     */
    public static String buildOrderParam(Map<String, String> map) {
        // Values are form-encoded: "a b" goes out as "a+b" and "&" as "%26".
        return join(map, true);
    }

    /**
     * 按键排序拼接后签名，返回 sign=urlencode(签名)
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        String sign = "";
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            // The key string must be Base64 of a PKCS#8 DER private key. Any other form makes
            // generatePrivate throw, and the method then ends with an empty signature.
            signature.initSign(factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT))));
            // The signed text uses raw values in sorted key order. For example, {method=x,
            // app_id=1} signs "app_id=1&method=x".
            signature.update(join(map, false).getBytes("UTF-8"));
            // The signature is Base64 without line breaks, then URL-encoded, so "+", "/" and "="
            // arrive as %2B, %2F and %3D.
            sign = URLEncoder.encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If any step above throws, the stack trace is printed and the result is "sign=" with
        // nothing after it.
        return "sign=" + sign;
    }

    private static String join(Map<String, String> map, boolean encode) {
        List<String> keys = new ArrayList<String>(map.keySet());
        // Keys sort in natural String order, which for these ASCII keys is plain alphabetical:
        // app_id, biz_content, charset, method, sign_type, timestamp, version.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = map.get(key);
            // The separator goes only between pairs, so there is no leading or trailing "&".
            if (sb.length() > 0) sb.append('&');
            sb.append(key).append('=').append(encode ? encode(value) : value);
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            // A null value is sent as an empty string.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
