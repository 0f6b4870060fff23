// Stand-in for Umeng's BaseMediaObject (share is not rebuilt): nothing is shared, so nothing is kept.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    public void setThumb(UMImage thumb) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }
}
