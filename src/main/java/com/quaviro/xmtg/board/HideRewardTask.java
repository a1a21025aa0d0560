/*
 * Runs when the reward label has slid out: settles the level through checkResult, then detaches
 * the label.
 */
package com.quaviro.xmtg.board;

class HideRewardTask implements Runnable {
	final GameBoard board;

	HideRewardTask(GameBoard board) {
		this.board = board;
	}

	@Override
	public void run() {
		board.checkResult();
		board.rewardLabel.remove();
	}
}
