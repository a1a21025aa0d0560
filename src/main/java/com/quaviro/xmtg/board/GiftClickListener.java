/*
 * Click handler for the gift dialog's close and pay buttons. Close removes the dialog. Pay starts
 * a payment through AndroidLauncher, passing a GiftPayCallback that carries the same int pay type.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.quaviro.xmtg.AndroidLauncher;
import com.quaviro.xmtg.Settings;

class GiftClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener
{
    final GiftDialog dialog;

    GiftClickListener(GiftDialog giftdialog)
    {
        dialog = giftdialog;
    }

    @Override
    public void clicked(InputEvent inputevent, float f, float f1)
    {
        Actor actor = inputevent.getListenerActor();
        if(actor == dialog.closeButton)
            dialog.remove();
        else
        if(actor == dialog.payButton)
        {
            // Both payment arguments follow the music setting: music on gives "1000" and 4, and
            // music off gives "600" and 3.
            String s = Settings.isMusicOn() ? "1000" : "600";
            int i = Settings.isMusicOn() ? 4 : 3;
            AndroidLauncher.getInstance().startPayment(s, i, new GiftPayCallback(this, i));
        }
    }
}
