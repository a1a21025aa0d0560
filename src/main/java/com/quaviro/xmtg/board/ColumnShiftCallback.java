/*
 * Ends one collapseColumns drop: decrements the pending count, then retries shiftColumns, which
 * proceeds only at zero.
 */
package com.quaviro.xmtg.board;

class ColumnShiftCallback implements Runnable {
    final Board board;

    ColumnShiftCallback(Board b) {
        this.board = b;
    }

    public void run() {
        this.board.pendingAnimations--;
        this.board.shiftColumns();
    }
}
