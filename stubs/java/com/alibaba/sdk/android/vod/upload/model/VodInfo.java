// Stand-in for Aliyun VOD's VodInfo: the stand-in server needs none of it, so nothing is kept.
package com.alibaba.sdk.android.vod.upload.model;

import java.util.List;

public class VodInfo {

    public void setTitle(String title) {
    }

    public void setDesc(String desc) {
    }

    public void setCateId(Integer cateId) {
    }

    public void setTags(List<String> tags) {
    }
}
