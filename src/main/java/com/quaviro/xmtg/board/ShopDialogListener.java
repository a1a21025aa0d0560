/*
 * Turns a shop button click into a payment request: the close button removes the dialog, and any
 * other named actor buys an offer chosen by its name, e.g. item_2 gives product code "1000" and
 * selectedIndex 4.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.quaviro.xmtg.AndroidLauncher;

class ShopDialogListener extends ClickListener {
    final ShopDialog owner;

    ShopDialogListener(ShopDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Actor sender = event.getListenerActor();
        // getName is dereferenced, so each actor using this listener must have a name set.
        String senderName = sender.getName();
        if (sender.getName().equals("close")) {
            owner.remove();
        } else {
            // item_0 is the default offer
            String productId = "400";
            owner.selectedIndex = 2;
            if (senderName.equals("item_1")) {
                productId = "600";
                owner.selectedIndex = 3;
            } else if (senderName.equals("item_2")) {
                productId = "1000";
                owner.selectedIndex = 4;
            }

            AndroidLauncher.getInstance().startPayment(productId, owner.selectedIndex, new ShopCallback(this));
        }
    }
}
