package com.quaviro.xmtg.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

class CardSlotListener extends com.badlogic.gdx.scenes.scene2d.InputListener
{
    final Board panel;

    CardSlotListener(Board board)
    {
        panel = board;
    }

    @Override
    public boolean touchDown(InputEvent inputevent, float f, float f1, int i, int j)
    {
        // Taps are ignored on hidden tiles and while any board animation is still pending.
        if(inputevent.getListenerActor().isVisible() && panel.pendingAnimations == 0)
        {
            // Diamond-panel mode 0 removes connected tiles, mode 1 explodes an area, and mode 2
            // opens the toolbar for this tile. Any other mode ignores the tap.
            if(GameScreen.diamondPanel.getMode() == 0)
                panel.removeConnected((Tile)inputevent.getListenerActor());
            else
            if(GameScreen.diamondPanel.getMode() == 1)
                panel.explodeArea((Tile)inputevent.getListenerActor());
            else
            if(GameScreen.diamondPanel.getMode() == 2)
            {
                panel.toolbar.setTile((Tile)inputevent.getListenerActor());
                // Adding the toolbar to the board's parent keeps it outside the board's own
                // layout.
                panel.getParent().addActor(panel.toolbar);
            }
        }
        return false;
    }
}
