/*
 * Turns a parsed BaseBean envelope into exactly one callback on httpBack, choosing the payload
 * shape from the first character of data.
 */
package com.lannevan.hengtong.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lannevan.hengtong.base.BaseBean;

import java.util.ArrayList;

/**
 * 把BaseBean的data转为对应的类型并回调
 */
public class JsonFormatUtil {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void format(BaseBean baseBean, HttpBack httpBack, Class clazz) {
        if (baseBean.getCode() != 200) {
            httpBack.onFailure(baseBean.getCode(), baseBean.getMsg());
            return;
        }
        String data = baseBean.getData();
        // Null or empty data goes to onSuccess unchanged. Data with a leading space falls to the
        // last branch, so " [1]" stays a string.
        if (TextUtils.isEmpty(data)) {
            httpBack.onSuccess(data);
        } else if (data.startsWith("[")) {
            // 列表
            httpBack.onSuccess(new ArrayList(JSON.parseArray(data, clazz)));
        } else if (data.startsWith("{") && clazz != String.class) {
            // 对象
            httpBack.onSuccess(JSON.parseObject(data, clazz));
        } else {
            httpBack.onSuccess(data);
        }
    }
}
