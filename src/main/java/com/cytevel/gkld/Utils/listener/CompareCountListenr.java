package com.cytevel.gkld.Utils.listener;

public interface CompareCountListenr {

    /**
     * Gets the count string exactly as passed to CompareCountListenerManarge.notifyCompareCount.
     */
    public void notifyCompareCunt(String count);
}
