/*
 * Defines the key strings for user profile data. AuthenProxy.refreshStatus looks up the four
 * opened and logged-in keys, for both the operator and the business platform, as column names on
 * the user-profile cursor and treats a value of "1" as true. Addresses often come as a base key
 * plus further keys that end in a digit.
 */
package com.lanvezo.ott.framework.proxy.authen;

/**
 * 用户信息字段的定义
 *
 */
public class AuthenFieldDef {

	//用户ID
	public static final  String KEY_USER_ID = "UserID";
	//用户组(运管平台)
	public static final  String KEY_USER_GROUP = "UserGroup";
	//用户状态
	public static final  String KEY_USER_STATUS = "UserStatus";
	//盒子绑定状态
	public static final  String KEY_BIND_STATUS = "BindStatus";
	//绑定倒计时
	public static final  String KEY_BIND_TIMEOUT = "BindTimeout";	
	//业务平台开户状态
	public static final  String KEY_IS_OPENED = "IsOpened";
	//业务平台登录状态
	public static final  String KEY_IS_LOGINED = "IsLogined";
	//业务平台用户鉴权服务器地址
	public static final  String KEY_AAA_SRV_ADDRESS = "AAASrvAddress";	
	/**
	 * The second and third keys are the base key text with the digit appended; the same naming
	 * runs through the later address keys.
	 */
	public static final  String KEY_AAA_SRV_ADDRESS_2 = "AAASrvAddress2";	
	public static final  String KEY_AAA_SRV_ADDRESS_3 = "AAASrvAddress3";	
	//Token(运管平台唯一标识)
	public static final  String KEY_USER_TOKEN = "UserToken";
	//业务平台标识
	public static final  String KEY_USER_GROUP_2 = "UserGroup2";	
	//运营商开户状态
	public static final  String KEY_IS_OPER_OPENED = "IsOperOpened";
	//运营商登录状态
	public static final  String KEY_IS_OPER_LOGINED = "IsOperLogined";
	//运营商平台用户鉴权服务器地址
	public static final  String KEY_OPER_AAA_ADDRESS = "OperAAASrvAddress";	
	/**
	 * Same digit-suffix scheme as the AAASrvAddress keys above, on the operator side.
	 */
	public static final  String KEY_OPER_AAA_ADDRESS_2 = "OperAAASrvAddress2";	
	public static final  String KEY_OPER_AAA_ADDRESS_3 = "OperAAASrvAddress3";	
	//运营商Token
	public static final  String KEY_OPER_TOKEN = "OperToken";
	//开关机鉴权
	public static final  String KEY_SERVER_AUTH = "ServerAuth";	
	//强制升级
	public static final  String KEY_FORCED_UPGRADE= "ForcedUpgrade";	
	//升级平台地址
	public static final  String KEY_UPGRADE_SRV_ADDRESS = "UpgradeSrvAddress";	
	/**
	 * From here on no key has a third variant, and ServiceAddress below has no second one either.
	 */
	public static final  String KEY_UPGRADE_SRV_ADDRESS_2 = "UpgradeSrvAddress2";	
	//日志服务器地址
	public static final  String KEY_LOG_ADDRESS = "LogAddress";
	public static final  String KEY_LOG_ADDRESS_2 = "LogAddress2";
	//运营平台(AAA)地址
	public static final  String KEY_SERVICE_ADDRESS = "ServiceAddress";
	//支付地址
	public static final  String KEY_PAY_AGENT_ADDRESS = "PayAgentAddress";
	/**
	 * The constant name has no underscore before the 2, unlike its neighbours, but the key text
	 * follows the same pattern.
	 */
	public static final  String KEY_PAY_AGENT_ADDRESS2= "PayAgentAddress2";	
	//模块地址
	public static final  String KEY_MODULE_ADDRESS = "ModuleAddress";
	public static final  String KEY_MODULE_ADDRESS_2 = "ModuleAddress2";
	//DTA日志地址
	public static final  String KEY_DTA_LOG_ADDRESS = "DTAlogAdress";		
	/**
	 * The key text reads "DTAlogAdress"; columns are looked up by name, so the spelling must stay
	 * as written for lookups by this name to keep matching.
	 */
	public static final  String KEY_DTA_LOG_ADDRESS_2 = "DTAlogAdress2";		
	//EPG服务器地址
	public static final  String KEY_EPG_SRV_ADDRESS = "EpgSrvAddress";	
	public static final  String KEY_EPG_SRV_ADDRESS_2 = "EpgSrvAddress2";	
	//PLAY服务器地址
	public static final  String KEY_PLAY_SRV_ADDRESS = "PlaySrvAddress";	
	public static final  String KEY_PLAY_SRV_ADDRESS_2 = "PlaySrvAddress2";	
	//消息地址
	public static final  String KEY_MSG_SRV_ADDRESS = "MsgSrvAddress";	
	public static final  String KEY_MSG_SRV_ADDRESS_2 = "MsgSrvAddress2";	
	//IMG地址
	public static final  String KEY_IMG_SRV_ADDRESS = "IMGSrvAddress";
	public static final  String KEY_IMG_SRV_ADDRESS_2 = "IMGSrvAddress2";
	
	//DRM地址
	public static final  String KEY_DRM_SRV_ADDRESS = "DRMSrvAddress";
	public static final  String KEY_DRM_SRV_ADDRESS_2 = "DRMSrvAddress2";	
	
	
	//小三地址
	public static final  String KEY_SMALL_THIRD_ADDRESS = "SmallThirdAddress";	
	public static final  String KEY_SMALL_THIRD_ADDRESS_2 = "SmallThirdAddress2";	
}
