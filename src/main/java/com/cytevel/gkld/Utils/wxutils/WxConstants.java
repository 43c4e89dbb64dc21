package com.cytevel.gkld.Utils.wxutils;

/**
 * wx常用常量.
 */

public class WxConstants {
    /**
     * 应用ID
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * 应用密匙
     */
    public static final String SECRET = "YOUR_WX_APP_SECRET";

    /**
     * 令牌（Token）
     */
    public static final String TOKEN = "YOUR_WX_TOKEN";

    /**
     * 消息加解密密钥（EncodingAESKey）
     */
    public static final String AES_KEY = "YOUR_WX_AES_KEY";
}
