/*
 * Downloads a file when run on a worker thread and reports to the listener on the main thread.
 * Callbacks are posted in this order: onStarted, zero or more onProgressChanged, then exactly one
 * of onFinished or onFailure. The connection is always disconnected at the end.
 */
package com.cytevel.gkld.Utils;

import android.os.Handler;
import android.os.Looper;

import com.cytevel.gkld.Utils.listener.UpdateDownloadListener;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 把 downloadUrl 下载到 localFilePath，下载中按百分比变化回调进度，完成时回调 onFinished(字节数, url)；回调都在主线程
 */
public class UpdateDownloadRequest implements Runnable {
    private String downloadUrl;
    private String localFilePath;
    private UpdateDownloadListener listener;
    /**
     * Bound to the main looper, so every listener call runs on the UI thread in the order it was
     * posted.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public UpdateDownloadRequest(String downloadUrl, String localFilePath, UpdateDownloadListener listener) {
        this.downloadUrl = downloadUrl;
        this.localFilePath = localFilePath;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Posted before connecting, so onStarted comes first even when the connection then fails.
        handler.post(() -> listener.onStarted());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            // Connecting and each read wait at most 10 s; a timeout throws and ends in onFailure.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.connect();
            // Any status other than 200 reports failure; the return still runs the finally block,
            // which disconnects.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                handler.post(() -> listener.onFailure());
                return;
            }
            // -1 when the server sends no length, so the loop below posts no progress and only
            // onFinished follows.
            long total = connection.getContentLength();
            long completeSize = 0;
            int lastProgress = -1;
            InputStream in = connection.getInputStream();
            FileOutputStream out = new FileOutputStream(localFilePath);
            try {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                    completeSize += length;
                    // 100 is left to onFinished, so the completed download is reported once
                    if (total > 0 && completeSize < total) {
                        // The long product avoids int overflow. Example: 505 of 1000 bytes gives
                        // 50, and further chunks post again only when the percentage changes.
                        int progress = (int) (completeSize * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            handler.post(() -> listener.onProgressChanged(progress, downloadUrl));
                        }
                    }
                }
                out.flush();
            } finally {
                out.close();
                in.close();
            }
            // The lambda needs an effectively final copy of the byte count.
            final long size = completeSize;
            handler.post(() -> listener.onFinished(size, downloadUrl));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from connecting, reading or writing ends with onFailure and no
            // onFinished.
            handler.post(() -> listener.onFailure());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
