/*
 * Receives download progress values and a completion call from DownLoadListenerManarge.
 */
package com.cytevel.gkld.Utils.listener;

public interface DownLoadListener {
	public void downLoadListener(int progress);
	public void downLoadListenerComp();
}
