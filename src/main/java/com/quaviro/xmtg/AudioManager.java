package com.quaviro.xmtg;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Plays the game's sounds and its one music track while enabled. The state is static, so
 * GameApp.sound.x and AudioManager.x act on the same player.
 */
public class AudioManager {
	private static boolean enabled = true;
	private static Music music;

	/**
	 * This only gates later calls. It does not stop music that is already playing.
	 */
	public static void setEnabled(boolean on) {
		enabled = on;
	}

	public static void play(Sound sound) {
		if (enabled) {
			sound.play();
		}
	}

	public static void playSound(Sound sound) {
		play(sound);
	}

	/**
	 * The track becomes the current music and loops until stopped or paused.
	 */
	public static void play(Music track) {
		// While disabled, the call is dropped and the track is not stored, so resume() can only
		// replay an earlier track.
		if (enabled) {
			music = track;
			music.setLooping(true);
			music.play();
		}
	}

	public static void pause() {
		if (music != null) {
			music.pause();
		}
	}

	public static void resume() {
		// Pause and stop work even when disabled. Resume is refused then, so muted music stays
		// silent.
		if (enabled && music != null) {
			music.play();
		}
	}

	public static void stop() {
		if (music != null) {
			music.stop();
		}
	}
}
