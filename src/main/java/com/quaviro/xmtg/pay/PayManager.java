/*
 * Starts a payment and routes its result back to a caller's callback. pay installs a fresh result
 * handler with the callback, picks the description for the pay point and hands everything to
 * startPay. startPay starts the SkyPayServer singleton with that handler and builds a
 * key=value&... order string. It appends the server's signed string, then opens the pay screen.
 * The handler, the server and the last order string live in static fields, so each call replaces
 * the previous call's values.
 */
package com.quaviro.xmtg.pay;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.Toast;

import com.mellario.pay.sdk.SkyPayServer;
import com.mellario.pay.sdk.SkyPaySignerInfo;

public class PayManager {
	/**
	 * Set only in startPay, from SkyPayServer.getInstance().
	 */
	private static SkyPayServer payServer = null;
	/**
	 * Written by pay and read by startPay; it stays null until pay has run once.
	 */
	private static PayResultHandler resultHandler = null;
	/**
	 * Holds the full order string of the latest startPay call that got past init.
	 */
	private static String lastOrder = null;

	/**
	 * 调用该方法发起支付
	 * 
	 * @param payPointNum
	 *            计费点
	 * @param price
	 *            计费点价格
	 */
	public static void pay(Activity activity, int payPointNum, String price, PayCallback payCallback) {
		
		// A new handler per call means results from an earlier payment go to this callback, not
		// the earlier one.
		resultHandler = new PayResultHandler();
		resultHandler.setListener(payCallback);
		// 支付方式
		String payMethod = "sms";
		// 渠道密码
		String merchantPasswd = "YOUR_MERCHANT_PASSWD";
		// 渠道ID
		String merchantId = "YOUR_MERCHANT_ID";
		// 应用ID
		String appId = "YOUR_APP_ID";
		// 计费点
		String point = payPointNum + "";
		// 应用的版本
		String appVersion = "1";
		String appSysId = "300024";
		String appChannelId = "YOUR_CHANNEL_ID";
		// 计费类型
		String payType = "3";
		// 游戏类型
		String gameType = "0";
		// 应用名称
		String appName = "消灭贪官";
		// 计费点描述
		String descArray = "";
		// Only points 1 to 4 get a description; any other number leaves descArray empty, so
		// orderDesc is sent with no text.
		switch (payPointNum) {
		case 1:
			descArray = "您即将获得新手礼包，里面装有15钻石，仅需花费N.NN元，是否确认购买？";
			break;
		case 2:
			descArray = "您即将购买20钻石，需花费N.NN元。是否确认购买？";
			break;
		case 3:
			descArray = "您即将购买30钻石，需花费N.NN元。是否确认购买？";
			break;
		case 4:
			descArray = "您即将购买50钻石，需花费N.NN元。是否确认购买？";
			break;

		default:
			break;
		}

		// For example, pay(activity, 3, price, cb) sends point "3", price as given and the third
		// description.
		startPay(activity, payMethod, merchantPasswd, merchantId, appId, point, appVersion, price, appSysId, appChannelId, payType, gameType, appName, descArray);
	}

	/**
	 * 组装签名后的订单串并发起计费
	 * 
	 * @param payMethod
	 *            支付方式
	 * @param merchantPasswd
	 *            渠道密码
	 * @param merchantId
	 *            渠道ID
	 * @param appId
	 *            应用ID
	 * @param payPointNum
	 *            计费点
	 * @param appVersion
	 *            应用版本号
	 * @param price
	 *            计费价格
	 * @param systemId
	 *            系统ID
	 * @param channelId
	 *            渠道号
	 * @param payType
	 *            计费类型
	 * @param gameType
	 *            游戏类型
	 * @param appName
	 *            应用名称
	 * @param orderDesc
	 *            商品描述
	 */
	public static void startPay(Activity activity, String payMethod, String merchantPasswd, String merchantId, String appId, String payPointNum, String appVersion, String price,
			String systemId, String channelId, String payType, String gameType, String appName, String orderDesc) {
		// With either value null, the method returns before init, so no toast shows and the
		// callback never fires.
		if (merchantId == null || merchantPasswd == null) {
			return;
		}
		// 计费响应代码
		int payRet;
		// 订单号
		String orderId = String.valueOf(SystemClock.elapsedRealtime());

		// init must return 0 before signing. On any other value the toast shows and the callback
		// is never called for this attempt.
		payServer = SkyPayServer.getInstance();
		payRet = payServer.init(resultHandler);
		if (payRet != 0) {
			Toast.makeText(activity, "服务正处于付费状态 或 传入参数为空", Toast.LENGTH_LONG).show();
			return;
		}

		// 签名参数
		SkyPaySignerInfo signerInfo = new SkyPaySignerInfo();

		signerInfo.setMerchantPasswd(merchantPasswd);
		signerInfo.setMerchantId(merchantId);

		signerInfo.setAppId(appId);
		signerInfo.setAppName(appName);
		signerInfo.setAppVersion(appVersion);
		signerInfo.setPayType(payType);

		signerInfo.setPrice(price);
		signerInfo.setOrderId(orderId);

		// The fields are joined as
		// payMethod=sms&systemId=300024&channelId=...&payPointNum=3&gameType=0&orderDesc=..., and
		// the signed part follows after one more '&'.
		StringBuffer orderBuffer = new StringBuffer();
		orderBuffer.append("payMethod=").append(payMethod);
		orderBuffer.append("&systemId=").append(systemId);
		orderBuffer.append("&channelId=").append(channelId);
		orderBuffer.append("&payPointNum=").append(payPointNum);
		orderBuffer.append("&gameType=").append(gameType);

		orderBuffer.append("&orderDesc=").append(orderDesc);

		// 追加签名串
		orderBuffer.append("&").append(payServer.getSignOrderString(signerInfo));

		// 发起计费
		lastOrder = orderBuffer.toString();
		// A nonzero return here ends the attempt with a toast that shows the code. The callback is
		// not invoked.
		payRet = payServer.startActivityAndPay(activity, lastOrder);
		if (payRet != 0) {
			Toast.makeText(activity, "调用接口失败" + payRet, Toast.LENGTH_LONG).show();
			return;
		}
	}
}
