/*
 * Buys through the shop, the starter gift and the in-game gift dialog, and checks the pay calls
 * and the result handler directly. The test base clears the paid flag before each test, so
 * purchases fail with code 1 until a test sets it. A success adds that pay point's diamonds and
 * closes the dialog, while a failure leaves the dialog open and the diamonds unchanged. The
 * recorder captures callback order, and run lets the UI thread deliver each queued result.
 */
package com.quaviro.xmtg.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.mellario.pay.sdk.SkyPayServer;
import com.quaviro.xmtg.GameApp;
import com.quaviro.xmtg.pay.PayCallback;
import com.quaviro.xmtg.pay.PayManager;
import com.quaviro.xmtg.pay.PayResultHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PaymentTest extends BoardTestBase {
	/**
	 * Each result is appended as "success|failure code message;", so a test can check both order
	 * and content with one string.
	 */
	private final StringBuilder results = new StringBuilder();
	private final PayCallback recorder = new PayCallback() {
		@Override
		public void onSuccess(int status, String message) {
			results.append("success ").append(status).append(' ').append(message).append(';');
		}

		@Override
		public void onFailure(int code, String message) {
			results.append("failure ").append(code).append(' ').append(message).append(';');
		}
	};

	@Test
	public void unpaidShopPurchaseKeepsTheShopOpen() {
		tap(MainMenuScreen.rewardDialog.closeButton);
		tap(MainMenuScreen.menu.shopButton);
		// With the paid flag clear, the purchase fails with reason 1, the shop stays open and the
		// count stays at 20.
		tap(MainMenuScreen.shopDialog.findActor("item_1"));
		assertEquals("支付失败！原因：1", ShadowToast.getTextOfLatestToast());
		assertTrue(onStage(MainMenuScreen.shopDialog));
		assertEquals(20, GameApp.settings.getDiamondAmount());
		tap(MainMenuScreen.shopDialog.findActor("close"));
		assertNull(MainMenuScreen.shopDialog.getParent());
	}

	@Test
	public void paidShopPurchaseGrantsThatOffersDiamonds() {
		SkyPayServer.setPaidForTest(true);
		tap(MainMenuScreen.rewardDialog.closeButton);
		tap(MainMenuScreen.menu.shopButton);
		tap(MainMenuScreen.shopDialog.findActor("item_2"));
		// 20 rises to 120, so this offer adds 100 diamonds.
		assertEquals(120, GameApp.settings.getDiamondAmount());
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertNull(MainMenuScreen.shopDialog.getParent());
	}

	@Test
	public void rewardDialogClaimsTheStarterGift() {
		tap(MainMenuScreen.rewardDialog.closeButton);
		assertNull(MainMenuScreen.rewardDialog.getParent());
		tap(MainMenuScreen.menu.animatedBadge);
		tap(MainMenuScreen.rewardDialog.payButton);
		assertTrue(onStage(MainMenuScreen.rewardDialog));
		assertEquals(20, GameApp.settings.getDiamondAmount());
		SkyPayServer.setPaidForTest(true);
		tap(MainMenuScreen.rewardDialog.payButton);
		// 20 + 15 = 35, the fixed amount grantReward gives for pay point 1.
		assertEquals(35, GameApp.settings.getDiamondAmount());
		assertNull(MainMenuScreen.rewardDialog.getParent());
	}

	@Test
	public void giftDialogInTheGameSellsPayPointThree() {
		newGame();
		tap(GameScreen.diamondPanel.infoButton);
		tap(GameScreen.giftDialog.payButton);
		assertEquals("支付失败！原因：1", ShadowToast.getTextOfLatestToast());
		assertTrue(onStage(GameScreen.giftDialog));
		SkyPayServer.setPaidForTest(true);
		tap(GameScreen.giftDialog.payButton);
		// 20 + 155 = 175. For pay point 3, grantReward adds both shop counts at index 1.
		assertEquals(175, GameApp.settings.getDiamondAmount());
		assertNull(GameScreen.giftDialog.getParent());
	}

	@Test
	public void giftDialogClosesByButtonAndByBack() {
		newGame();
		tap(GameScreen.diamondPanel.helpButton);
		tap(GameScreen.giftDialog.closeButton);
		assertNull(GameScreen.giftDialog.getParent());
		tap(GameScreen.diamondPanel.infoButton);
		pressBack();
		assertNull(GameScreen.giftDialog.getParent());
		assertNull(GameScreen.menuDialog.getParent());
	}

	@Test
	public void billingSignsTheOrderAndReportsTheResult() {
		// The first call fails and the second succeeds with status 102; the run after each one
		// lets the UI thread deliver its result before the flag changes.
		PayManager.pay(launcher, 2, "400", recorder);
		run(0.1f);
		SkyPayServer.setPaidForTest(true);
		PayManager.pay(launcher, 2, "400", recorder);
		run(0.1f);
		assertEquals("failure 1 支付失败！原因：1;success 102 支付成功;", results.toString());
	}

	@Test
	public void secondPaymentWhileOneIsUnderWayIsRefused() {
		PayManager.pay(launcher, 4, "1000", recorder);
		// The second call comes before any frame has let the first one finish, so it is refused
		// with a toast. Only the first call's result reaches the recorder.
		PayManager.pay(launcher, 4, "1000", recorder);
		assertEquals("服务正处于付费状态 或 传入参数为空", ShadowToast.getTextOfLatestToast());
		run(0.1f);
		assertEquals("failure 1 支付失败！原因：1;", results.toString());
	}

	@Test
	public void resultHandlerReadsErrorsAndIgnoresOtherStatuses() {
		PayResultHandler handler = new PayResultHandler();
		handler.setListener(recorder);
		// With what 1000, msg_code 101 reports error_code 2 as failure 2, and msg_code 100 with
		// pay_status 103 reports nothing. A message whose what is 999 is ignored even though it
		// carries status 102.
		handler.handleMessage(Message.obtain(handler, 1000, "msg_code=101&error_code=2"));
		handler.handleMessage(Message.obtain(handler, 1000, "msg_code=100&pay_status=103"));
		handler.handleMessage(Message.obtain(handler, 999, "msg_code=100&pay_status=102"));
		assertEquals("failure 2 支付失败！原因：2;", results.toString());
	}
}
