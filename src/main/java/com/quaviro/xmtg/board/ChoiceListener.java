package com.quaviro.xmtg.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.quaviro.xmtg.AudioManager;
import com.quaviro.xmtg.GameAssets;

class ChoiceListener extends InputListener
{
    final  ActionBar panel;

    ChoiceListener(ActionBar actionBar)
    {
        panel = actionBar;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
    {
        // With no selection, any touch only dismisses the bar and clears the diamond panel's
        // selection; nothing is chosen.
        if(panel.selected == null)
        {
            GameScreen.diamondPanel.resetMode();
            GameScreen.diamondPanel.removeMessage();
            panel.remove();
        } else
        {
            Actor actor = event.getListenerActor();
            // button6 closes the bar without choosing. Buttons 1 to 5 map to choice indices 0 to
            // 4.
            if(actor != panel.button6)
            {
                if(actor == panel.button1)
                    panel.selected.setType(0);
                else
                if(actor == panel.button2)
                    panel.selected.setType(1);
                else
                if(actor == panel.button3)
                    panel.selected.setType(2);
                else
                if(actor == panel.button4)
                    panel.selected.setType(3);
                else
                if(actor == panel.button5)
                    panel.selected.setType(4);
                // After a choice, 5 diamonds are spent, tiles are reset and game over is checked. This
                // runs even if the touched actor matched none of the five buttons.
                GameScreen.diamondPanel.spendDiamonds(5);
                panel.board.resetTiles();
                panel.board.checkGameOver();
                AudioManager.play(GameAssets.clickSound);
            }
            GameScreen.diamondPanel.resetMode();
            GameScreen.diamondPanel.removeMessage();
            panel.remove();
        }
        // Returning false means scene2d will not send touchUp or drag events for this touch to the
        // listener.
        return false;
    }
}
