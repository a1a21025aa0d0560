/*
 * Click handler that removes its help dialog from the parent when the event's listener actor is
 * the dialog's close button, and ignores clicks from any other actor.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HelpDialogListener extends ClickListener {
    final HelpDialog owner;

    HelpDialogListener(HelpDialog dialog) {
        owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Actor listenerActor = event.getListenerActor();
        if (listenerActor == owner.closeButton) {
            owner.remove();
        }

    }
}
