/*
 * Draws the shared game background texture stretched over a fixed 480 by 800 area at the stage
 * origin, matching the bounds set in the constructor.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.quaviro.xmtg.GameAssets;

public class BackgroundActor extends Actor {
    private Texture backgroundTexture;

    public BackgroundActor() {
        setBounds(0, 0, 480, 800);
        backgroundTexture = GameAssets.gameBackground;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(backgroundTexture, 0, 0, 480, 800);
    }
}
