/*
 * Logs each request's method, URL, body and headers, times the call, then logs the response
 * headers and content type. Text-like bodies are read fully and logged, and the response is
 * rebuilt around a new body holding the same string so callers can still read it. Text-like means
 * type text, or subtype json, xml, html or webviewhtml. Other bodies are left unread.
 */
package com.cytevel.gkld.api.interceptor;

import android.util.Log;

import com.cytevel.gkld.Utils.LogP;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * 打印请求与响应日志的拦截器
 */
public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        Buffer requestBuffer = new Buffer();
        if (request.body() != null) {
            request.body().writeTo(requestBuffer);
        } else {
            LogP.e("Request", " request.body() == null");
        }

        // chain.connection() is null for an interceptor added with addInterceptor, so the
        // connection field logs as null here.
        LogP.d("Request", "send method --> %s url --> %s%n params --> %s%n connection --> %s%n headers --> %s",
                request.method(),request.url(),(request.body() == null ? "null" :requestBuffer.readUtf8()),chain.connection(),request.headers());

        long t1 = System.nanoTime();
        Response response = chain.proceed(request);
        long t2 = System.nanoTime();

        LogP.d("Response","Received response  in %.1fms%n%s", (t2 - t1) / 1e6d, response.headers());

        //这里不能直接使用response.body().string()的方式输出日志
        //因为response.body().string()之后，response中的流会被关闭，程序会报错，我们需要创建出一
        //个新的response给应用层处理
        ResponseBody responseBody = response.newBuilder().build().body();

        ResponseBody newResponseBody = null;
        if (responseBody != null) {
            MediaType contentType = responseBody.contentType();

            if (contentType != null) {
                Log.d("Response","responseBody's contentType : " + contentType.toString());
                //应用于控制台输出
                if(isTextBody(contentType)){
                    // string() consumes and closes the original body, which is why the response is
                    // rebuilt below.
                    String resp = responseBody.string();
                    Log.e("Response","responseBody's content : " + resp);
                    // The new body is encoded with the content type's charset, or UTF-8 when none
                    // is given.
                    newResponseBody = ResponseBody.create(contentType,resp);

                    response = response.newBuilder().body(newResponseBody).build();
                }
                else{
                    Log.e("Response","responseBody's content :  maybe [file part] , too large too print , ignored!");
                }
            }
        }

        return response;
    }

    private boolean isTextBody(MediaType contentType){
        if(contentType.type() != null && contentType.type().equals("text")){
            return true;
        }

        if(contentType.subtype() != null){
            return contentType.subtype().equals("json") ||
                    contentType.subtype().equals("xml") ||
                    contentType.subtype().equals("html") ||
                    contentType.subtype().equals("webviewhtml");
        }

        return false;
    }

}
