/*
 * Owns the one active BaseScreen and forwards lifecycle calls to it, skipping each call when no
 * screen is set. Switching screens hides the old one and unhooks input before it shows, sizes and
 * hooks input to the new stage. Each render clears to black, acts the stage unless paused, draws
 * it, runs the screen's own render and then any reset requested since the last frame.
 */
package com.quaviro.xmtg;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

public class ScreenManager {
	private BaseScreen screen;
	private boolean paused;
	private boolean resetPending;

	private ScreenManager() {
	}

	public static ScreenManager create() {
		return new ScreenManager();
	}

	public void resize(int width, int height) {
		if (GameApp.isSet(screen)) {
			screen.resize(width, height);
		}
	}

	public void setScreen(BaseScreen newScreen) {
		if (GameApp.isSet(screen)) {
			screen.hide();
			// The processor is cleared first so the hidden screen's stage gets no input, even when
			// newScreen is null.
			GameApp.input.setInputProcessor(null);
		}
		this.screen = newScreen;
		if (GameApp.isSet(screen)) {
			this.paused = false;
			this.screen.show();
			this.screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			GameApp.input.setInputProcessor(this.screen.getStage());
		}
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public void render() {
		GameApp.gl.glClearColor(0, 0, 0, 0);
		GameApp.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (GameApp.isSet(screen)) {
			if (!this.paused) {
				this.screen.getStage().act(Gdx.graphics.getDeltaTime());
			}
			this.screen.getStage().draw();
			this.screen.render(Gdx.graphics.getDeltaTime());
		}
		// Runs after drawing, so a reset requested during this frame's act is handled at the end
		// of the same frame; with no screen set the request is dropped.
		if (resetPending) {
			if (GameApp.isSet(screen)) {
				screen.onReset();
			}
			resetPending = false;
		}
	}

	public void pauseScreen() {
		if (GameApp.isSet(screen)) {
			screen.pause();
		}
	}

	public void resumeScreen() {
		if (GameApp.isSet(screen)) {
			screen.resume();
		}
	}

	public void requestReset() {
		resetPending = true;
	}
}
