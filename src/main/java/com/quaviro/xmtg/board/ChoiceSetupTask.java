/*
 * Runnable that fills MainMenuScreen's static fields with a new firework actor and the help,
 * exchange, shop and reward dialogs. It then adds the footer, menu, fireworks and reward dialog to
 * the given screen and starts the music track. It reads MainMenuScreen.footer and menu without
 * creating them, so both must already be set when run is called.
 */
package com.quaviro.xmtg.board;

import com.quaviro.xmtg.AudioManager;
import com.quaviro.xmtg.GameAssets;

class ChoiceSetupTask
        implements Runnable
{
    final MainMenuScreen screen;

    ChoiceSetupTask(MainMenuScreen mainMenuScreen)
    {
        screen = mainMenuScreen;
    }

    @Override
    public void run()
    {
        MainMenuScreen.fireworks = new FireworkActor();
        MainMenuScreen.helpDialog = new HelpDialog();
        MainMenuScreen.exchangeDialog = new ExchangeCodeDialog();
        MainMenuScreen.shopDialog = new ShopDialog();
        MainMenuScreen.rewardDialog = new RewardDialog();
        // Actors are added in this order to set their z-order: footer, menu, fireworks, then
        // reward dialog on top.
        screen.addActor(MainMenuScreen.footer);
        screen.addActor(MainMenuScreen.menu);
        screen.addActor(MainMenuScreen.fireworks);
        AudioManager.play(GameAssets.musicTrack);
        screen.addActor(MainMenuScreen.rewardDialog);
    }
}
