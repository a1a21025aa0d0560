/*
 * Wraps a libGDX Preferences store named by prefsName. Every setter writes one key and flushes at
 * once, and every getter reads one key, getting false or 0 for a key never written. Construction
 * marks the store as run, seeds 20 diamonds and enables the player on the first launch, then
 * switches the sound player to match the stored PlayerEnabled flag. musicOn is static and never
 * stored, so it starts false in each process.
 */
package com.quaviro.xmtg;

import com.badlogic.gdx.Preferences;

public class Settings {
	private String prefsName = "setting";
	private Preferences prefs;
	private static boolean musicOn = false;

	private Settings() {
		this.prefs = GameApp.app.getPreferences(this.prefsName);
		if (checkFirstRun()) {
			setDiamondAmount(20);// 首次进入游戏，奖励20颗钻石
			setPlayerEnabled(true);
		}

		if (isPlayerEnabled()) {
			GameApp.sound.setEnabled(true);
		} else {
			GameApp.sound.setEnabled(false);
		}

	}

	public static void setMusicOn(boolean on) {
		musicOn = on;
	}

	public static boolean isMusicOn() {
		return musicOn;
	}

	public static Settings create() {
		return new Settings();
	}

	public void setLevel(int level) {
		this.prefs.putInteger("Level", level);
		this.prefs.flush();
	}

	public void setBestScore(long score) {
		this.prefs.putLong("BestScore", score);
		this.prefs.flush();
	}

	public void setStarGrid(String starGrid) {
		this.prefs.putString("StarGrid", starGrid);
		this.prefs.flush();
	}

	public void setLastScore(long score) {
		this.prefs.putLong("LastScore", score);
		this.prefs.flush();
	}

	public void setPlayerEnabled(boolean isEnabled) {
		this.prefs.putBoolean("PlayerEnabled", isEnabled);
		this.prefs.flush();
	}

	public void setDiamondAmount(long amount) {
		this.prefs.putLong("DiamondAmount", amount);
		this.prefs.flush();
	}

	public void setStarGridAlive(boolean isAlive) {
		this.prefs.putBoolean("StarGridAlive", isAlive);
		this.prefs.flush();
	}

	/**
	 * Reads FirstRun before writing it true, so only the first call against a fresh store returns
	 * true and every later call returns false; any call made before the constructor's own would
	 * make it skip the first-run seeding.
	 */
	public boolean checkFirstRun() {
		boolean isFirstRun = this.prefs.getBoolean("FirstRun");
		this.prefs.putBoolean("FirstRun", true);
		this.prefs.flush();
		return !isFirstRun;
	}

	public void setScore(long score) {
		this.prefs.putLong("Score", score);
		this.prefs.flush();
	}

	public boolean isPlayerEnabled() {
		return this.prefs.getBoolean("PlayerEnabled");
	}

	public long getBestScore() {
		return this.prefs.getLong("BestScore");
	}

	public long getLastScore() {
		return this.prefs.getLong("LastScore");
	}

	public boolean isFadeAbsent() {
		return !this.prefs.getBoolean("fadePresent");
	}

	public long getDiamondAmount() {
		return this.prefs.getLong("DiamondAmount");
	}

	public int getLevel() {
		return this.prefs.getInteger("Level");
	}

	public long getScore() {
		return this.prefs.getLong("Score");
	}

	public String getStarGrid() {
		return this.prefs.getString("StarGrid");
	}

	public boolean isStarGridAlive() {
		return this.prefs.getBoolean("StarGridAlive");
	}
}
