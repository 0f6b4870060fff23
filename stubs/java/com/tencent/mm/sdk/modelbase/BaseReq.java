// Stand-in for the WeChat SDK's BaseReq (billing is not rebuilt).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
