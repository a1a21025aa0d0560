package com.quaviro.xmtg.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class CardSlotListener extends InputListener
{
    final Board board;

    CardSlotListener(Board board)
    {
        this.board = board;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
    {
        // Taps are ignored on hidden tiles and while any board animation is still pending.
        if(event.getListenerActor().isVisible() && board.pendingAnimations == 0)
        {
            // Diamond-panel mode 0 removes connected tiles, mode 1 explodes an area, and mode 2
            // opens the toolbar for this tile. Any other mode ignores the tap.
            if(GameScreen.diamondPanel.getMode() == 0)
                board.removeConnected((Tile)event.getListenerActor());
            else
            if(GameScreen.diamondPanel.getMode() == 1)
                board.explodeArea((Tile)event.getListenerActor());
            else
            if(GameScreen.diamondPanel.getMode() == 2)
            {
                board.toolbar.setTile((Tile)event.getListenerActor());
                // Adding the toolbar to the board's parent keeps it outside the board's own
                // layout.
                board.getParent().addActor(board.toolbar);
            }
        }
        return false;
    }
}
