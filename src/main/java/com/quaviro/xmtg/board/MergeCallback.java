/*
 * Fires for each chain tile after its staggered delay: it bursts and hides the tile, plays the pop
 * and shows a score popup for its one-based chain position.
 */
package com.quaviro.xmtg.board;

import com.quaviro.xmtg.GameApp;

class MergeCallback implements Runnable {
    final Board board;
    private final Tile tile;
    private final int index;

    MergeCallback(Board b, Tile tile, int index) {
        this.board = b;
        this.tile = tile;
        this.index = index;
    }

    public void run() {
        this.board.spawnEffect(this.tile);
        this.tile.setVisible(false);
        GameApp.sound.play(GameApp.assets.popSound);
        this.tile.showScorePopup(this.index);
        this.board.pendingAnimations--;
        if (this.board.pendingAnimations == 0) {
            GameScreen.board.showPraise();
        }

        // Every callback calls this, but collapseColumns does nothing until the last one brings
        // the pending count to zero.
        this.board.collapseColumns();
    }
}
