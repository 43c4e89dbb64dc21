/*
 * Builds the Retrofit instances that service interfaces are created from. A lazily created
 * singleton sets up one OkHttpClient.Builder with signing, logging, five-minute timeouts and an
 * optional server override. It then builds a plain Retrofit and a Gson-converting one on the same
 * base URL. getRetrofit picks one of them by RetrofitType and rebuilds it from the shared builder
 * if the field is null. subscribeWithSchedulers runs a request on the io scheduler and delivers
 * its results on the Android main thread.
 */
package com.cytevel.gkld.api;

import com.cytevel.gkld.api.interceptor.AuthInterceptor;
import com.cytevel.gkld.api.interceptor.LoggingInterceptor;
import com.cytevel.gkld.base.application.Apt;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RetrofitManager {

    private static volatile RetrofitManager instance;

    private Retrofit retrofit;
    private Retrofit retrofitGson;
    private OkHttpClient.Builder clientBuilder;

    public enum RetrofitType {
        String,
        Object
    }

    private RetrofitManager() {
        Apt.getInstance().getBaseContext();

        // 公共请求拦截器
        clientBuilder = new OkHttpClient.Builder();
        // AuthInterceptor is added before LoggingInterceptor, so the logged request already
        // carries timestamp and sign.
        clientBuilder.addInterceptor(new AuthInterceptor());
        // 超时均为 5 分钟
        clientBuilder.connectTimeout(5, TimeUnit.MINUTES);
        clientBuilder.writeTimeout(5, TimeUnit.MINUTES);
        clientBuilder.readTimeout(5, TimeUnit.MINUTES);
        clientBuilder.addInterceptor(new LoggingInterceptor());
        // 设置了 gkld.server 时，所有请求（后台与微信）都发往该地址
        final String server = System.getProperty("gkld.server");
        if (server != null) {
            // A malformed property value makes HttpUrl.get throw, which aborts construction of the
            // singleton.
            final HttpUrl target = HttpUrl.get(server);
            // Added last, so it runs innermost: signing and logging see the original host, while
            // only scheme, host and port are swapped, and path and query are kept. Absolute URLs
            // such as the WeChat endpoints are redirected as well.
            clientBuilder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build()));
        }

        retrofit = createRetrofit();
        retrofitGson = createRetrofitWithGson();
    }

    public static RetrofitManager getInstance() {
        // Double-checked locking: the volatile field publishes the fully built instance, and the
        // inner check stops two racing callers from each building a manager.
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /**
     * ServiceFactory服务工厂中调用此方法根据所需类型 返回不同Retrofit
     * @param type RetrofitType.String RetrofitType.Object
     */
    public Retrofit getRetrofit(RetrofitType type) {
        Retrofit retrofit = null;
        switch (type) {
            case Object:
                if (retrofitGson == null) {
                    retrofitGson = createRetrofitWithGson();
                }
                retrofit = retrofitGson;
                break;
            case String:
                if (this.retrofit == null) {
                    this.retrofit = createRetrofit();
                }
                retrofit = this.retrofit;
                break;
            default:
                break;
        }
        return retrofit;
    }

    /**
     * 返回String型的Retrofit
     */
    private Retrofit createRetrofit() {

       // Each build call gives this Retrofit its own OkHttpClient with the same interceptors and
       // timeouts as the Gson one.
       return new Retrofit.Builder()
                .baseUrl("https://www.service.example")
                .client(clientBuilder.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * 返回Gson解析型的Retrofit
     */
    private Retrofit createRetrofitWithGson() {

       return new Retrofit.Builder()
                .baseUrl("https://www.service.example")
                .client(clientBuilder.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * 订阅者切换线程
     *
     * @param observable 被观察者
     * @param subscriber 订阅者
     */
    public static <T> void subscribeWithSchedulers(Observable<T> observable, Subscriber<T> subscriber) {
        // With observeOn on the main thread, a ResultSubscriber's callbacks and Toast calls run on
        // the UI thread, while the request and any unsubscription run on io.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


}
