package com.cytevel.gkld.api;

/**
 * @Description: 服务工厂
 */
public class ServiceFactory {

    /**
     * @param serviceClass 接口类
     * @param strict RetrofitType.String RetrofitType.Object
     */
    public static <T> T createService (Class<T> serviceClass, RetrofitManager.RetrofitType strict) {
        return RetrofitManager.getInstance()
                .getRetrofit(strict)
                .create(serviceClass);
    }

}
