// Stand-in for OkGo (com.zizoy build): GET file download handed on to okhttp.
package com.zizoy.okgo;

import com.zizoy.okgo.request.BaseRequest;

public class OkGo {

    public static BaseRequest get(String url) {
        return new BaseRequest(url);
    }
}
