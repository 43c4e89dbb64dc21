package com.cytevel.gkld.Utils.listener;

public interface CompareCountListenr {

    /**
     * Gets the count string exactly as passed to CompareCountListenerManarge.notifyLoginData.
     */
    public void notifyCompareCunt(String count);
}
