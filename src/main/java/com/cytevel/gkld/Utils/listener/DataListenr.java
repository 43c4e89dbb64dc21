/*
 * Callbacks fired by ListenerManarge when selected cities or exam subject change.
 */
package com.cytevel.gkld.Utils.listener;

public interface DataListenr {

    //所在城市发生更改的通知
    public void notifyCitys();

    //考试科目发生更改的通知
    public void notifyExam(int examSuject);
}
