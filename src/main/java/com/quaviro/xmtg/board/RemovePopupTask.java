/*
 * Ends a tile's score popup animation by detaching the popup from its group.
 */
package com.quaviro.xmtg.board;

class RemovePopupTask implements Runnable {
	final Tile tile;

	RemovePopupTask(Tile tile) {
		this.tile = tile;
	}

	@Override
	public void run() {
		tile.popup.remove();
	}
}
