/*
 * Dispatches clicks on the pause menu's buttons. Close, help and back only remove the menu, which
 * resumes play through its setParent. Start resets the game screen, closes the menu and any open
 * countdown dialog, and shows the main menu.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.quaviro.xmtg.GameApp;

class MenuDialogListener extends ClickListener {
   final MenuDialog menu;

   MenuDialogListener(MenuDialog menu) {
      this.menu = menu;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      Actor listenerActor = event.getListenerActor();
      if(listenerActor == this.menu.closeButton) {
         this.menu.remove();
      } else if(listenerActor == this.menu.helpButton) {
         this.menu.remove();
      } else if(listenerActor == this.menu.backButton) {
         this.menu.remove();
      } else if (listenerActor == this.menu.startButton) {
         // The game screen is reset before the menu's removal resumes it.
         GameScreen.reset();
         this.menu.remove();
         // The countdown dialog is removed only if it is currently attached.
         if (GameScreen.countdownDialog.getParent() != null) {
            GameScreen.countdownDialog.remove();
         }
         MainMenuScreen.showScreen();
      }

   }
}
