/*
 * Runs when one of dropAll's staggered clears reaches its tile: it bursts, pops and hides the
 * tile, and the last pending clear calls showRemaining.
 */
package com.quaviro.xmtg.board;

import com.quaviro.xmtg.GameApp;

class ClearCallback implements Runnable {
    final Board board;
    private final Tile tile;

    ClearCallback(Board b, Tile tile) {
        this.board = b;
        this.tile = tile;
    }

    public void run() {
        this.board.spawnEffect(this.tile);
        GameApp.sound.play(GameApp.assets.popSound);
        this.tile.setVisible(false);
        this.board.pendingAnimations--;
        if (this.board.pendingAnimations == 0) {
            GameScreen.board.showRemaining();
        }

    }
}
