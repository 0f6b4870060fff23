/*
 * Callback contract for a download: subclasses must handle progress, failure and the finished
 * file, while start and cancel are optional no-ops.
 */
package com.lannevan.expand.network.response;

import java.io.File;

//网络请求
public abstract class DownloadResponseHandler {
	
	public abstract void onFinish(File downloadFile);

	public abstract void onFailure(String error_msg);

	public void onStart(long totalSize) {
	}
	
	public void onCancel() {
	}
	
	public abstract void onProgress(long currentSize, long totalSize);
}
