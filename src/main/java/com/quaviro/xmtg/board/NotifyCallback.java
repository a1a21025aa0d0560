/*
 * Queued by dropAll when no tile remains, so showRemaining is still reached.
 */
package com.quaviro.xmtg.board;

class NotifyCallback implements Runnable {
    final Board board;

    NotifyCallback(Board b) {
        this.board = b;
    }

    public void run() {
        GameScreen.board.showRemaining();
    }
}
