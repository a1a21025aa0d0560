/*
 * As the last step of the banner's action sequence, detaches the banner from its group.
 */
package com.quaviro.xmtg.board;

class RemoveBannerTask implements Runnable {
	final FailBanner banner;

	RemoveBannerTask(FailBanner banner) {
		this.banner = banner;
	}

	@Override
	public void run() {
		banner.remove();
	}
}
