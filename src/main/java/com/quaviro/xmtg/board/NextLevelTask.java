package com.quaviro.xmtg.board;

/**
 * Clears the leftover tiles once the reward label has slid in; the last one cleared leads on to
 * showRemaining.
 */
class NextLevelTask implements Runnable {
	final GameBoard board;

	NextLevelTask(GameBoard board) {
		this.board = board;
	}

	@Override
	public void run() {
		GameScreen.tileBoard.dropAll();
	}
}
