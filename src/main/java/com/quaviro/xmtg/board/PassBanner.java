/*
 * Shows the level-passed badge each time it is added to a group. It resets to 260×160 at (110,
 * 320), fades in and flashes four times, then shrinks to 130×80 while easing up to (310, 535),
 * where it stays until removed. draw tints with the actor's colour so the fades show, restoring
 * the batch colour afterwards.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.quaviro.xmtg.GameApp;

class PassBanner extends Actor {
	final GameBoard board;
	private Texture texture = GameApp.assets.passTexture;

	private Color savedColor;

	public PassBanner(GameBoard board) {
		this.board = board;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		savedColor = batch.getColor();
		batch.setColor(getColor());
		batch.draw(texture, getX(), getY(), getWidth(), getHeight());
		batch.setColor(savedColor);
	}

	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);
		if (parent != null) {
			this.clearActions();
			this.setSize(260, 160);
			this.setPosition(110, 320);
			this.addAction(Actions.sequence(Actions.fadeIn(.1f),
					Actions.repeat(4, Actions.sequence(Actions.fadeOut(.04f), Actions.fadeIn(.04f))),
					Actions.parallel(Actions.moveTo(310, 535, 0.3f, Interpolation.pow2In), Actions.sizeTo(130, 80, .3f))));

		}
	}
}
