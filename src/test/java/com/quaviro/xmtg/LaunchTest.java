/*
 * Checks the game right after launch: 20 seeded diamonds, the player setting, the main menu's
 * stage order with the reward dialog on top, and the music playing.
 */
package com.quaviro.xmtg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quaviro.xmtg.board.MainMenuScreen;

import org.junit.Test;

public class LaunchTest extends GameTestBase {
	@Test
	public void launchShowsMainMenuWithRewardDialogAndMusic() {
		assertEquals(20, GameApp.settings.getDiamondAmount());
		assertTrue(GameApp.settings.isPlayerEnabled());
		assertSame(MainMenuScreen.instance.getStage(), stage());
		assertSame(MainMenuScreen.footer, stage().getActors().get(0));
		assertSame(MainMenuScreen.menu, stage().getActors().get(1));
		assertSame(MainMenuScreen.fireworks, stage().getActors().get(2));
		assertSame(MainMenuScreen.rewardDialog, stage().getActors().peek());
		assertTrue(GameAssets.musicTrack.isPlaying());
	}

	@Test
	public void onlyTheFirstRunSeedsDiamonds() {
		// Settings.create reads the stored amount back (7) instead of seeding 20 again.
		GameApp.settings.setDiamondAmount(7);
		assertEquals(7, Settings.create().getDiamondAmount());
	}
}
