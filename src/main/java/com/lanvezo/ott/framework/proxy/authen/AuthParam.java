/*
 * Collects the fields of one authorization request. A new instance already holds 0 for every
 * number and an empty string for every code, so callers set only what differs. The class has
 * setters and no getters, so nothing here reads the values back.
 */
package com.lanvezo.ott.framework.proxy.authen;

/**
 * 认证请求参数, sent to the auth provider as JSON
 */
public class AuthParam {

	//是否支持HLS
	private int supportHLS = 0;
	//栏目编码
	private String categoryCode = "";
	//节目编码
	private String itemCode = "";
	//片段编码
	private String clipCode = "";
	//节目类型
	private int itemType = 0;
	//是否包含过期订购
	private int includeExpireOrder = 0;
	//业务类型
	private int bizType = 0;
	//服务类型
	private int serviceType = 0;
	//认证类型
	private int authType = 0;

	/**
	 * No setter checks its value; any int or string, null included, is stored as given.
	 */
	public void setSupportHLS(int supportHLS) {
		this.supportHLS = supportHLS;
	}
	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}
	public void setClipCode(String clipCode) {
		this.clipCode = clipCode;
	}
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
	public void setIncludeExpireOrder(int includeExpireOrder) {
		this.includeExpireOrder = includeExpireOrder;
	}
	public void setBizType(int bizType) {
		this.bizType = bizType;
	}
	public void setServiceType(int serviceType) {
		this.serviceType = serviceType;
	}
	public void setAuthType(int authType) {
		this.authType = authType;
	}
}
