/*
 * Draws the reward points and the leftover count, each at an x tied to the actor and shifted 15 px
 * left per digit, using board.text as scratch for the digit count so it slides with the label.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

class RewardLabel extends Actor {
	final GameBoard board;

	RewardLabel(GameBoard board) {
		this.board = board;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		board.font.setScale(1.8f);
		board.text = board.reward + "";
		board.font.draw(batch, "奖励" + board.reward + "分", getX() + 155 - board.text.length() * 15, 460);
		board.text = board.remaining + "";
		board.font.draw(batch, "剩余" + board.remaining + "个贪官", getX() + 100 - board.text.length() * 15, 380);
	}
}
