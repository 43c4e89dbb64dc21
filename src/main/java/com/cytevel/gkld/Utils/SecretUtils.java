/*
 * Signs a parameter map in one pass: keys are sorted, the pairs are joined, the secret is appended
 * and the text is hashed. The result depends only on the map's contents, not on its insertion
 * order.
 */
package com.cytevel.gkld.Utils;

import com.cytevel.gkld.bean.Constants;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：参数按键名排序拼成 k1=v1&k2=v2，再接上 Constants.SECRET，取 MD5（32 位小写十六进制）
 */
public class SecretUtils {

    public static String getSign(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        // Copying into a TreeMap sorts the keys, so {b=2, a=1} always yields "a=1&b=2" before the
        // secret. A null key makes TreeMap throw, and a null value is appended as null.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            // The ampersand goes only between pairs, never before the first one.
            if (builder.length() > 0) {
                builder.append("&");
            }
            builder.append(entry.getKey()).append("=").append(entry.getValue());
        }
        builder.append(Constants.SECRET);
        return md5(builder.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff and padding to two digits turns byte -1 into "ff" and 5 into
                // "05", which gives 32 characters for 16 bytes.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // The Java platform must support both MD5 and UTF-8, so the checked exceptions are
            // only wrapped.
            throw new RuntimeException(e);
        }
    }
}
