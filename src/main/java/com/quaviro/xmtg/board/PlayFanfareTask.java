/*
 * Plays the fanfare sound when the target label's level-up sequence reaches this step.
 */
package com.quaviro.xmtg.board;

import com.quaviro.xmtg.GameApp;

class PlayFanfareTask implements Runnable {
	final GameBoard board;

	PlayFanfareTask(GameBoard board) {
		this.board = board;
	}

	@Override
	public void run() {
		GameApp.sound.play(GameApp.assets.soundFanfare);
	}
}
