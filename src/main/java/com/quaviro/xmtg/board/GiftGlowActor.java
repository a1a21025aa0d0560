package com.quaviro.xmtg.board;

/**
 * Draws the glow texture at the bounds set by the actor's actions.
 */
class GiftGlowActor extends com.badlogic.gdx.scenes.scene2d.Actor
{
    final GiftDialog dialog;

    GiftGlowActor(GiftDialog giftdialog)
    {
        dialog = giftdialog;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float f)
    {
        batch.draw(dialog.glowTexture, getX(), getY(), getWidth(), getHeight());
    }
}
