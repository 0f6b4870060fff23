/*
 * Checks which HttpBack callback JsonFormatUtil.format calls for each kind of reply. Each reply
 * string is parsed into a BaseBean, and the callbacks record a short trace in a shared buffer that
 * the assertions compare.
 */
package com.lannevan.hengtong.network;

import static org.junit.Assert.assertEquals;

import com.lannevan.hengtong.base.BaseBean;
import com.lannevan.hengtong.bean.main.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Which HttpBack callback JsonFormatUtil picks for each kind of reply. */
@RunWith(RobolectricTestRunner.class)
public class JsonFormatUtilTest {

    /**
     * Trace written by whichever callback fires. It is cleared on each route call, so one
     * assertion never sees output left by an earlier call.
     */
    private final StringBuilder seen = new StringBuilder();

    private final HttpBack<UserBean> back = new HttpBack<UserBean>() {
        public void onSuccess(UserBean bean) {
            seen.append("bean:").append(bean.getId());
        }

        public void onSuccess(ArrayList<UserBean> list) {
            // The element's class name shows the array entries came back as UserBean objects
            // rather than raw JSON objects.
            seen.append("list:").append(list.size()).append(list.get(0).getClass().getSimpleName());
        }

        public void onSuccess(String ids) {
            seen.append("string:").append(ids);
        }

        public void onFailure(int code, String msg) {
            seen.append("failure:").append(code).append(msg);
        }

        public void onError(int code, String msg) {
            // Only a fixed word is written, so an unexpected error call shows up as a mismatch
            // against every expected trace.
            seen.append("error");
        }
    };

    private String route(String reply, Class<?> clazz) {
        seen.setLength(0);
        // The class argument decides the target type. Passing String.class makes object data
        // arrive as its JSON text, while string or null data reaches onSuccess(String) whatever
        // class is given.
        new JsonFormatUtil().format(com.alibaba.fastjson.JSON.parseObject(reply, BaseBean.class), back, clazz);
        return seen.toString();
    }

    @Test
    public void routesEachKindOfData() {
        assertEquals("bean:7", route("{\"code\":200,\"msg\":\"ok\",\"data\":{\"id\":7}}", UserBean.class));
        assertEquals("list:2UserBean", route("{\"code\":200,\"data\":[{\"id\":1},{\"id\":2}]}", UserBean.class));
        assertEquals("string:{\"id\":7}", route("{\"code\":200,\"data\":{\"id\":7}}", String.class));
        assertEquals("string:done", route("{\"code\":200,\"data\":\"done\"}", UserBean.class));
        assertEquals("string:null", route("{\"code\":200,\"data\":null}", UserBean.class));
    }

    @Test
    public void otherCodesAreFailuresWithTheirCode() {
        // A code other than 200 is expected to go to onFailure with the reply's own code and msg,
        // even though data is present.
        assertEquals("failure:-200请先绑定", route("{\"code\":-200,\"msg\":\"请先绑定\",\"data\":\"\"}", UserBean.class));
    }
}
