/*
 * Keeps a lazily created shared list of CompareCountListenr callbacks and fans a count string out
 * to them. Callers register and unregister listeners; notifyCompareCount walks a copy of the list
 * so callbacks may change registrations while it runs.
 */
package com.cytevel.gkld.Utils.listener.manager;

import com.cytevel.gkld.Utils.listener.CompareCountListenr;

import java.util.ArrayList;
import java.util.List;

public class CompareCountListenerManarge {

    public static CompareCountListenerManarge listenerManager;
    private List<CompareCountListenr> iListenerList;

    public static CompareCountListenerManarge getInstance() {
        if (listenerManager == null) {
            listenerManager = new CompareCountListenerManarge();
        }
        return listenerManager;
    }

    public CompareCountListenerManarge() {
        iListenerList = new ArrayList<>();
    }

    public void registerListtener(CompareCountListenr listener) {
        // No duplicate check: a listener added twice is notified twice and needs two unregister
        // calls.
        iListenerList.add(listener);
    }

    public void unRegisterListener(CompareCountListenr listener) {
        if (iListenerList.contains(listener)) {
            iListenerList.remove(listener);
        }
    }

    /**
     * Sends the compare count to every non-null listener in registration order.
     */
    public void notifyCompareCount(String count) {
        // Null entries are dropped from the live list as they are met.
        for (CompareCountListenr listener : new ArrayList<>(iListenerList)) {
            if (listener == null)
                iListenerList.remove(listener);
            else
                listener.notifyCompareCunt(count);
        }
    }
}
