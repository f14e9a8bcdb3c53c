package com.lanvezo.ott.framework.beans;

/**
 * An HTTP reply: its result code and message, and the checked JSON of its body.
 */
public class BesTVHttpResult {

	/**
	 * -1 until set. In the tests, BesTVResult.convert takes the JSON reply for code 0, and this
	 * code and message for 404.
	 */
	private int resultCode = -1;
	private String resultMsg = "";
	private JsonResult jsonResult = null;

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

	public JsonResult getJsonResult() {
		return jsonResult;
	}

	public void setJsonResult(JsonResult jsonResult) {
		this.jsonResult = jsonResult;
	}
}
