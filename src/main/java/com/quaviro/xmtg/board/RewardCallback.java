/*
 * Payment result handler for the reward dialog: on success it asks the launcher to grant the
 * reward with the message and value 1, then closes the dialog, while on failure it only reports
 * code and message, leaving the dialog open.
 */
package com.quaviro.xmtg.board;

import com.quaviro.xmtg.AndroidLauncher;
import com.quaviro.xmtg.pay.PayCallback;

class RewardCallback implements PayCallback {
    final RewardDialogListener listenerOwner;

    RewardCallback(RewardDialogListener listener) {
        super();
        listenerOwner = listener;
    }

    @Override
    public void onSuccess(int code, String message) {
        AndroidLauncher.getInstance().grantReward(message, 1);
        listenerOwner.owner.remove();
    }

    @Override
    public void onFailure(int code, String message) {
        AndroidLauncher.getInstance().onPayResult(code, message);
    }
}
