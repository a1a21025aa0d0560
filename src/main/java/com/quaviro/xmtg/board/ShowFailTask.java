package com.quaviro.xmtg.board;

/**
 * Drops in the next board and clears both level-up labels.
 */
class ShowFailTask implements Runnable {
	final GameBoard board;

	ShowFailTask(GameBoard board) {
		this.board = board;
	}

	@Override
	public void run() {
		GameScreen.tileBoard.resetBoard();
		board.levelLabel.remove();
		board.targetLabel.remove();
	}
}
