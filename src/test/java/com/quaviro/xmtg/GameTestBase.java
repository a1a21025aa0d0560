package com.quaviro.xmtg;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.mellario.pay.sdk.SkyPayServer;
import com.quaviro.xmtg.board.GameScreen;
import com.quaviro.xmtg.board.MainMenuScreen;

import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as Android would: the launcher activity under Robolectric, then frames through
 * libGDX's renderer callbacks with time passing, and taps through Gdx.input's processor.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	/**
	 * At this rate run(3) draws about 90 frames.
	 */
	protected static final float FRAME = 1 / 30f;
	protected ActivityController<AndroidLauncher> controller;
	protected AndroidLauncher launcher;
	private AndroidGraphics graphics;
	/**
	 * Every GL call returns null, so nothing is drawn, yet libGDX's renderer callbacks still run.
	 */
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
			(proxy, method, args) -> null);

	@Before
	public void launch() {
		// The game's screens and players are static and outlive a test in Robolectric's sandbox.
		MainMenuScreen.release();
		GameScreen.reset();
		// Each test starts with the music flag off and no payment marked paid, so purchases fail
		// unless a test sets it.
		Settings.setMusicOn(false);
		SkyPayServer.setPaidForTest(false);
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		launcher = controller.get();
		graphics = (AndroidGraphics) Gdx.graphics;
		// The surface is created and sized 480 by 800 before any frame, so the stage has a
		// viewport.
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, 480, 800);
		// This lets the main menu finish appearing before a test acts.
		run(0.2f);
	}

	/** Runs frames for the given game time, letting the UI thread's queued work run between them. */
	protected void run(float seconds) {
		// run(FRAME) draws exactly one frame: t goes 0, then FRAME, which ends the loop.
		for (float t = 0; t < seconds; t += FRAME) {
			// This advances the main looper by 33 ms (1/30 s truncated), so work the game posted
			// with runOnUiThread runs between frames.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (FRAME * 1000)));
			graphics.onDrawFrame(gl);
		}
		// This drains what the last frame posted, so toasts and view changes are visible to the
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Android's back key, pressed and released, then a frame. */
	protected void pressBack() {
		// An activity calls onBackPressed on the key's release, so both events are sent.
		launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(FRAME);
	}

	protected Stage stage() {
		// This assumes the current screen made its stage the input processor.
		return (Stage) Gdx.input.getInputProcessor();
	}

	/** Touches the middle of an actor on screen, then lets a frame run. */
	protected void tap(Actor actor) {
		Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		// The stage point becomes screen coordinates, which touchDown expects. The y axis flips
		// here.
		stage().stageToScreenCoordinates(point);
		stage().touchDown((int) point.x, (int) point.y, 0, 0);
		stage().touchUp((int) point.x, (int) point.y, 0, 0);
		run(FRAME);
	}
}
