/*
 * Receives one payment outcome: onSuccess gets the reported status value, and onFailure gets the
 * error code, each with a message.
 */
package com.quaviro.xmtg.pay;

public interface PayCallback {
	void onSuccess(int status, String message);

	void onFailure(int code, String message);
}
