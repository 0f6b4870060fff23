// Part of the replacement backend (stand-in for the app's real server): start screen and adverts.
package com.lannevan.stubserver;

import com.alibaba.fastjson.JSONObject;

/** Guide banners of the splash screen and the adverts (seed collections "guideBanners", "adverts", by type). */
public class MainApi {
    public static void register(StubServer s) {
        State st = s.state();
        s.on("getGuideBannerData", r -> st.where("guideBanners", "type", r.need("type")));
        s.on("getAdvertList", r -> State.page(st.where("adverts", "type", r.need("type")),
                r.i("pageindex", 1), r.i("pagesize", 20)));
        s.on("getAdvertDetail", r -> {
            JSONObject a = st.byId("adverts", r.need("id"));
            if (a == null) throw new Fail("广告不存在");
            return a;
        });
    }
}
