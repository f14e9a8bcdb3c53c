/*
 * Holds string constants used as action names; they are compared as exact text, so any code that
 * reads a value from this class sees a change here, and code that spells the value out itself does
 * not.
 */
package com.lanvezo.ott.framework.defines;

public class ActionDefine {

	public static final String OTT_ACTION_LOGINED 		 			= "bestv.ott.action.logined";
	/**
	 * Unlike most entries this uses the "com.lanvezo.msg" prefix rather than "bestv.ott.action", so
	 * it cannot be built from a common prefix.
	 */
	public static final String OTT_ACTION_MESSAGE_UPADTED 		 	= "com.lanvezo.msg.Publish";
	public static final String OTT_ACTION_DATA_SERVICE 	 			= "bestv.ott.action.dataservice";
	public static final String OTT_ACTION_USER_ACTIVE 	 			= "bestv.ott.action.useractive";
	public static final String OTT_ACTION_UPGRADE		 			= "bestv.ott.action.upgrade";
	/**
	 * Like the message entry, this constant and the next use the "com.lanvezo.msg" prefix.
	 */
	public static final String OTT_ACTION_REPORT_UPGRADE_LOG 	 	= "com.lanvezo.msg.logupload.upgrade";
	public static final String OTT_ACTION_REPORT_ERR_LOG 	 	 	= "com.lanvezo.msg.errorinfo";
	public static final String OTT_ACTION_INIT_UPGRADE 				= "bestv.ott.action.init_upgrade";
	public static final String OTT_ACTION_UPGRADE_SERVICE 			= "bestv.ott.action.upgradeservice";
	public static final String OTT_ACTION_INIT_BEANS_UPGRADE		= "bestv.ott.action.beansupgrade.init";
	public static final String OTT_ACTION_BEANS_UPGRADE   			= "bestv.ott.action.beansupgrade";
	/**
	 * Its text says "beanupgrade", not the "beansupgrade" of the two entries above, so it cannot
	 * be built from either of them.
	 */
	public static final String OTT_ACTION_BEANS_UPGRADE_SERVICE   	= "bestv.ott.action.beanupgrade.service.beanupgrade";
	public static final String OTT_ACTION_USER_DATA_START_UPDATE 	= "bestv.ott.action.data.start.update";
	public static final String OTT_ACTION_USER_DATA_UPDATED 		= "bestv.ott.action.data.updated";
	public static final String OTT_ACTION_DATA_TRIGGER_SERVICER 	= "bestv.ott.action.data_trigger_service";
	/**
	 * The suffix is upper case, unlike the other entries; String comparison is case-sensitive, so
	 * it must be matched exactly as written.
	 */
	public static final String OTT_ACTION_OTT_STARTED 				= "bestv.ott.action.OTT_STARTED";
}
