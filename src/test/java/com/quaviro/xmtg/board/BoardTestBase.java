package com.quaviro.xmtg.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.quaviro.xmtg.GameApp;
import com.quaviro.xmtg.GameTestBase;

import java.util.function.IntBinaryOperator;

/** A game started from the main menu's battle button, with helpers to lay out and read the board. */
public abstract class BoardTestBase extends GameTestBase {
	/** No two neighbours match: across a row types step by 1, up a column by 2 (mod 5). */
	protected static final IntBinaryOperator NO_MOVES = (col, row) -> (col + 2 * row) % 5;

	protected void newGame() {
		// The reward dialog covers the menu at launch, so it is closed first.
		tap(MainMenuScreen.rewardDialog.closeButton);
		tap(MainMenuScreen.menu.battleButton);
		// This gives the new board's tiles time to settle, so isReady() holds.
		run(3);
	}

	/** A new game whose only group is the pair at (0, 0) and (1, 0). */
	protected void newGameWithOnePair() {
		newGame();
		paint(NO_MOVES);
		// Under NO_MOVES this tile is 1. Its other neighbours, (2, 0) and (1, 1), are 2 and 3, so
		// only this pair matches.
		tileAt(1, 0).setType(0);
	}

	/** Level one ends below its target: one pair popped for 20 points, then no group is left. */
	protected void failLevelOne() {
		newGameWithOnePair();
		tap(tileAt(0, 0));
		run(12);
	}

	/** Level one is cleared in one pop of all 100 tiles: 50000 points and the 2000 bonus. */
	protected void clearLevelOne() {
		newGame();
		// With one type everywhere, all 100 tiles form one group: 5 × 100² = 50000 points.
		paint((col, row) -> 2);
		tap(tileAt(4, 4));
		run(10);
	}

	/** Leaves the game through the pause menu's start button, then resumes it with practice. */
	protected void practiceFromMainMenu() {
		tap(GameScreen.diamondPanel.backButton);
		tap(GameScreen.menuDialog.startButton);
		run(0.1f);
		tap(MainMenuScreen.menu.practiceButton);
	}

	protected Tile tileAt(int col, int row) {
		for (Actor actor : GameScreen.tileBoard.getChildren()) {
			Tile tile = (Tile) actor;
			// Only visible tiles count, so a hidden child reads as an empty cell.
			if (tile.isVisible() && tile.getCol() == col && tile.getRow() == row) {
				return tile;
			}
		}
		return null;
	}

	protected void paint(IntBinaryOperator type) {
		for (int col = 0; col < 10; col++) {
			for (int row = 0; row < 10; row++) {
				// This expects all 100 cells to be filled. An empty one makes tileAt return null
				// and throw.
				tileAt(col, row).setType(type.applyAsInt(col, row));
			}
		}
	}

	protected long score() {
		// The board's score reaches the settings only on save, so save first.
		GameScreen.board.saveScore();
		return GameApp.settings.getScore();
	}

	protected boolean onStage(Actor actor) {
		return actor.getStage() == stage();
	}
}
