/*
 * Payment result handler for the shop: on success it grants the reward using the dialog's
 * selectedIndex, read when the result arrives, and closes the dialog; on failure it only forwards
 * code and message to the launcher.
 */
package com.quaviro.xmtg.board;

import com.quaviro.xmtg.AndroidLauncher;
import com.quaviro.xmtg.pay.PayCallback;

class ShopCallback implements PayCallback {
    final ShopDialogListener listenerOwner;

    ShopCallback(ShopDialogListener listener) {
        super();
        listenerOwner = listener;
    }

    @Override
    public void onSuccess(int code, String message) {
        AndroidLauncher.getInstance().grantReward(message, listenerOwner.owner.selectedIndex);
        listenerOwner.owner.remove();
    }

    @Override
    public void onFailure(int code, String message) {
        AndroidLauncher.getInstance().onPayResult(code, message);
    }
}
