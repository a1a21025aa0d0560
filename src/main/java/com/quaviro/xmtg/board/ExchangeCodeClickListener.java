/*
 * Click handler shared by the exchange-code dialog's close and submit buttons, which it tells
 * apart by the identity of the listener actor. Close only removes the dialog. Submit shows the
 * dialog's inputPrefix followed by the typed text in a toast, then removes the dialog; any other
 * actor is ignored.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.quaviro.xmtg.AndroidLauncher;

class ExchangeCodeClickListener extends ClickListener
{
    final ExchangeCodeDialog dialog;

    ExchangeCodeClickListener(ExchangeCodeDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        Actor actor = event.getListenerActor();
        if(actor == dialog.closeButton)
            dialog.remove();
        else
        if(actor == dialog.submitButton)
        {
            // The text is read from the launcher's native input view, which ExchangeCodeDialog
            // shows only while it has a parent.
            String code = AndroidLauncher.inputView.getText().toString();
            // Concatenation turns a null prefix into "null" rather than throwing.
            AndroidLauncher.showToast(dialog.inputPrefix + code);
            dialog.remove();
        }
    }
}
