/*
 * Draws the owning GiftDialog's glow texture stretched to this actor's current bounds, so the size
 * and move actions GiftDialog adds make it pulse.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

class GiftGlowActor extends Actor
{
    final GiftDialog dialog;

    GiftGlowActor(GiftDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        batch.draw(dialog.glowTexture, getX(), getY(), getWidth(), getHeight());
    }
}
