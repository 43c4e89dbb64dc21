package com.cytevel.gkld.api;

/**
 * @Description: 服务工厂
 */
public class ServiceFactory {

    /**
     * @param serviceClass 接口类
     * @param type RetrofitType.String RetrofitType.Object
     */
    public static <T> T createService (Class<T> serviceClass, RetrofitManager.RetrofitType type) {
        return RetrofitManager.getInstance()
                .getRetrofit(type)
                .create(serviceClass);
    }

}
