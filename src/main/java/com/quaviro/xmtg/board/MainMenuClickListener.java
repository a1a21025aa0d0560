/*
 * Click dispatcher for every MainMenu control, comparing the listener actor with each menu field.
 * The two play buttons open GameScreen in new or resume mode. Shop, rules and the badge add the
 * matching static MainMenuScreen dialog to the menu's parent, and ChoiceSetupTask.run sets those
 * dialog fields. Support shows a toast, and the sound toggle switches audio and the saved setting.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.quaviro.xmtg.AndroidLauncher;
import com.quaviro.xmtg.AudioManager;
import com.quaviro.xmtg.GameAssets;
import com.quaviro.xmtg.Settings;

class MainMenuClickListener extends ClickListener
{
    final MainMenu menu;

    MainMenuClickListener(MainMenu mainMenu)
    {
        menu = mainMenu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        Actor actor = event.getListenerActor();
        if(actor == menu.battleButton)
            GameScreen.show(GameScreen.MODE_NEW);
        else
        if(actor == menu.practiceButton)
            GameScreen.show(GameScreen.MODE_RESUME);
        else
        if(actor == menu.shopButton)
            menu.getParent().addActor(MainMenuScreen.shopDialog);
        else
        if(actor == menu.rulesButton)
            menu.getParent().addActor(MainMenuScreen.helpDialog);
        else
        if(actor == menu.soundToggleButton)
        {
            // Button's own click listener, added in its constructor, runs before this one and has
            // already toggled the state, so isChecked holds the new value.
            if(menu.soundToggleButton.isChecked())
            {
                AudioManager.setEnabled(true);
                AudioManager.play(GameAssets.musicTrack);
                Settings.setMusicOn(true);
            } else
            {
                AudioManager.setEnabled(false);
                AudioManager.stop();
                Settings.setMusicOn(false);
            }
        } else
        if(actor == menu.supportButton)
            AndroidLauncher.showToast("\u529F\u80FD\u6682\u672A\u5F00\u653E");
        else
        if(actor == menu.animatedBadge)
            menu.getParent().addActor(MainMenuScreen.rewardDialog);
    }
}
