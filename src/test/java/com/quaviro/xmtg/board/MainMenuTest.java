/*
 * Drives the main menu's buttons and the back key. The tests cover the help dialog, the sound
 * toggle and the music, the support toast, and back closing dialogs top-down and then finishing
 * the activity. They also cover back with no screen set, and the redeem dialog's Android input
 * view appearing and hiding.
 */
package com.quaviro.xmtg.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quaviro.xmtg.AndroidLauncher;
import com.quaviro.xmtg.AudioManager;
import com.quaviro.xmtg.GameApp;
import com.quaviro.xmtg.GameAssets;
import com.quaviro.xmtg.GameTestBase;
import com.quaviro.xmtg.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainMenuTest extends GameTestBase {
	/**
	 * Local copy, because this class extends GameTestBase rather than BoardTestBase.
	 */
	private boolean onStage(com.badlogic.gdx.scenes.scene2d.Actor actor) {
		return actor.getStage() == stage();
	}

	@Test
	public void helpOpensAndCloses() {
		tap(MainMenuScreen.rewardDialog.closeButton);
		assertNull(MainMenuScreen.rewardDialog.getParent());
		tap(MainMenuScreen.menu.rulesButton);
		assertTrue(onStage(MainMenuScreen.helpDialog));
		tap(MainMenuScreen.helpDialog.closeButton);
		assertNull(MainMenuScreen.helpDialog.getParent());
	}

	@Test
	public void soundToggleStartsAndStopsTheMusic() {
		tap(MainMenuScreen.rewardDialog.closeButton);
		// The test base stores music as off, so the first tap turns it on and the second turns it
		// off again.
		tap(MainMenuScreen.menu.soundToggleButton);
		assertTrue(Settings.isMusicOn());
		assertTrue(GameAssets.musicTrack.isPlaying());
		tap(MainMenuScreen.menu.soundToggleButton);
		assertFalse(Settings.isMusicOn());
		assertFalse(GameAssets.musicTrack.isPlaying());
		// While sound is off, AudioManager.play(Music) does nothing, so even a direct call leaves
		// the track stopped.
		AudioManager.play(GameAssets.musicTrack);
		assertFalse(GameAssets.musicTrack.isPlaying());
	}

	@Test
	public void supportSaysItIsNotOpenYet() {
		tap(MainMenuScreen.rewardDialog.closeButton);
		tap(MainMenuScreen.menu.supportButton);
		assertEquals("功能暂未开放", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backClosesTheTopmostDialogThenExits() {
		// Each back press removes the topmost dialog; the third press has no dialog left and
		// finishes the activity.
		pressBack();
		assertNull(MainMenuScreen.rewardDialog.getParent());
		tap(MainMenuScreen.menu.rulesButton);
		pressBack();
		assertNull(MainMenuScreen.helpDialog.getParent());
		assertFalse(launcher.isFinishing());
		pressBack();
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void backWithNoScreenOnlyClearsTheFrame() {
		// With no screen set, back has nothing to act on. The menu shown afterwards still opens
		// with its reward dialog, and the activity keeps running.
		GameApp.screen.setScreen(null);
		pressBack();
		MainMenuScreen.showScreen();
		run(0.1f);
		assertTrue(onStage(MainMenuScreen.rewardDialog));
		assertFalse(launcher.isFinishing());
	}

	@Test
	public void redeemDialogShowsTheInputAndToastsWhatWasTyped() {
		// Adding the dialog to the stage is enough to show the input view, once a frame has let
		// the UI thread run the queued change.
		stage().addActor(MainMenuScreen.exchangeDialog);
		run(0.1f);
		assertEquals(View.VISIBLE, AndroidLauncher.inputView.getVisibility());
		AndroidLauncher.inputView.setText("ABC123");
		tap(MainMenuScreen.exchangeDialog.submitButton);
		// The typed text is appended to a fixed toast prefix, and submitting hides the input view
		// again.
		assertEquals("输入内容测试:ABC123", ShadowToast.getTextOfLatestToast());
		assertNull(MainMenuScreen.exchangeDialog.getParent());
		assertEquals(View.GONE, AndroidLauncher.inputView.getVisibility());

		stage().addActor(MainMenuScreen.exchangeDialog);
		tap(MainMenuScreen.exchangeDialog.closeButton);
		assertNull(MainMenuScreen.exchangeDialog.getParent());
		assertEquals(View.GONE, AndroidLauncher.inputView.getVisibility());

		// The reward dialog has stayed open since launch; removing it leaves the redeem dialog as
		// the only dialog when back is pressed.
		MainMenuScreen.rewardDialog.remove();
		stage().addActor(MainMenuScreen.exchangeDialog);
		pressBack();
		assertNull(MainMenuScreen.exchangeDialog.getParent());
		assertEquals(View.GONE, AndroidLauncher.inputView.getVisibility());
		// None of these paths changes the diamond count.
		assertEquals(20, GameApp.settings.getDiamondAmount());
	}
}
