/*
 * Routes reward-dialog clicks: the close button removes the dialog, and the claim button starts a
 * payment with product code "200" and value 1. It hands over a RewardCallback that holds this
 * listener, so the result can reach the dialog.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.quaviro.xmtg.AndroidLauncher;

class RewardDialogListener extends ClickListener {
    final RewardDialog owner;

    RewardDialogListener(RewardDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Actor sender = event.getListenerActor();

        if (sender == owner.closeButton) {
            owner.remove();
        } else if (sender == owner.payButton) {
            AndroidLauncher.getInstance().startPayment("200", 1, new RewardCallback(this));
        }

    }
}
