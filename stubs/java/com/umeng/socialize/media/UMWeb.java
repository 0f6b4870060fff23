// Stand-in for Umeng's UMWeb (share is not rebuilt).
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
    }
}
