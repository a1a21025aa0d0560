/*
 * Draws the board's level number large, with x tied to the actor and shifted 15 px left per digit,
 * so it slides in and out with the level-up animation.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

class LevelLabel extends Actor {
	final GameBoard board;

	LevelLabel(GameBoard board) {
		this.board = board;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		board.font.setScale(1.8f);
		board.text = board.level + "";
		board.font.draw(batch, "关卡" + board.level, getX() + 185 - board.text.length() * 15, 460);
	}
}
