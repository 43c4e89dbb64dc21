/*
 * Signs outgoing requests with a timestamp in seconds and a sign that SecretUtils.getSign computes
 * over the request parameters plus that timestamp. For a POST with a FormBody, the encoded body
 * text is parsed by generateSign and the form is rebuilt with timestamp and sign appended. Other
 * POST bodies, multipart included, are sent unchanged. Requests with any other method are signed
 * from their raw query string, with both values added as query parameters.
 */
package com.cytevel.gkld.api.interceptor;

import android.text.TextUtils;

import com.cytevel.gkld.Utils.SecretUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

/**
 * 为请求追加 timestamp 和 sign 参数的拦截器
 */
public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        // 1、获取原始请求对象
        Request requestOrigin = chain.request();

        // 2、给请求添加sign和timeStamp
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);

        String lastQuery = "";

        Buffer requestBuffer = new Buffer();
        if (requestOrigin.body() != null) {
            requestOrigin.body().writeTo(requestBuffer);
        }
        Response response;

        if (requestOrigin.method().equals("POST")) {
            // 表单请求：重建表单并追加 timestamp 和 sign
            if (requestOrigin.body() instanceof FormBody) {
                // The signed text is the encoded form body, e.g. "a=1&b=" maps to {a: "1", b: "",
                // timestamp: t}.
                String sign = generateSign(requestBuffer.readUtf8(), timeStamp);

                FormBody.Builder formBodyNew = new FormBody.Builder();

                // 复制原表单参数，空值以空字符串代替
                FormBody formBodyOld = (FormBody) requestOrigin.body();
                for (int i = 0; i < formBodyOld.size(); i++) {
                    // Empty values are kept as empty strings, which matches the empty value
                    // generateSign maps them to.
                    if (!TextUtils.isEmpty(formBodyOld.encodedValue(i))) {
                        formBodyNew.addEncoded(formBodyOld.encodedName(i), formBodyOld.encodedValue(i));
                    } else {
                        formBodyNew.addEncoded(formBodyOld.encodedName(i), "");
                    }
                }
                FormBody formBody = formBodyNew
                        .addEncoded("timestamp", timeStamp)
                        .addEncoded("sign", sign)
                        .build();

                Request request = requestOrigin.newBuilder().post(formBody).build();

                response = chain.proceed(request);
                // Requesting Long.MAX_VALUE bytes buffers the whole response body before the
                // response is returned.
                response.body().source().request(Long.MAX_VALUE);
        }
        else
        if (requestOrigin.body() instanceof MultipartBody) {
            // multipart 请求不签名，原样发送
            response = chain.proceed(requestOrigin);
        }
        else
        {
            response =chain.proceed(requestOrigin);
        }

        }
        else
        {
            try {
                // With no '?' in the URL (or only a trailing one), index 1 is out of range and the
                // query stays empty.
                lastQuery = requestOrigin.url().toString().split("[?]")[1];
            } catch (Exception e) {
                // 没有查询参数
            }
            String sign = generateSign(lastQuery, timeStamp);
            // The sign is computed before timestamp and sign are appended, so neither appears in
            // the signed query text.
            HttpUrl requestUrl = requestOrigin.url()
                    .newBuilder()
                    .scheme(requestOrigin.url().scheme())
                    .host(requestOrigin.url().host())
                    .addQueryParameter("timestamp", timeStamp)
                    .addQueryParameter("sign", sign)
                    .build();
            Request request = requestOrigin.newBuilder().method(requestOrigin.method(), requestOrigin.body()).url(requestUrl)
                    .build();

            response = chain.proceed(request);
        }
        return response;
    }

    public String generateSign(String lastQuery, String timeStamp) throws IOException {
        HashMap<String, String> params = new HashMap<String, String>();
        // 请求参数处理
        if (!TextUtils.isEmpty(lastQuery)) {
            String[] arrayQuery = lastQuery.split("&");
            for (String query : arrayQuery) {
                // "k=" and "k" both map k to ""; in "k=a=b" only "a" is kept; a repeated key keeps
                // its last value.
                String[] args = query.split("=");
                if (args.length == 1) {
                    params.put(args[0], "");
                } else {
                    params.put(args[0], args[1]);
                }
            }
        }
        // Put after parsing, so any timestamp already in the request is replaced in the signed
        // map.
        params.put("timestamp", timeStamp);
        return SecretUtils.getSign(params);
    }
}
