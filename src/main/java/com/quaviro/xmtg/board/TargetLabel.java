/*
 * Draws the board's target score at scale 1.6, with x tied to the actor and shifted 15 px left per
 * digit, so it slides with the level-up animation.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

class TargetLabel extends Actor {
	final GameBoard board;

	TargetLabel(GameBoard board) {
		this.board = board;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		board.font.setScale(1.6f);
		board.text = board.targetScore + "";
		board.font.draw(batch, "目标分数" + board.targetScore, getX() + 150 - board.text.length() * 15, 380);
	}
}
