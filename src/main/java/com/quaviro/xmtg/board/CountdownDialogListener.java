/*
 * Handles clicks on the countdown dialog's two buttons, telling them apart by the event's listener
 * actor. Cancel closes the dialog and goes to the main menu, and confirm charges five diamonds and
 * retries at once.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CountdownDialogListener extends ClickListener {
   final CountdownDialog dialog;

   CountdownDialogListener(CountdownDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      Actor listenerActor = event.getListenerActor();
      if(listenerActor == this.dialog.cancelButton) {
         this.dialog.remove();
         MainMenuScreen.showScreen();
      } else if(listenerActor == this.dialog.confirmButton) {
         // Stopping the countdown first means act cannot also charge on timeout, and it stays
         // stopped if the charge below fails.
         this.dialog.secondsLeft = 0;
         if(GameScreen.diamondPanel.spendDiamonds(5)) {
            GameScreen.board.retryLevel();
            this.dialog.remove();
         }
      }

   }
}
