/*
 * Reacts to clicks on the diamond panel's buttons by comparing the event's listener actor with
 * each button field. The smash and colour buttons toggle their tool mode and its message on the
 * panel. The rotate button selects mode 2 and refreshes the board, and the remaining buttons go
 * back or open the gift dialog. Tool buttons do nothing while the tile board is not ready, and
 * they compare against the panel's cached balance without deducting anything here.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.quaviro.xmtg.GameApp;

class DiamondPanelListener extends ClickListener {
   final DiamondPanel panel;

   DiamondPanelListener(DiamondPanel panel) {
      this.panel = panel;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      Actor listenerActor = event.getListenerActor();
      if (listenerActor == panel.smashButton) {
         // Ignored while the tile board is not ready.
         if (GameScreen.tileBoard.isReady()) {
            // A second press on the active tool cancels it and removes its message.
            if (panel.mode == 1) {
               panel.mode = 0;
               panel.removeMessage();
            } else if (panel.diamonds >= 5L) {
               panel.mode = 1;
               panel.messagePanel.setText("炸掉3×3的贪官");
               // Each message gets its own x offset on the panel.
               panel.messagePanel.setX(115.0F);
               // The combo display is hidden before the message is shown.
               GameScreen.board.hideCombo();
               panel.addActor(panel.messagePanel);
            } else {
               panel.getParent().addActor(GameScreen.giftDialog);
            }
         }
      } else if (listenerActor == panel.colorButton) {
         if (GameScreen.tileBoard.isReady()) {
            if (panel.mode == 2) {
               panel.mode = 0;
               panel.removeMessage();
            } else if (panel.diamonds >= 5L) {
               panel.mode = 2;
               panel.messagePanel.setText("选择需要变色的贪官");
               panel.messagePanel.setX(40.0F);
               GameScreen.board.hideCombo();
               panel.addActor(panel.messagePanel);
            } else {
               panel.getParent().addActor(GameScreen.giftDialog);
            }
         }
      } else if (listenerActor == panel.rotateButton) {
         if (GameScreen.tileBoard.isReady()) {
            // Unlike the other tools this one acts at once through refreshBoard(); it has no toggle and
            // sets mode 2.
            if (panel.diamonds >= 5L) {
               panel.mode = 2;
               panel.messagePanel.setText("旋转花费5颗钻石");
               panel.messagePanel.setX(75.0F);
               GameScreen.board.hideCombo();
               panel.addActor(panel.messagePanel);
               GameScreen.tileBoard.refreshBoard();
            } else {
               panel.getParent().addActor(GameScreen.giftDialog);
            }
         }
      } else if(listenerActor == panel.backButton) {
         GameApp.handleBack();
      } else if(listenerActor == panel.infoButton) {
         // Both the info and help buttons open the same gift dialog.
         panel.getParent().addActor(GameScreen.giftDialog);
      } else if(listenerActor == panel.helpButton) {
         panel.getParent().addActor(GameScreen.giftDialog);
      }
   }
}
