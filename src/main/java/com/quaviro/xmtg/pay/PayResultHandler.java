/*
 * Turns result messages into PayCallback calls. Only messages with what 1000 are read. Their obj
 * string is split into key/value pairs, and msg_code, pay_status and error_code pick between
 * onSuccess and onFailure.
 */
package com.quaviro.xmtg.pay;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public class PayResultHandler extends Handler {
	private PayCallback listener;

	public void setListener(PayCallback listener) {
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// 计费结果通知，格式为 key=value&key=value...
		case 1000:
			String clientRet = (String) msg.obj;
			Map<String, String> map = new HashMap<String, String>();

			// Splitting on either '&' or '=' yields alternating keys and values. For example,
			// "msg_code=100&pay_status=102" gives msg_code→100 and pay_status→102. A value
			// containing '&' or '=' would shift every later pair.
			String[] strArray = clientRet.split("&|=");
			for (int i = 0; i < strArray.length; i += 2) {
				map.put(strArray[i], strArray[i + 1]);
			}

			// msg_code must be present and numeric, or Integer.parseInt throws.
			int code = Integer.parseInt(map.get("msg_code"));

			// With code 100 but no pay_status, or a status other than 101 or 102, no callback is
			// made.
			if (code == 100) {
				if (map.get("pay_status") != null) {
					int status = Integer.parseInt((String) map.get("pay_status"));
					int err_code = 0;

					// A missing error_code leaves err_code at 0, so a failure with status 101
					// reports 0.
					if (map.get("error_code") != null) {
						err_code = Integer.parseInt(map.get("error_code"));
					}
					switch (status) {
					// 支付成功
					case 102:
						if (listener != null) {
							listener.onSuccess(status, "支付成功");
						}
						break;
					// 支付失败
					case 101:
						if (listener != null) {
							listener.onFailure(err_code, "支付失败！原因：" + err_code);
						}
						break;
					}
				}
			}
			else {
				// Any msg_code other than 100 counts as failure and needs error_code present,
				// because parseInt throws on a missing value.
				int err_code = Integer.parseInt(map.get("error_code"));
				if (listener != null) {
					listener.onFailure(err_code, "支付失败！原因：" + err_code);
				}
			}
			break;
		}
	}
}
