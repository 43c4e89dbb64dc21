/*
 * Holds a lazily created shared registry of DownLoadListener callbacks and forwards progress
 * values and a completion signal to each. Both notify methods iterate over a snapshot of the list,
 * so listeners may unregister themselves from inside a callback, and any null entry met is removed
 * from the live list.
 */
package com.cytevel.gkld.Utils.listener.manager;

import com.cytevel.gkld.Utils.listener.DownLoadListener;

import java.util.ArrayList;
import java.util.List;

public class DownLoadListenerManarge {

    public static DownLoadListenerManarge listenerManager;
    private List<DownLoadListener> iListenerList;

    public static DownLoadListenerManarge getInstance() {
        if (listenerManager == null) {
            listenerManager = new DownLoadListenerManarge();
        }
        return listenerManager;
    }

    /**
     * The constructor is public, so separately built instances keep separate lists; only
     * getInstance returns the shared one.
     */
    public DownLoadListenerManarge() {
        iListenerList = new ArrayList<>();
    }

    public void registerListtener(DownLoadListener listener) {
        iListenerList.add(listener);
    }

    public void unRegisterListener(DownLoadListener listener) {
        if (iListenerList.contains(listener)) {
            iListenerList.remove(listener);
        }
    }

    public void notifyDownLoad(int precent) {
        for (DownLoadListener listener : new ArrayList<>(iListenerList)) {
            if (listener == null)
                iListenerList.remove(listener);
            else
                listener.downLoadListener(precent);
        }
    }

    public void notifyDownLoadComp() {
        for (DownLoadListener listener : new ArrayList<>(iListenerList)) {
            if (listener == null)
                iListenerList.remove(listener);
            else
                listener.downLoadListenerComp();
        }
    }
}
