/*
 * Value object into which an authentication result in JSON is parsed;
 * AuthenProxy.convertAuthResult builds it from a BesTVResult's payload. Getters hand back the held
 * lists themselves, so a caller that modifies one changes this object.
 */
package com.lanvezo.ott.framework.proxy.authen;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证返回结果(Json格式)的值对象
 *
 */
public class AuthResult {

	//返回码 >= 0表示鉴权成功
	private int returnCode = -1;
	//返回码说明
	private String returnDec = "";
	//播放URL
	private String PlayURL = "";
	//播放URL列表
	private List<String> playURLs = new ArrayList<String>();
	//可订购的产品列表
	private List<Product> OrderProduct = new ArrayList<Product>();
	//用户的订购记录
	private List<UserOrder>    OrderList = new ArrayList<UserOrder>();
	//试看时长
	private int TrySeeTime = -1;
	
	public  List<UserOrder> getOrderList() {
		return OrderList;
	}
	public  void setOrderList(List<UserOrder> orderList) {
		OrderList = orderList;
	}
	
	/**
	 * Until set, returns -1, which lies outside the success range of >= 0.
	 */
	public int getReturnCode() {
		return returnCode;
	}
	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}
	public String getReturnDec() {
		return returnDec;
	}
	public void setReturnDec(String returnDec) {
		this.returnDec = returnDec;
	}
	public String getPlayURL() {
		return PlayURL;
	}
	/**
	 * Also appends to playURLs: setPlayURL("a") then setPlayURL("b") leaves PlayURL "b" and
	 * playURLs [a, b].
	 */
	public void setPlayURL(String playURL) {
		PlayURL = playURL;
		playURLs.add(playURL);
	}
	public List<String> getPlayURLs() {
		return playURLs;
	}
	/**
	 * Replaces the list wholesale, dropping any URLs that setPlayURL appended earlier.
	 */
	public void setPlayURLs(List<String> playURLs) {
		this.playURLs = playURLs;
	}
	public List<Product> getOrderProduct() {
		return OrderProduct;
	}
	public void setOrderProduct(List<Product> orderProduct) {
		OrderProduct = orderProduct;
	}
	/**
	 * Until set, returns -1.
	 */
	public int getTrySeeTime() {
		return TrySeeTime;
	}
	public void setTrySeeTime(int trySeeTime) {
		TrySeeTime = trySeeTime;
	}
}
