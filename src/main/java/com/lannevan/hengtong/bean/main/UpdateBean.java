/*
 * Carries version-update data as a version String and a download address. Because versions are
 * text, "1.10" sorts before "1.9" as a String, so comparing them needs parsing.
 */
package com.lannevan.hengtong.bean.main;

import java.io.Serializable;

/**
 * 版本更新
 */
public class UpdateBean implements Serializable {
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
