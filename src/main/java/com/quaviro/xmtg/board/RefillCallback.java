/*
 * Counts down resetBoard's drop animations; the last one marks the board ready and calls
 * finishLevel.
 */
package com.quaviro.xmtg.board;

class RefillCallback implements Runnable {
    final Board board;

    RefillCallback(Board b) {
        this.board = b;
    }

    public void run() {
        this.board.pendingAnimations--;
        if (this.board.pendingAnimations == 0) {
            this.board.ready = true;
            GameScreen.board.finishLevel();
        }

    }
}
