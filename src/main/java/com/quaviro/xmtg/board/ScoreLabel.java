/*
 * Draws a settable string with the panel's font at scale 1.4, at the actor's x and a fixed y of
 * 65; setText changes what the next draw shows.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

class ScoreLabel extends Actor {
	final DiamondPanel panel;

	private String text = "";

	ScoreLabel(DiamondPanel panel) {
		this.panel = panel;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		panel.font.setScale(1.4f);
		panel.font.draw(batch, text, getX(), 65);
	}
}
