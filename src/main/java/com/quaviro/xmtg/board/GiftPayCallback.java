/*
 * Receives the payment result for a gift purchase. On success it grants the reward for the stored
 * pay type, adds diamonds and closes the gift dialog. On failure it passes the code and message to
 * AndroidLauncher.onPayResult.
 */
package com.quaviro.xmtg.board;

import com.quaviro.xmtg.AndroidLauncher;
import com.quaviro.xmtg.pay.PayCallback;

class GiftPayCallback
        implements PayCallback
{
    final GiftClickListener clickHandler;
    private final int payType;

    GiftPayCallback(GiftClickListener giftclicklistener, int i)
    {
        clickHandler = giftclicklistener;
        payType = i;
    }

    @Override
    public void onSuccess(int i, String s)
    {
        AndroidLauncher.getInstance().grantReward(s, payType);
        // Every successful payment adds 100 more diamonds, whatever the pay type.
        GameScreen.diamondPanel.addDiamonds(100);
        clickHandler.dialog.remove();
    }

    @Override
    public void onFailure(int i, String s)
    {
        AndroidLauncher.getInstance().onPayResult(i, s);
    }
}
