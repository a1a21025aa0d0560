/*
 * Keeps one lazily built menu screen and exposes its parts as static fields for other classes. The
 * constructor builds the footer and menu and queues ChoiceSetupTask through postRunnable. release
 * drops the instance so the next showScreen builds a fresh one. onReset, run by ScreenManager
 * after a reset request, closes the first open dialog in a fixed order, or exits when none is
 * open.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.Gdx;
import com.quaviro.xmtg.BaseScreen;
import com.quaviro.xmtg.GameApp;

public class MainMenuScreen extends BaseScreen {
	public static MainMenuScreen instance;
	public static FooterActor footer;
	public static MainMenu menu;
	public static FireworkActor fireworks;
	public static HelpDialog helpDialog;
	public static ExchangeCodeDialog exchangeDialog;
	public static ShopDialog shopDialog;
	public static RewardDialog rewardDialog;

	private MainMenuScreen() {
		footer = new FooterActor();
		menu = new MainMenu();
		Gdx.app.postRunnable(new ChoiceSetupTask(this));
	}

	public static void showScreen() {
		if (instance == null) {
			instance = new MainMenuScreen();
		}
		GameApp.screen.setScreen(instance);
	}

	public static void release() {
		instance = null;
	}

	@Override
	public void onReset() {
		// close the topmost open dialog, or exit when none is open
		if (helpDialog.getParent() != null) {
			helpDialog.remove();
		} else if (exchangeDialog.getParent() != null) {
			exchangeDialog.remove();
		} else if (shopDialog.getParent() != null) {
			shopDialog.remove();
		} else if (rewardDialog.getParent() != null) {
			rewardDialog.remove();
		} else {
			GameApp.app.exit();
		}
	}
}
