/*
 * Receives a status code with either the raw body text or an error message.
 */
package com.lannevan.expand.network.response;

//网络请求，返回原始字符串（在主线程回调）
public abstract class RawResponseHandler {

	public abstract void onSuccess(int statusCode, String response);

	public abstract void onFailure(int statusCode, String errorMsg);
}
