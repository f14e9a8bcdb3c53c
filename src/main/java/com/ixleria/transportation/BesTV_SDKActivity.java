/*
 * Lets the user into the game only after a check against the BesTVServicesMgr services. onCreate
 * shows a layout, registers this activity with SysApplication and asks the manager to connect,
 * handing it a BesTVListener. When the connection callback fires, the listener reads the user ID.
 * A null or empty ID shows a toast and calls SysApplication's exit(); any other ID shows a toast
 * and starts Transportation. The listener then queries more user and module data and runs one
 * local and two remote authorisations with one shared AuthParam, logging each result through
 * printResult.
 */
package com.ixleria.transportation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.lanvezo.ott.framework.BesTVServicesMgr;
import com.lanvezo.ott.framework.IBesTVServicesConnListener;
import com.lanvezo.ott.framework.beans.BesTVResult;
import com.lanvezo.ott.framework.defines.Define;
import com.lanvezo.ott.framework.proxy.authen.AuthParam;
import com.lanvezo.ott.framework.proxy.authen.AuthResult;
import com.lanvezo.ott.framework.utils.utils;

public class BesTV_SDKActivity extends Activity {
    /** Called when the activity is first created. */

	@Override 
	public void onCreate(Bundle savedInstanceState) {        
		super.onCreate(savedInstanceState);        
		setContentView(R.layout.first_layout);

		// This is the same shared SysApplication instance whose exit() the listener calls when the
		// user check fails.
		SysApplication.getInstance().addActivity(this);
		test();
	}
	
	public void intentHandl()
	{
		// Called from the connection callback, and only after the user ID check passes.
		Intent intent=new Intent(BesTV_SDKActivity.this,Transportation.class);
     	startActivity(intent);

	}
	
	void test() 
	{		
		// Connecting does not return the services; the results arrive through
		// BesTVListener.onBesTVServicesConnected, where every further service call is made.
		BesTVServicesMgr mgr = BesTVServicesMgr.getInstance(this.getApplicationContext());
		mgr.connect(new BesTVListener());
	}
	
	


    class BesTVListener implements IBesTVServicesConnListener {
    	public void printResult(BesTVResult result) { 
    		// Logs both codes of every result, and dumps the getter values of the payload through
    		// utils.objToString only when that payload is an AuthResult.
    		utils.LOGD("retCode is "+result.getRetCode() + ", resultCode is "+result.getResultCode());
    		if (result.getResultObj() instanceof AuthResult){
    			utils.LOGD("AuthResult is "+utils.objToString(result.getResultObj()));
    		}
    	}

		@Override
		public void onBesTVServicesConnected(BesTVServicesMgr client) {
			client.getUserService().getUserToken();
			client.getUserService().isOpened();
 			
			String temp = client.getUserService().getUserID();
			utils.LOGD("userid is "+temp);
			// Null and "" count as no user, but a string of spaces passes this check, unlike
			// utils.isNotNull, which treats it as empty.
			if (temp == null ||"".equals(temp)) {
				Toast.makeText(getApplicationContext(), "百视通盒子版权所有", Toast.LENGTH_SHORT).show();
				SysApplication.getInstance().exit();
			}
			else{
		    	Toast.makeText(getApplicationContext(), "百视通版权验证通过，欢迎进入游戏", Toast.LENGTH_SHORT).show();

			    intentHandl();
			}
			
		
				
						temp = client.getUserService().getUserGroup();
						utils.LOGD("userGroup is "+temp);
						client.getUserService().getUserGroup2();
 			
						client.getUserService().isLogined();

            try {
				client.getModuleService().getModuleService("SERVICE_USER").getServiceAddress();
			} catch (Throwable e2) {
				e2.printStackTrace();
			}

 			// One AuthParam is built here and shared: the local auth reads it first, then the
 			// background thread changes its category, item and clip codes between its two auth
 			// calls.
 			final AuthParam param = new AuthParam();
 			param.setSupportHLS(1);
			param.setCategoryCode("SMG_LG#SMG_LG_DY#");
			param.setItemCode("1525656");
			param.setClipCode("3063681$4864679");
			param.setItemType(0);
			param.setIncludeExpireOrder(0);
			param.setBizType(1);
			param.setServiceType(0);
			param.setAuthType(0);
			
			utils.LOGD("local auth");
			// This call waits up to HTTP_DEF_TIMEOUT on the callback thread; the two online auth calls
			// run on a separate thread.
			BesTVResult result = client.getOrderService().localAuth(param, Define.HTTP_DEF_TIMEOUT);
			printResult(result);
			 
			// A final copy of the client so the anonymous thread can capture it.
			final BesTVServicesMgr mgr = client;

			new Thread() {
				@Override
				public void run() {
					mgr.getUserService().getModuleAddress();
					utils.LOGD("auth");
					BesTVResult result = mgr.getOrderService().auth(param, Define.HTTP_DEF_TIMEOUT);
					printResult(result);
					
					utils.LOGD("auth2");
		 			// The second auth keeps every other field of param from the first call and
		 			// swaps only these three codes.
		 			param.setCategoryCode("SMG_1002#SMG_HUAYU#");
					param.setItemCode("1526522");
					param.setClipCode("3065422$4871298");
					result = mgr.getOrderService().auth(param, Define.HTTP_DEF_TIMEOUT);
					printResult(result);

				}
			}.start();
		}

    }

}
