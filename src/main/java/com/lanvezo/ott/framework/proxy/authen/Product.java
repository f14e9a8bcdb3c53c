package com.lanvezo.ott.framework.proxy.authen;

/**
 * 可订购的产品 (an item of AuthResult's OrderProduct, filled by Gson)
 */
public class Product {
}
