/*
 * Draws the board's combo count and its points, combo² × 5 (a combo of 3 shows 45), centred across
 * the 480-wide view at y 545.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

class ComboLabel extends Actor {
	final GameBoard board;

	ComboLabel(GameBoard board) {
		this.board = board;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		board.font.setScale(1.4f);
		String combo = board.combo + "连消" + board.combo * board.combo * 5 + "分";
		board.font.draw(batch, combo, (480 - board.font.getBounds(combo).width) / 2, 545);
	}
}
