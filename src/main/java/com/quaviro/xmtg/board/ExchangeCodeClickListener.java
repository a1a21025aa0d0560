package com.quaviro.xmtg.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.quaviro.xmtg.AndroidLauncher;

/**
 * Handles closing the redeem dialog and submitting the entered code.
 */
class ExchangeCodeClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener
{
    final ExchangeCodeDialog dialog;

    ExchangeCodeClickListener(ExchangeCodeDialog exchangecodedialog)
    {
        dialog = exchangecodedialog;
    }

    @Override
    public void clicked(InputEvent inputevent, float f, float f1)
    {
        Actor actor = inputevent.getListenerActor();
        if(actor == dialog.closeButton)
            dialog.remove();
        else
        if(actor == dialog.submitButton)
        {
            // Reads the platform input view, which exists only while the dialog's overlay is
            // shown.
            String s = AndroidLauncher.inputView.getText().toString();
            // String.valueOf turns a null prefix into "null" rather than throwing.
            AndroidLauncher.showToast((new StringBuilder(String.valueOf(dialog.inputPrefix))).append(s).toString());
            // Removing the dialog also hides the input overlay through setParent.
            dialog.remove();
        }
    }
}
