/*
 * Two ways to load an image into an ImageView with Glide: a circle-cropped avatar with the
 * launcher icon as default, or a plain load.
 */
package com.cytevel.gkld.Utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cytevel.gkld.R;

/**
 * Glide 加载图片。url 可以是网址或本地路径。
 */
public class MyGlide {

    /**
     * 圆形头像，url 为 null 或加载失败时显示默认头像
     */
    public static void setGlideRound(Context context, ImageView imageView, String url) {
        // placeholder shows while loading, error after a failed load, and fallback when url is
        // null.
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .fallback(R.mipmap.ic_launcher);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 原样加载，不设默认图
     */
    public static void setNonDefalutGlide(Context context, ImageView imageView, String url) {
        // No placeholder, error or fallback image is set here.
        Glide.with(context).load(url).into(imageView);
    }
}
