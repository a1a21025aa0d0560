package com.quaviro.xmtg;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.quaviro.xmtg.board.ShopDialog;
import com.quaviro.xmtg.pay.PayCallback;
import com.quaviro.xmtg.pay.PayManager;

/**
 * The activity that starts the game. It owns the Android side the game reaches for: toasts, the
 * redeem-code input over the game view, payments and their rewards, and the back key. Work on
 * Android views runs on the UI thread, since the game calls in from its render thread.
 */
public class AndroidLauncher extends AndroidApplication {
	/**
	 * Set in onCreate and read by the static helpers, so calling any of them before the activity
	 * exists throws.
	 */
	private static AndroidLauncher instance;
	public static EditText inputView;
	private String versionName = "";

	public static AndroidLauncher getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// stays empty
		}
		// initialize makes the game view the activity's content, so the input view added after it
		// sits over the game.
		initialize(new GameApp(), new AndroidApplicationConfiguration());
		inputView = new EditText(this);
		inputView.setSingleLine(true);
		// The input starts hidden and is shown only through showOverlay.
		inputView.setVisibility(View.GONE);
		addContentView(inputView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	@Override
	public void onBackPressed() {
		GameApp.handleBack();
	}

	public static void showToast(final String text) {
		instance.runOnUiThread(() -> Toast.makeText(instance, text, Toast.LENGTH_SHORT).show());
	}

	public static void showOverlay() {
		instance.runOnUiThread(() -> inputView.setVisibility(View.VISIBLE));
	}

	public static void hideOverlay() {
		instance.runOnUiThread(() -> inputView.setVisibility(View.GONE));
	}

	/** Read once at start: the footer asks for it on every frame. */
	public String getVersionName() {
		return versionName;
	}

	public void startPayment(final String price, final int payPoint, final PayCallback callback) {
		// The game calls in from its render thread, so PayManager.pay is posted to the UI thread.
		runOnUiThread(() -> PayManager.pay(this, payPoint, price, callback));
	}

	/**
	 * Adds the diamonds bought at a pay point: 15 for the starter gift (1), otherwise both counts
	 * of the matching shop offer (2 to 4).
	 */
	public void grantReward(String message, int payPoint) {
		// Pay point 2 reads index 0 of both arrays, and a point below 1 fails on a negative index.
		// In PaymentTest, the in-game gift at pay point 3 adds 155.
		long diamonds = payPoint == 1 ? 15 : ShopDialog.itemCountsA[payPoint - 2] + ShopDialog.itemCountsB[payPoint - 2];
		GameApp.settings.setDiamondAmount(GameApp.settings.getDiamondAmount() + diamonds);
		showToast(message);
	}

	/**
	 * The result code is not used; only the message reaches the player.
	 */
	public void onPayResult(int code, String message) {
		showToast(message);
	}
}
