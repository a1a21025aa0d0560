/*
 * Draws a text string in the shared font at scale 1.4, offset 24 units right and up from its
 * position, half of a 48-unit tile.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.quaviro.xmtg.GameApp;

class TextActor extends Actor {
    private BitmapFont font = GameApp.assets.font;
    private String text;
    final Tile tile;

    public TextActor(Tile tile) {
        this.tile = tile;
        // With zero width and height, the default scene2d hit test never selects this actor.
        setSize(0, 0);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void draw(Batch batch, float parentAlpha) {
        this.font.setScale(1.4f);
        this.font.draw(batch, this.text, getX() + 24, getY() + 24);
    }
}
