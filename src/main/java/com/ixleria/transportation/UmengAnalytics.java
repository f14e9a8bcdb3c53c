/*
 * Forwards analytics events to MobclickAgent on the UI thread. sendAnalyticsMeg packs an event id
 * and type into a Message bundle and posts it to Transportation.myHandler. The handler's
 * UMENG_ANALYTICS case gets the shared instance through shareUmengAnalytics and calls handerEvent,
 * which records a plain event, a begin or an end depending on the type. The single instance keeps
 * the Activity it was first created with until Transportation.onDestroy calls relaseShare to clear
 * it.
 */
package com.ixleria.transportation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

public class UmengAnalytics {
	
	public Activity context;
	private static UmengAnalytics _instance;
	public static final int EventType_EVENT = 0;
	public static final int EventType_EVENT_BEGIN = 1;
	public static final int EventType_EVENT_END = 2;
	
	private UmengAnalytics(Activity context){
		this.context = context;
	}
	
	public static UmengAnalytics shareUmengAnalytics(Activity context){
		// Creates the instance on the first call only; later calls ignore their argument and
		// return the instance built with the first Activity.
		if (null == _instance) {
			_instance = new UmengAnalytics(context);
		}
		return _instance;
	}
	
	public static void relaseShare(){
		if (null != _instance) {
			_instance = null;
		}
	}
	
	public static void sendAnalyticsMeg(String event_id,int type){
		Log.d(UmengAnalytics.class.getName(), "event_id:"+event_id+"\t type:"+type);
		// Can be called from any thread because it only posts a message; Transportation.myHandler
		// must already be set.
		Message msg = Message.obtain();
		msg.what = Transportation.MYHandle.UMENG_ANALYTICS;
		Bundle bundle = new Bundle();
		bundle.putString("event_id", event_id);
		bundle.putInt("event_type", type);
		msg.setData(bundle);
		Transportation.myHandler.sendMessage(msg);
	}
	
	/**
	 * 记录一般事件
	 * @param event_id 事件ID
	 */
	public void event(String event_id){
		MobclickAgent.onEvent(context, event_id);
	}
	
	/**
	 * 记录页面开始
	 * @param pageName 开始页面名称
	 */
	public void beginLogPageView(String pageName){
		MobclickAgent.onEventBegin(context, pageName);
	}
	
	/**
	 * 记录页面结束
	 * @param pageName 页面名称
	 */
	public void endLogPageView(String pageName){
		MobclickAgent.onEventEnd(context, pageName);
	}
	
	public void handerEvent(String event_id,int event_type) {
		// A type other than 0, 1 or 2 is dropped without logging.
		switch (event_type) {
		case UmengAnalytics.EventType_EVENT:
			Log.e("umeng", "EventType_EVENT");
			event(event_id);
			break;
		case UmengAnalytics.EventType_EVENT_BEGIN:
			beginLogPageView(event_id);
			Log.e("umeng", "EventType_EVENT_BEGIN");
			break;
		case UmengAnalytics.EventType_EVENT_END:
			endLogPageView(event_id);
			Log.e("umeng", "EventType_EVENT_END");
			break;
		default:
			break;
		}
	}
	
	
	
}
