/*
 * Plays a banner animation each time the actor is added to a group. It picks one of three textures
 * at random, each with its own size, start position and sound; it flashes, shrinks toward a shared
 * spot, fades out and then removes itself through RemoveBannerTask. GameBoard adds it from
 * showPraise for combos above 4.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.quaviro.xmtg.GameApp;

class FailBanner extends Actor {
	final GameBoard board;
	private Texture texture;

	private Color savedColor;

	FailBanner(GameBoard board) {
		this.board = board;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The batch colour is saved and restored so the actor's tint, which carries the fade
		// alpha, does not leak into later draws.
		savedColor = batch.getColor();
		batch.setColor(getColor());
		batch.draw(texture, getX(), getY(), getWidth(), getHeight());
		batch.setColor(savedColor);
	}

	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);
		if (parent != null) {
			// Clearing first means re-adding the banner restarts the animation instead of running
			// two sequences at once.
			this.clearActions();
			RunnableAction action = Actions.run(new RemoveBannerTask(this));
			switch (MathUtils.random(1, 3)) {
			case 1:
				this.setSize(480, 236);
				this.setPosition(0, 282);
				texture = GameApp.assets.failTexture1;
				// A 0.1 s fade-in and four 0.04 s out/in flashes, then 0.3 s to shrink; all three
				// cases end with y 307 and height 186, centred horizontally: 51 + 378/2 = 240,
				// like 94 + 292/2 and 114 + 252/2.
				this.addAction(Actions.sequence(Actions.fadeIn(.1f),
						Actions.repeat(4, Actions.sequence(Actions.fadeOut(.04f), Actions.fadeIn(.04f))),
						Actions.parallel(Actions.moveTo(51, 307, .3f), Actions.sizeTo(378, 186, .3f)), Actions.fadeOut(.5f),
						action));
				GameApp.sound.play(GameApp.assets.soundPraise1);
				break;
			case 2:
				this.setSize(480, 300);
				this.setPosition(0, 250);
				texture = GameApp.assets.failTexture2;
				this.addAction(Actions.sequence(Actions.fadeIn(.1f),
						Actions.repeat(4, Actions.sequence(Actions.fadeOut(.04f), Actions.fadeIn(.04f))),
						Actions.parallel(Actions.moveTo(94, 307, .3f), Actions.sizeTo(292, 186, .3f)), Actions.fadeOut(.5f),
						action));
				GameApp.sound.play(GameApp.assets.soundPraise2);
				break;
			case 3:
				texture = GameApp.assets.failTexture3;
				this.setSize(480, 356);
				this.setPosition(0, 222);
				this.addAction(Actions.sequence(Actions.fadeIn(.1f),
						Actions.repeat(4, Actions.sequence(Actions.fadeOut(.04f), Actions.fadeIn(.04f))),
						Actions.parallel(Actions.moveTo(114, 307, .3f), Actions.sizeTo(252, 186, .3f)), Actions.fadeOut(.5f),
						action));
				GameApp.sound.play(GameApp.assets.soundPraise3);
				break;
			}
		}
	}
}
