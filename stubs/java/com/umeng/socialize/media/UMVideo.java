// Stand-in for Umeng's UMVideo (share is not rebuilt).
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {

    public UMVideo(String url) {
    }
}
