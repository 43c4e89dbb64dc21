/*
 * Downloads an update APK in the background and opens the system installer when the download
 * completes. onCreate fixes the target path. onStartCommand reads the URL from the "apkUrl" extra,
 * deletes any earlier file at that path and passes the URL and path to UpdateManager. Each
 * listener callback sends its progress value through showNotification, which forwards it to
 * DownLoadListenerManarge and, at 100, launches the installer and signals completion. The service
 * stops itself after a finish or a failure.
 */
package com.cytevel.gkld.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.cytevel.gkld.R;
import com.cytevel.gkld.Utils.SystemUtils;
import com.cytevel.gkld.Utils.UpdateManager;
import com.cytevel.gkld.Utils.listener.UpdateDownloadListener;
import com.cytevel.gkld.Utils.listener.manager.DownLoadListenerManarge;

import java.io.File;

/**
 * 功能说明: [后台下载更新]
 */
public class UpdateService extends Service {

    private NotificationManager notificationManager;
    /**
     * Set from the "apkUrl" extra on each start and read by startDownload; if the extra is absent
     * it is null and null is passed to the download call.
     */
    private String downloadUrl;
    /**
     * Fixed in onCreate from the installed version name. For example, version name 2.1 on Android
     * N or later gives <files dir>/AppUpdate/gkld2.1.apk. This one path is deleted, then written
     * by the download, then opened by the installer.
     */
    private String apkPath;

    @Override
    public void onCreate() {
        Log.e("tag", "UpdateService onCreate()");
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // From N on the installer reads the APK through the FileProvider, so it stays in the app's own files.
        apkPath = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getFilesDir() : Environment.getExternalStorageDirectory()) + "/AppUpdate/gkld" + SystemUtils.getLocalVersionName(this) + ".apk";

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("tag", "UpdateService onStartCommand()");
        // A null intent carries no URL, so the run is reported as failed with progress 0 and the
        // service stops without downloading.
        if (intent == null) {
            // 提示用户无法下载
            showNotification(getString(R.string.update_download_failed), getString(R.string.update_download_failed), 0);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        downloadUrl = intent.getStringExtra("apkUrl");
        // Clears a leftover APK with the same name so the download starts on an empty target.
        deleteFile(apkPath);
        // Progress 0 tells the download listeners a download has begun; it is below 100, so no
        // install starts.
        showNotification(getString(R.string.update_download_start), getString(R.string.update_download_start), 0);
        startDownload();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 功能说明: [删除文件]
     */
    @Override
    public boolean deleteFile(String filePath) {
        // Returns true only when the path is an existing regular file with at least one byte and
        // the delete succeeds. A directory, a missing file or a zero-length file returns false and
        // is left in place.
        File file = new File(filePath);
        if (file.isFile() && file.exists() && file.length() > 0) {// 文件存在就删除
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * 功能说明: [下载文件]
     */
    private void startDownload() {
        // UpdateManager writes the file to apkPath and reports through this listener. Finish and
        // failure both stop the service, while progress only forwards values.
        UpdateManager.getInstance().startDownloads(downloadUrl, apkPath,
                new UpdateDownloadListener() {
                    @Override
                    public void onStarted() {
                        // 下载开始的回调
                        Log.e("tag", "onStarted()");
                    }

                    @Override
                    public void onProgressChanged(int progressValue, String downloadUrl) {
                        Log.e("onProgressChanged", progressValue + "");
                        // A progress value of 100 here already triggers the install, because
                        // showNotification acts on any value of 100 or more.
                        showNotification(getString(R.string.update_download_progressing),
                                getString(R.string.update_download_progressing), progressValue);
                    }

                    @Override
                    public void onFinished(float completeSize, String downloadUrl) {
                        Log.e("tag", "onFinished()");
                        showNotification(getString(R.string.update_download_finish),
                                getString(R.string.update_download_finish), 100);
                        stopSelf();
                    }

                    @Override
                    public void onFailure() {
                        Log.e("tag", "onFailure()");
                        showNotification(getString(R.string.update_download_failed),
                                getString(R.string.update_download_failed), 0);
                        stopSelf();
                    }
                });
    }

    /**
     * 功能说明: [通知下载进度，下载完成后启动安装]
     */
    private void showNotification(String tickerText, String contentTitle, int progressValue) {
        // Every call forwards the value to the registered download listeners before the completion
        // check.
        DownLoadListenerManarge.getInstance().notifyDownLoad(progressValue);
        // At 100 or more the APK is taken as complete: the installer is launched first, then the
        // completion listeners are notified.
        if (progressValue >= 100) {
            createInstallIntent();
            DownLoadListenerManarge.getInstance().notifyDownLoadComp();
        }
    }

    /**
     * 功能说明: [下载后安装Activity]
     */
    private PendingIntent createInstallIntent() {
        Log.e("tag", "getContentIntent()");
        File apkFile = new File(apkPath);
        Intent intentInstall = new Intent(Intent.ACTION_VIEW);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentInstall.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intentInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri = FileProvider.getUriForFile(this,
                    "com.cytevel.gkld.fileprovider", apkFile);
            intentInstall.setDataAndType(
                    contentUri,
                    "application/vnd.android.package-archive");
        } else {
            intentInstall.setDataAndType(Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive");
            intentInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent and replaces
        // its extras with this intent's.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                intentInstall, PendingIntent.FLAG_UPDATE_CURRENT);
        // The installer is started directly from a service context, which is why
        // FLAG_ACTIVITY_NEW_TASK is set in both branches.
        startActivity(intentInstall);
        return contentIntent;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means clients cannot bind; the service is only started.
        return null;
    }
}
