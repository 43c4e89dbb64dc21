/*
 * Keeps a lazily created shared list of DataListenr callbacks and tells them when the selected
 * cities or the exam subject change. Each notify walks a copy of the list, removing null entries
 * from the live list, and reads the current selections from Apt.getInstance() before each
 * callback.
 */
package com.cytevel.gkld.Utils.listener.manager;

import android.util.Log;

import com.cytevel.gkld.Utils.listener.DataListenr;
import com.cytevel.gkld.base.application.Apt;

import java.util.ArrayList;
import java.util.List;

public class ListenerManarge {

    public static ListenerManarge listenerManager;
    private List<DataListenr> iListenerList;

    public static ListenerManarge getInstance() {
        if (listenerManager == null) {
            listenerManager = new ListenerManarge();
        }
        return listenerManager;
    }

    public ListenerManarge() {
        iListenerList = new ArrayList<>();
    }

    public void registerListtener(DataListenr listener) {
        iListenerList.add(listener);
    }

    public void unRegisterListener(DataListenr listener) {
        if (iListenerList.contains(listener)) {
            iListenerList.remove(listener);
        }
    }

    public void notifyCitys() {
        for (DataListenr listener : new ArrayList<>(iListenerList)) {
            if (listener == null)
                iListenerList.remove(listener);
            else {
                // With no selected cities the method returns at the first non-null listener, so
                // none is notified; nulls met before it are still removed.
                if (Apt.getInstance().getSelectCities() == null || Apt.getInstance().getSelectCities().size() == 0)
                    return;
                listener.notifyCitys();
            }
        }
    }

    public void notifyExam(int SUBJECT) {
        for (DataListenr listener : new ArrayList<>(iListenerList)) {
            if (listener == null)
                iListenerList.remove(listener);
            else {
                // Unlike notifyCitys, empty exam selections only log; listeners are notified
                // regardless.
                if (Apt.getInstance().getSelectExams() == null || Apt.getInstance().getSelectExams().size() == 0) {
                    Log.d("1111", "===========================");
                }
                listener.notifyExam(SUBJECT);
            }
        }
    }
}
