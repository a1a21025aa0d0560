/*
 * Plays level one through taps and painted boards. The tests check the starting board, scoring and
 * falling, columns sliding left, failing below the target, and clearing for the bonus. They also
 * check the end-of-level reward curve and the praise and fireworks shown for a large pop. The
 * asserted scores fit five times the square of the group size: 2 tiles give 20, 5 give 125, 10
 * give 500 and 100 give 50000.
 */
package com.quaviro.xmtg.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.quaviro.xmtg.GameApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

public class GameFlowTest extends BoardTestBase {
	@Test
	public void newGameStartsLevelOneWithAFullReadyBoard() {
		newGame();
		assertSame(stage(), GameScreen.board.getStage());
		assertEquals(1, GameScreen.board.level);
		// Level one's target; level two's is 2540.
		assertEquals(1000, GameScreen.board.targetScore);
		assertTrue(GameScreen.tileBoard.isReady());
		for (int col = 0; col < 10; col++) {
			for (int row = 0; row < 10; row++) {
				assertNotNull(tileAt(col, row));
			}
		}
		assertEquals(1, GameApp.settings.getLevel());
		assertEquals(0, GameApp.settings.getLastScore());
		assertEquals("startLevel 1", ShadowLog.getLogsForTag("UMGameAgent").get(0).msg);
		assertEquals("finishLevel 1", ShadowLog.getLogsForTag("UMGameAgent").get(1).msg);
		assertNull(GameScreen.board.levelLabel.getParent());
		assertNull(GameScreen.board.targetLabel.getParent());
	}

	@Test
	public void newGameAndPracticeWithNothingSavedStartAtLevelOne() {
		// A stored level and score do not carry into a new game, and practice with level 0 stored
		// also starts at level one.
		GameApp.settings.setLevel(3);
		GameApp.settings.setScore(9000);
		newGame();
		assertEquals(1, GameScreen.board.level);
		assertEquals(0, score());

		GameApp.settings.setLevel(0);
		practiceFromMainMenu();
		run(3);
		assertEquals(1, GameScreen.board.level);
		assertTrue(GameScreen.tileBoard.isReady());
	}

	@Test
	public void tappingAGroupPopsItAndTheColumnFalls() {
		newGameWithOnePair();
		Tile above = tileAt(0, 1);
		Tile lone = tileAt(5, 5);
		// A lone tile has no same-type neighbour, so tapping it scores nothing and leaves it where
		// it is.
		tap(lone);
		assertEquals(0, score());
		assertSame(lone, tileAt(5, 5));

		tap(tileAt(0, 0));
		assertEquals(20, score());
		assertTrue(onStage(GameScreen.board));
		run(0.5f);
		// After half a second, the tile that was at (0, 1) has fallen into row 0 at y 0, and 98 of
		// the 100 tiles remain.
		assertSame(above, tileAt(0, 0));
		assertEquals(0, above.getY(), 0);
		assertEquals(98, GameScreen.board.remaining);
	}

	@Test
	public void anEmptiedColumnIsFilledFromTheRight() {
		newGame();
		// Column 0 is all type 4, and no other tile can be 4 after mod 4, so the tap pops just
		// that column for 500. The columns to its right then slide one to the left, which leaves
		// column 9 empty.
		paint((col, row) -> col == 0 ? 4 : NO_MOVES.applyAsInt(col, row) % 4);
		Tile shifted = tileAt(1, 3);
		tap(tileAt(0, 0));
		assertEquals(500, score());
		run(1.5f);
		assertSame(shifted, tileAt(0, 3));
		assertEquals(0, shifted.getX(), 0);
		assertNull(tileAt(9, 0));
	}

	@Test
	public void levelBelowTargetFailsAndKeepsBestScore() {
		failLevelOne();
		// A failed level gives no reward, stores level 0 and keeps 20 as the best score, and its
		// tiles are cleared away.
		assertEquals(0, GameScreen.board.reward);
		assertTrue(onStage(GameScreen.countdownDialog));
		assertEquals(0, GameApp.settings.getLevel());
		assertEquals(20, GameApp.settings.getBestScore());
		assertNull(tileAt(3, 3));
	}

	@Test
	public void clearedBoardEarnsTheRewardAndTheNextLevel() {
		clearLevelOne();
		assertEquals(2000, GameScreen.board.reward);
		run(4);
		assertEquals(2, GameScreen.board.level);
		assertEquals(2540, GameScreen.board.targetScore);
		assertEquals(52000, score());
		assertNotNull(tileAt(9, 9));
		assertTrue(GameScreen.tileBoard.isReady());
		assertEquals(2, GameApp.settings.getLevel());
		assertEquals(52000, GameApp.settings.getLastScore());
	}

	@Test
	public void rewardShrinksWithLeftoversAndStopsAtTen() {
		newGame();
		// The reward fits 2000 minus 20 times the square of the leftover count: 3 leftovers give
		// 1820, 9 give 380 and 10 give 0. The score adds each reward, so 1820 + 380 = 2200.
		GameScreen.board.showReward(3);
		assertEquals(1820, GameScreen.board.reward);
		GameScreen.board.showReward(9);
		assertEquals(380, GameScreen.board.reward);
		GameScreen.board.showReward(10);
		assertEquals(0, GameScreen.board.reward);
		assertEquals(2200, score());
	}

	@Test
	public void bigPopShowsPraiseAndQueuesFireworks() {
		newGame();
		// Five type-2 tiles in row 0, with a checkerboard of 0 and 1 elsewhere, give exactly one
		// group of five to pop (125 points).
		paint((col, row) -> row == 0 && col < 5 ? 2 : (col + row) % 2);
		tap(tileAt(0, 0));
		run(0.4f);
		boolean praised = false;
		for (Actor actor : stage().getActors()) {
			praised |= actor instanceof FailBanner;
		}
		assertTrue(praised);
		assertEquals(125, score());
		// pendingCount is private, so it is read by reflection.
		int queued = ReflectionHelpers.getField(GameScreen.fireworks, "pendingCount");
		assertTrue(queued >= 5);
	}

	@Test
	public void smallPopShowsNoPraise() {
		newGame();
		// With four tiles in the row, the pop is one short of the five that bring praise and
		// fireworks.
		paint((col, row) -> row == 0 && col < 4 ? 2 : (col + row) % 2);
		tap(tileAt(0, 0));
		run(0.4f);
		for (Actor actor : stage().getActors()) {
			assertFalse(actor instanceof FailBanner);
		}
		assertEquals(0, (int) ReflectionHelpers.getField(GameScreen.fireworks, "pendingCount"));
	}
}
