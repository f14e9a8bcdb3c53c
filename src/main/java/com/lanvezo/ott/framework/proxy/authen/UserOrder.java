package com.lanvezo.ott.framework.proxy.authen;

/**
 * 用户的订购记录 (an item of AuthResult's OrderList, filled by Gson)
 */
public class UserOrder {
}
