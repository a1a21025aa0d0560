/*
 * Places a six-button action bar, its background panel and a selection marker around a chosen
 * board tile. Board creates one of these, and setTile then moves every part to fit that tile's row
 * and column. draw paints the panel and the marker first, so the buttons appear on top of them.
 * All six buttons share one listener, which the constructor builds before the buttons that attach
 * it.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.quaviro.xmtg.GameApp;

class ActionBar extends Group {
    private Texture backgroundTexture;
    private Texture selectionTexture;
    Tile selected;
    /**
     * Horizontal nudge applied to the panel and every button: -20 for column 0, +20 for column 9,
     * otherwise 0.
     */
    private float offsetX;
    private float backgroundX;
    private float backgroundY;
    private float selectionX;
    private float selectionY;
    Button button1;
    Button button2;
    Button button3;
    Button button4;
    Button button5;
    Button button6;
    private InputListener buttonListener;
    final Board board;

    public ActionBar(Board board) {
        this.board = board;
        this.setBounds(0.0F, 0.0F, 480.0F, 800.0F);
        this.backgroundTexture = GameApp.assets.toolbarBackground;
        this.selectionTexture = GameApp.assets.toolbarMarker;
        // Must be created before createButtons runs, because each button registers this same
        // listener instance.
        this.buttonListener = new ChoiceListener(this);
        this.createButtons();
    }

    private void createButtons() {
        // The same drawable is given as both the up and the down image, so a button looks the same
        // while pressed.
        TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(GameApp.assets.button1Texture));
        this.button1 = new Button(drawable, drawable);
        this.button1.addListener(this.buttonListener);
        this.addActor(this.button1);
        TextureRegionDrawable drawable2 = new TextureRegionDrawable(new TextureRegion(GameApp.assets.button2Texture));
        this.button2 = new Button(drawable2, drawable2);
        this.button2.addListener(this.buttonListener);
        this.addActor(this.button2);
        TextureRegionDrawable drawable3 = new TextureRegionDrawable(new TextureRegion(GameApp.assets.button3Texture));
        this.button3 = new Button(drawable3, drawable3);
        this.button3.addListener(this.buttonListener);
        this.addActor(this.button3);
        TextureRegionDrawable drawable4 = new TextureRegionDrawable(new TextureRegion(GameApp.assets.button4Texture));
        this.button4 = new Button(drawable4, drawable4);
        this.button4.addListener(this.buttonListener);
        this.addActor(this.button4);
        TextureRegionDrawable drawable5 = new TextureRegionDrawable(new TextureRegion(GameApp.assets.button5Texture));
        this.button5 = new Button(drawable5, drawable5);
        this.button5.addListener(this.buttonListener);
        this.addActor(this.button5);
        TextureRegionDrawable drawable6 = new TextureRegionDrawable(new TextureRegion(GameApp.assets.button6Texture));
        this.button6 = new Button(drawable6, drawable6);
        this.button6.addListener(this.buttonListener);
        this.addActor(this.button6);
    }

    /**
     * Relies on the buttons built in the constructor. Worked case for column 0, row 3: offsetX is
     * -20, the marker sits at (0, 192), the panel at (-10, 230), and the buttons at y 260 with x
     * 14, 86, 158, 230, 302 and 374.
     */
    public void setTile(Tile tile) {
        this.selected = tile;
        if (tile.getCol() == 0) {
            this.offsetX = -20.0F;
        } else if (tile.getCol() == 9) {
            this.offsetX = 20.0F;
        } else {
            this.offsetX = 0.0F;
        }

        this.selectionX = tile.getCol() * 48;
        this.selectionY = tile.getRow() * 48 + 48;
        this.backgroundX = this.offsetX + 10.0F;
        this.backgroundY = tile.getRow() * 48 + 86;
        // Buttons are 48 wide and 72 apart, starting 24 units inside the panel's left edge and 30
        // above its bottom, so all six fit inside its 460 by 100 area.
        this.button1.setBounds(this.offsetX + 34.0F, tile.getRow() * 48 + 116, 48.0F, 48.0F);
        this.button2.setBounds(this.offsetX + 106.0F, tile.getRow() * 48 + 116, 48.0F, 48.0F);
        this.button3.setBounds(this.offsetX + 178.0F, tile.getRow() * 48 + 116, 48.0F, 48.0F);
        this.button4.setBounds(this.offsetX + 250.0F, tile.getRow() * 48 + 116, 48.0F, 48.0F);
        this.button5.setBounds(this.offsetX + 322.0F, tile.getRow() * 48 + 116, 48.0F, 48.0F);
        this.button6.setBounds(this.offsetX + 394.0F, tile.getRow() * 48 + 116, 48.0F, 48.0F);
    }

    /**
     * Panel and marker are drawn straight to the batch before super.draw renders the buttons,
     * which keeps the buttons over the panel.
     */
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(this.backgroundTexture, this.backgroundX, this.backgroundY, 460.0F, 100.0F);
        batch.draw(this.selectionTexture, this.selectionX, this.selectionY + 1.0F, 48.0F, 48.0F);
        super.draw(batch, parentAlpha);
    }
}
