package com.quaviro.xmtg.board;

/**
 * Runs checkResult on the shared score board once the reward label has slid in.
 */
class NextLevelTask implements Runnable {
	final GameBoard board;

	NextLevelTask(GameBoard board) {
		this.board = board;
	}

	@Override
	public void run() {
		GameScreen.scoreBoard.checkResult();
	}
}
