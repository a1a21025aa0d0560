/*
 * A 48×48 grid cell whose type 0–4 picks a normal or selected texture, with its pixel position at
 * column and row times 48. place reuses a tile for a new cell with a fresh random type, and
 * resetBounds snaps it back after animations. showScorePopup floats a number from the tile toward
 * a fixed point and detaches it through RemovePopupTask.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.quaviro.xmtg.GameApp;

public class Tile extends Actor {
	private int type = 0;
	TextActor popup = new TextActor(this);

	private boolean selected = false;
	private int col = 0;
	private int row = 0;

	public Tile() {
		this.setSize(48, 48);
		// Tiles start hidden, so scene2d skips drawing them until place makes them visible.
		this.setVisible(false);
	}

	private static Texture normalTexture(Tile tile) {
		Texture t;
		switch (tile.getType()) {
		case 0:
			t = GameApp.assets.tileNormal0;
			break;
		case 1:
			t = GameApp.assets.tileNormal1;
			break;
		case 2:
			t = GameApp.assets.tileNormal2;
			break;
		case 3:
			t = GameApp.assets.tileNormal3;
			break;
		case 4:
			t = GameApp.assets.tileNormal4;
			break;
		// Any type outside 0–4 falls back to the type-0 texture; selectedTexture does the same.
		default:
			t = GameApp.assets.tileNormal0;
		}
		return t;
	}

	private static Texture selectedTexture(Tile tile) {
		Texture t;
		switch (tile.getType()) {
		case 0:
			t = GameApp.assets.tileSelected0;
			break;
		case 1:
			t = GameApp.assets.tileSelected1;
			break;
		case 2:
			t = GameApp.assets.tileSelected2;
			break;
		case 3:
			t = GameApp.assets.tileSelected3;
			break;
		case 4:
			t = GameApp.assets.tileSelected4;
			break;
		default:
			t = GameApp.assets.tileSelected0;
		}
		return t;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void place(int col, int row) {
		this.clearActions();
		// Each placement rerolls the type uniformly over 0–4 inclusive and clears running actions
		// and selection; col 3, row 2 sits at (144, 96).
		this.type = MathUtils.random(0, 4);
		this.col = col;
		this.row = row;
		this.setPosition(this.col * 48, this.row * 48);
		this.setSize(48, 48);
		this.selected = false;
		this.setVisible(true);
	}

	public int getCol() {
		return col;
	}

	public void setCol(int col) {
		this.col = col;
	}

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	/**
	 * In this class only place sets selected back to false.
	 */
	public void select() {
		selected = true;
	}

	public void showScorePopup(int combo) {
		popup.clearActions();
		popup.setPosition(this.getX(), this.getY());
		// The popup text is 10c − 5 for combo c, so a combo of 3 shows 25.
		popup.setText(combo * 10 - 5 + "");
		MoveToAction moveTo = Actions.moveTo(120, 607, .5f);
		RunnableAction action = Actions.run(new RemovePopupTask(this));
		popup.addAction(Actions.sequence(moveTo, action));
		// The popup joins the tile's parent, so the tile must already be in a group.
		this.getParent().addActor(popup);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (selected) {
			batch.draw(Tile.selectedTexture(this), this.getX(), this.getY(), this.getWidth(), this.getHeight());
		} else {
			batch.draw(Tile.normalTexture(this), this.getX(), this.getY(), this.getWidth(), this.getHeight());
		}
	}

	public void resetBounds() {
		this.clearActions();
		// Cancels any move or resize in progress and restores the exact grid rectangle.
		this.setBounds(this.col * 48, this.row * 48, 48, 48);
	}
}
