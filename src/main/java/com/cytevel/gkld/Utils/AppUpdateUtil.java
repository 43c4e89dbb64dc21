/*
 * Downloads an APK over HTTP into an "update" folder and then hands the saved file to the system
 * package installer. While the download runs, progress shows in the ProgressDialog. Once the user
 * dismisses that dialog, onDismiss sets inBackground, and the loop instead posts percentages to
 * the Handler, which redraws notification id 1. The constructor must run first, because it builds
 * the notification and registers the dismiss listener. downLoadFile does blocking network I/O,
 * which Android refuses on the main thread.
 */
package com.cytevel.gkld.Utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.cytevel.gkld.R;
import com.cytevel.gkld.base.application.Apt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppUpdateUtil implements DialogInterface.OnDismissListener {
    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * Written by onDismiss and read by the download loop to pick the dialog or the notification as
     * the progress target.
     */
    private boolean inBackground = false;
    private NotificationCompat.Builder builder;
    private ProgressDialog progressDialog;
    /**
     * Shared across instances; it is set true when a download starts and false after a 200
     * response has been fully written.
     */
    public static boolean isUpdate = false;

    public AppUpdateUtil(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
        initNotification();
        setListener();
    }

    /**
     * 对控件进行监听。
     */
    private void setListener() {
        progressDialog.setOnDismissListener(this);// 下载对话框隐藏触发
    }

    /**
     * 初始化通知栏
     */
    private void initNotification() {
        notificationManager = (NotificationManager) Apt.getInstance().getSystemService(
                Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(Apt.getInstance());
        builder.setContentTitle("正在更新...")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(Apt.getInstance().getResources(),
                        R.mipmap.ic_launcher)).setDefaults(NotificationCompat.DEFAULT_LIGHTS).setPriority(NotificationCompat.PRIORITY_MAX).setAutoCancel(false);
        // The notification starts at 0 of 100 so that later updates only change the percentage.
        builder.setContentText("下载进度:0%").setProgress(100, 0, false);
        notification = builder.build();
    }

    // 对于文件下载,先获取它的输入流
    public File downLoadFile(String DownPath) throws IOException {
        isUpdate = true;
        // A timestamped name gives each download its own file instead of overwriting an earlier
        // one.
        String fileName = System.currentTimeMillis() + "_test.apk";
        // From Android N on, the app-private files directory is used, which FileProvider can
        // expose in openFile; older versions write under /sdcard.
        File update = new File(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Apt.getInstance().getFilesDir() : new File("/sdcard"), "update");
        if (!update.exists()) {
            update.mkdirs();
        }
        File file = new File(update, fileName);
        // 获得URL
        URL url = new URL(DownPath);
        // URL 连接
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // 设置连接超时为10秒
        conn.setConnectTimeout(10000);
        // 设置读取超时为10秒
        conn.setReadTimeout(10000);
        // 设置请求类型为Get类型
        conn.setRequestMethod("GET");
        conn.setDoInput(true);
        // 开始连接
        conn.connect();
        // 获取文件大小
        int length = conn.getContentLength();
        int count = 0;
        // The dialog counts whole megabytes, so 5,242,880 bytes gives max 5; a file under 1 MB
        // gives max 0.
        progressDialog.setMax(length / 1024 / 1024);
        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            InputStream is = conn.getInputStream();

            FileOutputStream os = new FileOutputStream(file);// 文件保存
            byte[] buffer = new byte[1024];
            int len = 0;
            // 下载
            long time = System.currentTimeMillis();
            // Each read moves at most 1024 bytes, and count accumulates the total received so far.
            while ((len = is.read(buffer)) != -1) {// 循环从输入流读取
                count += len;// 循环累计下载的大小
                if (inBackground) {
                    // Throttles notification updates to one per 500 ms, so the notification is not
                    // rebuilt on every 1 KB read.
                    if (System.currentTimeMillis() - time > 500) {
                        Message message = new Message();
                        // The percentage is computed in double before the cast; for example,
                        // 2,621,440 of 5,242,880 bytes gives 50.
                        message.what = (int) (((double) count / length) * 100);
                        handler.sendMessage(message);
                        time = System.currentTimeMillis();
                    }
                } else {
                    // Integer megabytes, matching setMax; 2,621,440 bytes shows as 2.
                    progressDialog.setProgress(count / 1024 / 1024);
                }
                // 写文件到磁盘
                os.write(buffer, 0, len);
            }
            // 关闭流
            os.close();
            is.close();
            // 关闭连接
            conn.disconnect();
            isUpdate = false;
            if (inBackground) {
                // Removes the progress notification posted under the same id 1 that the handler
                // uses.
                notificationManager.cancel(1);
            }
        }
        // Dismissing also calls onDismiss through the listener registered in the constructor.
        progressDialog.dismiss();// 将进度条隐藏掉
        return file;
    }

    public void openFile(File file, Context context) { // 跳转到文件
        Log.e("OpenFile", file.getName());
        Intent intent = new Intent();
        /* 调用系统的安装方法 */
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // 设置intent的data和Type属性。
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, "com.cytevel.gkld.fileprovider", file) : Uri.fromFile(file),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    // 对话框隐藏后，在通知栏上显示下载进度。
    @Override
    public void onDismiss(DialogInterface dialog) {
        Toast.makeText(Apt.getInstance(), "下载任务正在后台运行，可查看状态栏通知了解进度",
                Toast.LENGTH_LONG).show();
        inBackground = true;
    }

    // 接收下载进度数字。
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A 0% value is skipped, leaving the initial 0% notification in place.
            if (msg.what != 0) {
                /**
                 * public Builder setProgress (int max, int progress,boolean
                 * indeterminate) 这个方法是指： max 为进度条最大的数值 ， progress为当前进度，
                 * indeterminate表示进度是否是不确定的。这个属性在应用中还是很有用的。在不方便确定操作完成的百分比的时候我们就要想办法给用户一些动态的提示，否则界面就太呆板了，让用户觉得傻傻的程序在这等待。
                 * 如果为setProgress(0, 0, true); 则表示这个进度条是不精确的，没有明确的进度值，
                 * 只是在那不停的走动来显示处理正在进行。
                 */
                builder.setProgress(100, msg.what, false);
                builder.setContentText("下载进度:" + msg.what + "%");
                notification = builder.build();
                notificationManager.notify(1, notification);// 把notification传递给NotificationManager

            }
        }
    };
}
