/*
 * Ends one shiftColumns slide: decrements the pending count, then retries checkGameOver, which
 * runs only at zero.
 */
package com.quaviro.xmtg.board;

class MoveCheckCallback implements Runnable {
    final Board board;

    MoveCheckCallback(Board b) {
        this.board = b;
    }

    public void run() {
        this.board.pendingAnimations--;
        this.board.checkGameOver();
    }
}
