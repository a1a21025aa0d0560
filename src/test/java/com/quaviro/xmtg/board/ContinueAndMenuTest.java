/*
 * Covers what follows a failed level and the in-game pause menu. Continuing costs five diamonds,
 * whether by confirming or by letting the countdown lapse, and a player who is short of diamonds
 * gets the gift dialog instead. The tests also cover cancelling back to the main menu, retrying
 * level two, pausing and resuming, and starting again mid-pop. Finally, they check that an Android
 * pause saves the board and score, and that practice restores them.
 */
package com.quaviro.xmtg.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quaviro.xmtg.GameApp;
import com.quaviro.xmtg.GameAssets;

import org.junit.Test;

public class ContinueAndMenuTest extends BoardTestBase {
	@Test
	public void confirmingSpendsFiveDiamondsAndReplaysTheLevel() {
		failLevelOne();
		assertTrue(onStage(GameScreen.countdownDialog));
		tap(GameScreen.countdownDialog.confirmButton);
		// 20 seeded at launch, minus the five the continue costs.
		assertEquals(15, GameApp.settings.getDiamondAmount());
		assertNull(GameScreen.countdownDialog.getParent());
		run(3);
		assertEquals(1, GameScreen.board.level);
		assertEquals(0, score());
		assertTrue(GameScreen.tileBoard.isReady());
	}

	@Test
	public void countdownRunningOutContinuesToo() {
		failLevelOne();
		// failLevelOne has already run 12 seconds; 9.5 more is long enough for the countdown to
		// end by itself, and that charges the same five diamonds.
		run(9.5f);
		assertEquals(15, GameApp.settings.getDiamondAmount());
		assertNull(GameScreen.countdownDialog.getParent());
	}

	@Test
	public void tooFewDiamondsOpensTheGiftDialogInstead() {
		// Three is below the five-diamond cost, so confirming leaves the amount unchanged and
		// opens the gift dialog over the countdown.
		GameApp.settings.setDiamondAmount(3);
		failLevelOne();
		tap(GameScreen.countdownDialog.confirmButton);
		assertEquals(3, GameApp.settings.getDiamondAmount());
		assertTrue(onStage(GameScreen.countdownDialog));
		assertTrue(onStage(GameScreen.giftDialog));
	}

	@Test
	public void closingTheCountdownReturnsToTheMainMenu() {
		failLevelOne();
		tap(GameScreen.countdownDialog.cancelButton);
		assertSame(MainMenuScreen.instance.getStage(), stage());
		assertEquals(20, GameApp.settings.getDiamondAmount());
	}

	@Test
	public void retryAfterLevelTwoReplaysFromTheLevelsStartScore() {
		clearLevelOne();
		run(4);
		assertEquals(2, GameScreen.board.level);
		GameScreen.board.retryLevel();
		run(3);
		assertEquals(2, GameScreen.board.level);
		assertEquals(2540, GameScreen.board.targetScore);
		// 52000 is level one's 50000 points from clearing all 100 tiles plus the 2000 bonus. That
		// is the score level two began with, and a retry returns to it.
		assertEquals(52000, score());
	}

	@Test
	public void pauseMenuPausesAndItsStartButtonLeavesTheGame() {
		newGame();
		tap(GameScreen.diamondPanel.backButton);
		assertTrue(onStage(GameScreen.menuDialog));
		assertFalse(GameAssets.musicTrack.isPlaying());
		// The tile's y is recorded so that a second of frames can show that nothing moves while
		// the menu is open.
		float y = tileAt(0, 0).getY();
		run(1);
		assertEquals(y, tileAt(0, 0).getY(), 0);

		tap(GameScreen.menuDialog.closeButton);
		assertNull(GameScreen.menuDialog.getParent());
		assertTrue(GameAssets.musicTrack.isPlaying());

		pressBack();
		assertTrue(onStage(GameScreen.menuDialog));
		tap(GameScreen.menuDialog.startButton);
		run(0.1f);
		assertSame(MainMenuScreen.instance.getStage(), stage());
		assertNull(GameScreen.menuDialog.getParent());
	}

	@Test
	public void newGameStartedMidPopLeavesTheBoardPlayable() {
		newGameWithOnePair();
		tap(tileAt(0, 0));
		// The new game starts while the pair's pop is still animating, so the board must settle
		// with no pending animations and accept taps.
		GameScreen.show(GameScreen.MODE_NEW);
		run(3);
		assertEquals(0, GameScreen.tileBoard.pendingAnimations);
		assertTrue(GameScreen.tileBoard.isReady());
	}

	@Test
	public void boardAndScoreAreSavedOnPauseAndRestoredByPractice() {
		newGameWithOnePair();
		// A second pair away from (0, 0) keeps a group on the board after the first pop, so the
		// level does not end before the save.
		tileAt(2, 5).setType(0);
		tileAt(3, 5).setType(0);
		tap(tileAt(0, 0));
		run(1);
		// Snapshot of all 100 cells, with index i as column i/10 and row i%10 (i = 23 is column 2,
		// row 3). Empty cells are stored as 9, a type no tile in this test uses.
		int[] types = new int[100];
		for (int i = 0; i < 100; i++) {
			Tile tile = tileAt(i / 10, i % 10);
			types[i] = tile == null ? 9 : tile.getType();
		}
		// The Android pause is where the game stores the board; isStarGridAlive confirms that a
		// saved board is recorded.
		controller.pause();
		run(0.1f);
		controller.resume();
		run(0.1f);
		assertTrue(GameApp.settings.isStarGridAlive());

		practiceFromMainMenu();
		run(1);
		assertEquals(1, GameScreen.board.level);
		assertEquals(20, score());
		for (int i = 0; i < 100; i++) {
			Tile tile = tileAt(i / 10, i % 10);
			assertEquals(types[i], tile == null ? 9 : tile.getType());
		}
		assertTrue(GameScreen.tileBoard.isReady());
	}
}
