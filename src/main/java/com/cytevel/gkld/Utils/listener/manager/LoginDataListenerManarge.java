/*
 * Keeps a lazily created shared list of LoginDataListener callbacks and calls notifyLoginData on
 * each in registration order.
 */
package com.cytevel.gkld.Utils.listener.manager;

import com.cytevel.gkld.Utils.listener.LoginDataListener;

import java.util.ArrayList;
import java.util.List;

public class LoginDataListenerManarge {

    public static LoginDataListenerManarge listenerManager;
    private List<LoginDataListener> iListenerList;

    public static LoginDataListenerManarge getInstance() {
        if (listenerManager == null) {
            listenerManager = new LoginDataListenerManarge();
        }
        return listenerManager;
    }

    public LoginDataListenerManarge() {
        iListenerList = new ArrayList<>();
    }

    public void registerListtener(LoginDataListener listener) {
        iListenerList.add(listener);
    }

    public void unRegisterListener(LoginDataListener listener) {
        // List.remove drops only the first matching entry, so a listener registered twice stays
        // registered once.
        if (iListenerList.contains(listener)) {
            iListenerList.remove(listener);
        }
    }

    public void notifyLoginData() {
        // Iterating a copy lets a listener unregister during its callback without a
        // ConcurrentModificationException; null entries are removed from the live list.
        for (LoginDataListener listener : new ArrayList<>(iListenerList)) {
            if (listener == null)
                iListenerList.remove(listener);
            else
                listener.notifyLoginData();
        }
    }
}
