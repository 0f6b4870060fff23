// Stand-in for XBanner's Transformer enum (only the page effect the app names: plain slide).
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    Default
}
