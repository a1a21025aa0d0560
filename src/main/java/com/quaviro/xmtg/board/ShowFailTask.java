package com.quaviro.xmtg.board;

/**
 * Starts the remaining-tiles display and clears both level-up labels.
 */
class ShowFailTask implements Runnable {
	final GameBoard board;

	ShowFailTask(GameBoard board) {
		this.board = board;
	}

	@Override
	public void run() {
		GameScreen.scoreBoard.showRemaining();
		board.levelLabel.remove();
		board.targetLabel.remove();
	}
}
