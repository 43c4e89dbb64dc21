/*
 * Decodes srcPath once for its size only, then again at a power-of-two reduction, and writes the
 * result to destPath as JPEG at quality 80.
 */
package com.cytevel.gkld.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片
 */
public class ImageUtil {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * 把 srcPath 的图片缩到最长边不超过 1280 像素，以 JPEG 写入 destPath
     */
    public static void compressImage(String srcPath, String destPath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sampleSize = 1;
        // Trace for 4000×3000: 4000/1 and 4000/2 exceed 1280, but 4000/4 = 1000 does not, so
        // sampleSize is 4. If the size cannot be read, outWidth is -1, the loop does not run, and
        // the second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new IOException("无法读取图片: " + srcPath);
        }
        // The output file is opened only after a successful decode, so an unreadable source leaves
        // destPath untouched.
        FileOutputStream out = new FileOutputStream(destPath);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            out.flush();
        } finally {
            // The finally block closes the stream and recycles the bitmap even if compress throws;
            // the bitmap cannot be used after this method.
            out.close();
            bitmap.recycle();
        }
    }
}
