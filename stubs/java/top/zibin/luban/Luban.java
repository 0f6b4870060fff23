// Stand-in for Luban (image compression): files over ignoreBy KB are re-encoded as smaller JPEGs in the cache dir.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private File file;
        private int ignoreBy = 100;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        public Builder ignoreBy(int size) {
            this.ignoreBy = size;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        // 后台线程压缩，回调都发到主线程
        public void launch() {
            final Handler handler = new Handler(Looper.getMainLooper());
            final File dir = context.getCacheDir();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart();
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File result = null;
                    Throwable error = null;
                    try {
                        result = compress(dir);
                    } catch (Throwable t) {
                        error = t;
                    }
                    final File f = result;
                    final Throwable e = error;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (e == null) {
                                listener.onSuccess(f);
                            } else {
                                listener.onError(e);
                            }
                        }
                    });
                }
            }).start();
        }

        private File compress(File dir) throws IOException {
            if (file.length() <= ignoreBy * 1024L) {
                return file;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), opts);
            // 长边缩到 1280 以内
            opts.inSampleSize = 1;
            // Halving until the long side is at most 1280 is this stub's rule; Luban derives its
            // sample size from the ratio of the image's sides instead.
            while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > 1280) {
                opts.inSampleSize *= 2;
            }
            opts.inJustDecodeBounds = false;
            // The bitmap is not turned by its EXIF orientation here, whereas Luban rotates JPEGs
            // upright before saving.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), opts);
            if (bitmap == null) {
                throw new IOException("无法解码图片: " + file.getPath());
            }
            File out = new File(dir, "luban_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            } finally {
                fos.close();
                bitmap.recycle();
            }
            if (out.length() >= file.length()) {
                out.delete();
                return file;
            }
            return out;
        }
    }
}
