/*
 * Actor that draws its owning MainMenu's backdrop texture stretched to its current bounds, so the
 * size and move actions MainMenu adds make it pulse.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

class MainMenuBadgeActor extends Actor
{
    final MainMenu menu;

    MainMenuBadgeActor(MainMenu mainMenu)
    {
        menu = mainMenu;
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        batch.draw(menu.backdrop, getX(), getY(), getWidth(), getHeight());
    }
}
