package com.lanvezo.ott.framework;

/**
 * Told once the framework's services can be used; called on the main thread.
 */
public interface IBesTVServicesConnListener {

	/**
	 * Receives the manager whose connect() was given this listener.
	 */
	public void onBesTVServicesConnected(BesTVServicesMgr mgr);
}
