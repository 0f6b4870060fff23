// Stand-in for OkGo's FileCallback: saves the body to dir/name, reports progress on the main looper.
package com.zizoy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.zizoy.okgo.request.BaseRequest;
import com.zizoy.okgo.utils.OkLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;

public abstract class FileCallback {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void onBefore(BaseRequest request) {
    }

    public abstract void onSuccess(File file, Call call, Response response);

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public void onError(Call call, Response response, Exception e) {
        OkLogger.e("下载失败: " + e);
    }

    // 在下载线程里写文件，进度约每 200ms 报一次
    public File convertSuccess(Response response) throws Exception {
        // The dir and name are used as given, so a null dir throws here, unlike OkGo, which falls
        // back to a default download folder and takes the name from the response.
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        Handler handler = new Handler(Looper.getMainLooper());
        final long total = response.body().contentLength();
        long start = System.currentTimeMillis(), last = 0, current = 0;
        byte[] buf = new byte[8192];
        InputStream in = response.body().byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            while (true) {
                int n = in.read(buf);
                if (n > 0) {
                    out.write(buf, 0, n);
                    current += n;
                }
                long now = System.currentTimeMillis();
                if (n == -1 || now - last >= 200) {
                    last = now;
                    final long c = current, speed = current * 1000 / Math.max(1, now - start);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadProgress(c, total, total > 0 ? c * 1f / total : 0, speed);
                        }
                    });
                }
                if (n == -1) {
                    break;
                }
            }
        } finally {
            out.close();
        }
        return file;
    }
}
