/*
 * Holds a scene2d Stage on a stretched 480×800 viewport, so actors work in those virtual
 * coordinates at any window size; screens add actors to it and may override the reset hook.
 */
package com.quaviro.xmtg;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class BaseScreen extends ScreenAdapter {
	private Stage stage = new Stage(new ScalingViewport(Scaling.stretch, 480, 800, new OrthographicCamera()));

	public BaseScreen() {
	}

	public Stage getStage() {
		return stage;
	}

	public void addActor(Actor actor) {
		stage.addActor(actor);
	}

	public void onReset() {
		// does nothing by default
	}
}
