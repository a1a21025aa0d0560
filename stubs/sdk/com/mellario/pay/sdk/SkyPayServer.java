/*
 * Stand-in for the SMS billing SDK, which cannot be had here. It signs orders and checks them as
 * the SDK would, but sends no SMS and charges nothing: every payment answers unpaid, unless a
 * test's own call to setPaidForTest(true) says otherwise. The result comes back to the handler as
 * message 1000 with "key=value&..." text, as PayResultHandler reads it.
 */
package com.mellario.pay.sdk;

import android.app.Activity;
import android.os.Handler;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class SkyPayServer {
	public static final int MSG_PAY_RESULT = 1000;
	public static final int MSG_CODE_OK = 100;
	public static final int MSG_CODE_BAD_ORDER = 101;
	public static final int PAY_STATUS_FAILED = 101;
	public static final int PAY_STATUS_PAID = 102;
	/** No SMS was sent, so nothing was paid. */
	public static final int ERROR_NOT_PAID = 1;
	/** The order lacks a field or its signature does not match. */
	public static final int ERROR_BAD_ORDER = 2;

	private static final SkyPayServer INSTANCE = new SkyPayServer();
	private static boolean paidForTest = false;

	private Handler handler;
	private boolean paying;
	private String merchantPasswd;

	public static SkyPayServer getInstance() {
		return INSTANCE;
	}

	/** Only tests call this; the game never does. */
	public static void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}

	/** Returns 0, or -1 while a payment is under way or without a handler. */
	public int init(Handler resultHandler) {
		if (resultHandler == null || paying) {
			return -1;
		}
		handler = resultHandler;
		return 0;
	}

	public String getSignOrderString(SkyPaySignerInfo info) {
		merchantPasswd = info.merchantPasswd;
		StringBuilder order = new StringBuilder();
		for (Map.Entry<String, String> field : info.fields.entrySet()) {
			order.append(field.getKey()).append('=').append(field.getValue()).append('&');
		}
		String signature = sign(order.toString());
		return order.append("signature=").append(signature).toString();
	}

	/** Returns 0 once the order is taken; the result arrives later on the handler. */
	public int startActivityAndPay(Activity activity, String order) {
		if (handler == null || activity == null || order == null) {
			return -1;
		}
		Map<String, String> fields = new HashMap<String, String>();
		for (String pair : order.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		}
		String result;
		int at = order.indexOf("merchantId=");
		int sig = order.lastIndexOf("&signature=");
		if (at < 0 || sig < at || fields.get("payPointNum") == null || fields.get("price") == null
				|| !sign(order.substring(at, sig + 1)).equals(fields.get("signature"))) {
			result = "msg_code=" + MSG_CODE_BAD_ORDER + "&error_code=" + ERROR_BAD_ORDER;
		} else if (paidForTest) {
			result = "msg_code=" + MSG_CODE_OK + "&pay_status=" + PAY_STATUS_PAID;
		} else {
			result = "msg_code=" + MSG_CODE_OK + "&pay_status=" + PAY_STATUS_FAILED + "&error_code=" + ERROR_NOT_PAID;
		}
		paying = true;
		final Handler target = handler;
		final String message = result;
		target.post(new Runnable() {
			@Override
			public void run() {
				paying = false;
				target.obtainMessage(MSG_PAY_RESULT, message).sendToTarget();
			}
		});
		return 0;
	}

	private String sign(String fields) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] digest = md5.digest((fields + "key=" + merchantPasswd).getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
