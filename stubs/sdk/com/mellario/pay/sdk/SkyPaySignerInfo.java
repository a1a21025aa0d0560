/*
 * Stand-in for the SMS billing SDK's signer parameters, which cannot be had here: holds the
 * fields that PayManager sets and lists them, in the order they are set, for SkyPayServer to sign.
 */
package com.mellario.pay.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class SkyPaySignerInfo {
	final Map<String, String> fields = new LinkedHashMap<String, String>();
	String merchantPasswd;

	public void setMerchantPasswd(String merchantPasswd) {
		this.merchantPasswd = merchantPasswd;
	}

	public void setMerchantId(String merchantId) {
		fields.put("merchantId", merchantId);
	}

	public void setAppId(String appId) {
		fields.put("appId", appId);
	}

	public void setAppName(String appName) {
		fields.put("appName", appName);
	}

	public void setAppVersion(String appVersion) {
		fields.put("appVersion", appVersion);
	}

	public void setPayType(String payType) {
		fields.put("payType", payType);
	}

	public void setPrice(String price) {
		fields.put("price", price);
	}

	public void setOrderId(String orderId) {
		fields.put("orderId", orderId);
	}
}
