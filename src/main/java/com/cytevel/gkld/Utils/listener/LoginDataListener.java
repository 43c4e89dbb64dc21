/*
 * Single callback that LoginDataListenerManarge invokes on each notifyLoginData call.
 */
package com.cytevel.gkld.Utils.listener;

public interface LoginDataListener {

    public void notifyLoginData();
}
