/*
 * Carries the outcome of a request: a top-level retCode, a finer resultCode with its message, the
 * raw source object and a filled result object. convert builds it from an HTTP result, and the
 * set...Return methods stamp fixed code and message pairs; isSuccessed looks only at retCode.
 */
package com.lanvezo.ott.framework.beans;

import com.lanvezo.ott.framework.utils.JsonUtils;

import org.json.JSONObject;

public class BesTVResult {

	/**
	 * Both codes start at -1, so a new instance reports failure until something sets them.
	 */
	private int retCode = -1;
	private int resultCode = -1;
	private String resultMsg = "";
	private Object obj = null;
	private Object resultObj = null;

	public int getRetCode() {
		return retCode;
	}

	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}

	public Object getResultObj() {
		return resultObj;
	}

	public void setResultObj(Object resultObj) {
		this.resultObj = resultObj;
	}

	/**
	 * Copies the HTTP result code into both retCode and resultCode, then, for code 0 or -98 with a
	 * JSON body, replaces resultCode and the message with the JSON ones while retCode keeps the
	 * HTTP code. For example HTTP code 0 with JSON retCode 5 gives retCode 0, resultCode 5 and
	 * isSuccessed true.
	 */
	public void convert(BesTVHttpResult src, Object obj) {
		if (src != null) {
			setRetCode(src.getResultCode());
			setResultCode(src.getResultCode());
			setResultMsg(src.getResultMsg());
			setObj(src);

			if (-98 == retCode || retCode == 0) {
				JsonResult json = src.getJsonResult();
				if (json != null) {
					setResultCode(json.getRetCode());
					setResultMsg(json.getRetMsg());

					// A failed copy, such as a body that is not a JSONObject, is only logged; obj
					// is still stored as resultObj.
					if (obj != null) {
						try {
							JsonUtils.attributeCopy((JSONObject) json.getObj(),
									obj);
						} catch (Throwable e) {
							e.printStackTrace();
						}
						setResultObj(obj);
					}
				}
			}
		} else {
			// A null source marks the result as an HTTP failure with code -1.
			setHttpFailedReturn();
		}
	}

	public BesTVHttpResult getHttpResult() {
		BesTVHttpResult httpResult = null;
		// Null unless convert stored an HTTP result in obj.
		if (getObj() instanceof BesTVHttpResult) {
			httpResult = (BesTVHttpResult) getObj();
		}
		return httpResult;
	}

	/**
	 * Leaves resultMsg as it was.
	 */
	public void setSuccessReturn() {
		retCode = 0;
		resultCode = retCode;
	}

	public void setFailedReturn() {
		retCode = -1;
		resultCode = retCode;
		resultMsg = "处理错误";
	}

	public void setTimeoutReturn() {
		retCode = -91;
		resultCode = retCode;
		resultMsg = "超时";
	}

	public void setParamErrReturn() {
		retCode = -90;
		resultCode = retCode;
		resultMsg = "请求参数出错";
	}

	public void setExceptionReturn() {
		retCode = -99;
		resultCode = retCode;
		resultMsg = "处理异常";
	}

	public void setHttpCanNotConnectReturn() {
		retCode = -92;
		resultCode = retCode;
		resultMsg = "连接不到服务器";
	}

	public void setHttpFailedReturn() {
		retCode = -1;
		resultCode = retCode;
		resultMsg = "服务请求失败";
	}

	public void setHttpTimeoutReturn() {
		retCode = -94;
		resultCode = retCode;
		resultMsg = "服务请求超时";
	}

	public void setHttpExceptionReturn() {
		retCode = -95;
		resultCode = retCode;
		resultMsg = "服务请求异常";
	}

	public boolean isSuccessed() {
		return retCode == 0 ? true : false;
	}


}
