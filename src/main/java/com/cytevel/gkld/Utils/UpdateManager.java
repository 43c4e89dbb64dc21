/*
 * Runs one app-update download on a cached thread pool. startDownloads prepares the target file,
 * wraps url, path and listener in an UpdateDownloadRequest and submits it; the stored request
 * doubles as a guard against a second download.
 */
package com.cytevel.gkld.Utils;

import android.util.Log;

import com.cytevel.gkld.Utils.listener.UpdateDownloadListener;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class UpdateManager {
    private static UpdateManager updateManager = new UpdateManager();
    private ThreadPoolExecutor threadPoolExecutor;
    private UpdateDownloadRequest request;

    private UpdateManager() {
        threadPoolExecutor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
    }

    public static UpdateManager getInstance() {
        return updateManager;
    }

    public void startDownloads(String url, String localDir, UpdateDownloadListener listener) {
        // Nothing in this class clears request, so every call after the first is ignored.
        if (request == null) {
            checkLocalFilePath(localDir);
            request = new UpdateDownloadRequest(url, localDir, listener);
            threadPoolExecutor.submit(request);
        }
    }

    private void checkLocalFilePath(String localDir) {
        Log.e("tag", localDir);
        // Keeps the text up to and including the last slash, e.g. "/sdcard/app/update.apk" gives
        // "/sdcard/app/"; mkdir creates only that last directory level.
        File dir = new File(localDir.substring(0, localDir.lastIndexOf("/") + 1));
        if (!dir.exists()) {
            dir.mkdir();
        }

        File file = new File(localDir);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {

            }
        }
    }
}
