package com.quaviro.xmtg;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.quaviro.xmtg.board.MainMenuScreen;

/**
 * The libGDX application: keeps the shared services in statics for every screen and actor, and
 * hands the lifecycle on to the ScreenManager.
 */
public class GameApp implements ApplicationListener {
	/**
	 * All of these are null until create runs.
	 */
	public static Application app;
	public static Files files;
	public static Graphics graphics;
	public static GL20 gl;
	public static Input input;
	public static AudioManager sound;
	public static GameAssets assets;
	public static Settings settings;
	public static ScreenManager screen;

	public static boolean isSet(Object object) {
		return object != null;
	}

	/**
	 * The back action: the current screen decides what it means on the next frame.
	 */
	public static void handleBack() {
		// GameApp.screen is only set in create, so a back press before it would throw.
		screen.requestReset();
	}

	@Override
	public void create() {
		app = Gdx.app;
		files = Gdx.files;
		graphics = Gdx.graphics;
		gl = Gdx.gl;
		input = Gdx.input;
		// Settings' constructor switches the sound on or off, so the player comes first.
		sound = new AudioManager();
		settings = Settings.create();
		// GameAssets reads GameApp.app and GameApp.files, so those are assigned above it.
		assets = new GameAssets();
		screen = ScreenManager.create();
		// This needs the screen manager, so it comes last.
		MainMenuScreen.showScreen();
	}

	@Override
	public void resize(int width, int height) {
		screen.resize(width, height);
	}

	@Override
	public void render() {
		screen.render();
	}

	@Override
	public void pause() {
		screen.pauseScreen();
	}

	@Override
	public void resume() {
		screen.resumeScreen();
	}

	@Override
	public void dispose() {
	}
}
