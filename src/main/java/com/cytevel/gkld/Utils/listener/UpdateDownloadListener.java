/*
 * Callbacks for an update download: start, progress, finished size, failure.
 */
package com.cytevel.gkld.Utils.listener;

public interface UpdateDownloadListener {
    void onStarted();

    void onProgressChanged(int progress, String downloadUrl);

    void onFinished(float completeSize, String downloadUrl);

    void onFailure();
}
