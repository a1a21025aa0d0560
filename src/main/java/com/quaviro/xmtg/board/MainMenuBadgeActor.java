package com.quaviro.xmtg.board;

/**
 * Draws the menu backdrop texture at the bounds animated on this actor.
 */
class MainMenuBadgeActor extends com.badlogic.gdx.scenes.scene2d.Actor
{
    final MainMenu menu;

    MainMenuBadgeActor(MainMenu mainMenu)
    {
        menu = mainMenu;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float f)
    {
        batch.draw(menu.backdrop, getX(), getY(), getWidth(), getHeight());
    }
}
