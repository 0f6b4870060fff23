/*
 * Static helpers that turn nullable or raw server values into display text. They cover null
 * defaults for Integer and String, metre distances, two-decimal numbers and prices, titles and a
 * sex label chosen by numeric code, and image URLs completed with the host from a string resource.
 * The methods share no state and can be called in any order.
 */
package com.lannevan.hengtong.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lannevan.hengtong.R;

import java.text.DecimalFormat;

/**
 * 数据处理工具
 */
public class DataFlageUtil {
    /**
     * 处理int类型空值
     * @param value
     * @return
     */
    public static Integer getIntValue(Integer value){
        // Returns 0 for null, so callers can unbox the result without a null check.
        Integer result = 0;
        if(value==null)
            return result;
        return value;
    }

    /**
     * 处理string类型空值
     * @param valueStr
     * @return
     */
    public static String getStringValue(String valueStr){
        // Returns an empty string for null. An empty input is returned unchanged.
        String resultStr = "";
        if(valueStr==null)
            return resultStr;
        return valueStr;
    }
    /**
     * 获取距离单位转换
     */
    public static String getDistanceData(String distanceStr){
        // Null and empty input both give the unknown-distance text. Any other non-numeric text
        // makes Long.valueOf throw NumberFormatException.
        if(TextUtils.isEmpty(distanceStr))
            return "未知距离";
        Long distance = Long.valueOf(distanceStr);
        // Only values above 1000 switch to kilometres. So 1000 prints as 1000米, while 1500 becomes
        // 1.500公里 (1500 / 1000F = 1.5, padded to three places).
        if(distance>1000){
            DecimalFormat format = new DecimalFormat("0.000");
            String kmStr = format.format(distance / 1000F);
            return kmStr+"公里";
        }
        return distance+"米";
    }

    /**
     * 取两位小数
     * @param num
     * @return
     */
    public static String doubleToString(double num){
        //使用0.00不足位补0，不影响位数取舍
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        // DecimalFormat rounds half-even by default, so 3.1 gives 3.10 and 0.125 gives 0.12.
        return decimalFormat.format(num);//format 返回的是字符串
    }
    
    /**
     * 格式化金额
     * @param price
     * @return
     */
    public static String formatPrice(String price){
        if(TextUtils.isEmpty(price))
            return "0.00";
        DecimalFormat df = new DecimalFormat("0.00");
        // Empty input gives 0.00. Otherwise the text must parse as a double: 12.5 gives 12.50, and
        // a non-numeric string throws NumberFormatException.
        return df.format(Double.parseDouble(price));
    }

    /**
     * 根据不同跳转获取对应跳转页面标题
     * @param type 0、专题   1~3、活动   4~5、帖子   6、话题
     * @return
     */
    public static String getCommunityDetailTitle(int type){
        String titleStr = "";
        switch (type){
            case 0:
                titleStr = "专题详情";
                break;
            case 1:
            case 2:
            case 3:
                titleStr = "活动详情";
                break;
            case 4:
            case 5:
                titleStr = "帖子详情";
                break;
            case 6:
                titleStr = "话题详情";
                break;
        }
        // Types outside 0 to 6 leave the title empty.
        return titleStr;
    }

    /**
     * 根据不同跳转获取广告页标题
     * @param type 1、商品 2、店铺 3、专题 4、活动 5、7、详情 6、话题 8、课程
     * @return
     */
    public static String getAdvertisJumpTile(int type){
        String titleStr = "";
        switch (type){
            case 1:
                titleStr = "商品详情";
                break;
            case 2:
                titleStr = "店铺详情";
                break;
            case 3:
            titleStr = "专题详情";
                break;
            case 4:
                titleStr = "活动详情";
                break;
            case 5:
            case 7:
                titleStr = "详情";
                break;
            case 6:
                titleStr = "话题详情";
                break;
            case 8:
                titleStr = "课程详情";
                break;
        }
        // Codes outside 1 to 8 return an empty title.
        return titleStr;
    }
    
    public static String getUserSex(int sex){
        String sexStr = "未设置";
        switch (sex){
            case 0:
                sexStr = "未设置";
                break;
            case 1:
                sexStr = "男";
                break;
            case 2:
                sexStr = "女";
                break;
        }
        // Any code other than 1 or 2 falls back to 未设置.
        return sexStr;
    }

    /**
     * 图片拼接
     * @param mContext
     * @param url
     * @return
     */
    public static String getImgUrl(Context mContext,String url){
        String serviceUrl = mContext.getResources().getString(R.string.service_host_img_address);
        if(TextUtils.isEmpty(url))
            return serviceUrl;
        // A url with no "http" anywhere is treated as a relative path and appended to the host, so
        // /img/a.png becomes host plus /img/a.png. An empty url returns the bare host, and a url
        // already containing http is returned as is.
        if(url.indexOf("http")==-1&&url.indexOf("https")==-1){
            return serviceUrl.concat(url);
        }
        return url;
    }
    
}
