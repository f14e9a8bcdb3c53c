/*
 * Pairs a module's service address with its auth address; both stay null until set, and only the
 * service address can be read back.
 */
package com.lanvezo.ott.framework.proxy.authen;

/**
 * 模块的服务地址与鉴权地址
 */
public class ModuleServiceInfo {

	private String serviceAddress = null;
	private String authAddress = null;

	public String getServiceAddress() {
		return serviceAddress;
	}
	public void setServiceAddress(String serviceAddress) {
		this.serviceAddress = serviceAddress;
	}
	public void setAuthAddress(String authAddress) {
		this.authAddress = authAddress;
	}
}
