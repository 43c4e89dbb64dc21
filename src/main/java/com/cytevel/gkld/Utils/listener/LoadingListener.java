package com.cytevel.gkld.Utils.listener;

/**
 * 弹出框回调函数
 */
public interface LoadingListener {
	//启动弹出框
	public void start();
	//关闭弹出框
	public void stop();
}
