/*
 * Counts down loadBoard's drop animations; the last one marks the board ready, which enables hints
 * and saving.
 */
package com.quaviro.xmtg.board;

class SettleCallback implements Runnable {
    final Board board;

    SettleCallback(Board b) {
        this.board = b;
    }

    public void run() {
        this.board.pendingAnimations--;
        if (this.board.pendingAnimations == 0) {
            this.board.ready = true;
        }

    }
}
