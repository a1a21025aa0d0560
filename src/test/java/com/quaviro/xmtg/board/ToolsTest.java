package com.quaviro.xmtg.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quaviro.xmtg.GameApp;

import org.junit.Test;

public class ToolsTest extends BoardTestBase {
	@Test
	public void bombRemovesTheThreeByThreeSquareForFiveDiamonds() {
		newGame();
		paint(NO_MOVES);
		tap(GameScreen.diamondPanel.smashButton);
		assertEquals(1, GameScreen.diamondPanel.getMode());
		// Bomb at (4,3) clears columns 3–5, rows 2–4, so the tile at (4,5) drops three rows to
		// (4,2), and (3,9) and (5,7) are empty after one step.
		Tile above = tileAt(4, 5);
		tap(tileAt(4, 3));
		assertEquals(15, GameApp.settings.getDiamondAmount());
		assertEquals(0, GameScreen.diamondPanel.getMode());
		run(1);
		assertSame(above, tileAt(4, 2));
		assertNull(tileAt(3, 9));
		assertNull(tileAt(5, 7));
		assertNotNull(tileAt(6, 9));
	}

	@Test
	public void bombAtTheCornerIsClippedToTheBoard() {
		newGame();
		paint(NO_MOVES);
		tileAt(9, 8).setType(tileAt(8, 8).getType());
		tap(GameScreen.diamondPanel.smashButton);
		tap(tileAt(0, 0));
		run(1);
		// Clipped to columns 0–1, rows 0–1, the blast drops those columns two rows and empties
		// rows 8–9; column 2 is untouched.
		assertNull(tileAt(0, 8));
		assertNull(tileAt(1, 8));
		assertNotNull(tileAt(0, 7));
		assertNotNull(tileAt(2, 9));
	}

	@Test
	public void secondPressCancelsTheBomb() {
		newGame();
		tap(GameScreen.diamondPanel.smashButton);
		tap(GameScreen.diamondPanel.smashButton);
		assertEquals(0, GameScreen.diamondPanel.getMode());
		assertNull(GameScreen.diamondPanel.messagePanel.getParent());
		assertEquals(20, GameApp.settings.getDiamondAmount());
	}

	@Test
	public void toolsNeedFiveDiamonds() {
		GameApp.settings.setDiamondAmount(4);
		newGame();
		tap(GameScreen.diamondPanel.smashButton);
		assertEquals(0, GameScreen.diamondPanel.getMode());
		assertTrue(onStage(GameScreen.giftDialog));
		// Removed so that the next check shows the rotate button opening the dialog again.
		GameScreen.giftDialog.remove();
		tap(GameScreen.diamondPanel.rotateButton);
		assertTrue(onStage(GameScreen.giftDialog));
		assertEquals(4, GameApp.settings.getDiamondAmount());
	}

	@Test
	public void brushGivesTheTileTheChosenColour() {
		newGame();
		paint(NO_MOVES);
		tap(GameScreen.diamondPanel.colorButton);
		assertEquals(2, GameScreen.diamondPanel.getMode());
		Tile tile = tileAt(6, 6);
		tap(tile);
		ActionBar bar = GameScreen.tileBoard.toolbar;
		assertTrue(onStage(bar));
		assertSame(tile, bar.selected);
		// This button sets type 3 and charges five diamonds; button6, in the next test, closes the
		// bar at no cost.
		tap(bar.button4);
		assertEquals(3, tile.getType());
		assertEquals(15, GameApp.settings.getDiamondAmount());
		assertNull(bar.getParent());
		assertEquals(0, GameScreen.diamondPanel.getMode());
	}

	@Test
	public void brushBarsLastButtonClosesWithoutChange() {
		newGame();
		paint(NO_MOVES);
		tap(GameScreen.diamondPanel.colorButton);
		Tile tile = tileAt(6, 6);
		tap(tile);
		tap(GameScreen.tileBoard.toolbar.button6);
		assertEquals(NO_MOVES.applyAsInt(6, 6), tile.getType());
		assertEquals(20, GameApp.settings.getDiamondAmount());
		assertNull(GameScreen.tileBoard.toolbar.getParent());
	}

	@Test
	public void rotateRecoloursEveryTileForFiveDiamonds() {
		newGame();
		// With every tile at type 4, any count below 100 proves the recolour; unlike smash and
		// brush, rotate needs no tile tap.
		paint((col, row) -> 4);
		tap(GameScreen.diamondPanel.rotateButton);
		int fours = 0;
		for (int col = 0; col < 10; col++) {
			for (int row = 0; row < 10; row++) {
				fours += tileAt(col, row).getType() == 4 ? 1 : 0;
			}
		}
		assertNotEquals(100, fours);
		assertEquals(15, GameApp.settings.getDiamondAmount());
		assertEquals(0, GameScreen.diamondPanel.getMode());
	}
}
