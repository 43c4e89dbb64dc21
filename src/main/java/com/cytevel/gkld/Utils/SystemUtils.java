/*
 * Static helpers for three jobs. Objects are written and read with Java serialization, one file
 * per key in the app's private files directory, so a value must be Serializable and is read back
 * as the same class. The display size comes from the application's current display metrics. The
 * version code and name come from the package manager.
 */
package com.cytevel.gkld.Utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cytevel.gkld.base.application.Apt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象存储（Java 序列化，存于应用私有目录，一个键一个文件）、屏幕尺寸和版本信息
 */
public class SystemUtils {

    public static void saveObject(Context context, String key, Object value) {
        try {
            // The key becomes the file name, so it must be a valid file name. Saving again under
            // the same key overwrites the old file.
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), key)));
            try {
                out.writeObject(value);
            } finally {
                // Closing in finally releases the file even when writeObject throws.
                out.close();
            }
        } catch (IOException e) {
            // A failed save is only printed, and the caller gets no error.
            e.printStackTrace();
        }
    }

    /**
     * 读取失败（包括从未存过这个键）时抛出 RuntimeException；存过的 null 原样返回 null
     */
    public static Object getObject(Context context, String key) {
        try {
            // A missing file throws FileNotFoundException, which is an IOException, and lands in
            // the RuntimeException below.
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(context.getFilesDir(), key)));
            try {
                // The caller must cast the result to the type that was saved.
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException("读取 " + key + " 失败", e);
        }
    }

    public static int getWidthPixels() {
        // Pixel sizes follow the current orientation of the display metrics.
        return Apt.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightPixels() {
        return Apt.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 当前安装版本的 versionCode
     */
    public static int getLocalVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // 0 is returned when the package is not found.
            return 0;
        }
    }

    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty string is returned when the package is not found.
            return "";
        }
    }
}
