/*
 * Stand-in for the EGL and GL thread side of libGDX's AndroidGraphics under Robolectric. EGL
 * (javax.microedition.khronos.egl) is loaded outside Robolectric's sandbox and cannot be shadowed,
 * and no GL thread ever runs, so: the GL 2.0 check answers yes; onSurfaceCreated does the
 * original's work less its EGL calls; pause() only raises its flag, which the next onDrawFrame,
 * called by the test as the GL thread would, acts on. Frame times come from Robolectric's clock, as
 * the instrumented class's own System.nanoTime calls do.
 */
package host;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplicationBase;
import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Cubemap;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.WindowedMean;

import android.view.Display;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.util.ReflectionHelpers;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@RealObject
	private AndroidGraphics realGraphics;

	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	protected void onSurfaceCreated(GL10 gl, EGLConfig config) {
		AndroidApplicationBase app = ReflectionHelpers.getField(realGraphics, "app");
		if (ReflectionHelpers.getField(realGraphics, "gl20") == null) {
			AndroidGL20 gl20 = new AndroidGL20();
			ReflectionHelpers.setField(realGraphics, "gl20", gl20);
			Gdx.gl = gl20;
			Gdx.gl20 = gl20;
		}
		ReflectionHelpers.callInstanceMethod(realGraphics, "updatePpi");
		Mesh.invalidateAllMeshes(app);
		Texture.invalidateAllTextures(app);
		Cubemap.invalidateAllCubemaps(app);
		ShaderProgram.invalidateAllShaderPrograms(app);
		FrameBuffer.invalidateAllFrameBuffers(app);
		Display display = app.getWindowManager().getDefaultDisplay();
		ReflectionHelpers.setField(realGraphics, "width", display.getWidth());
		ReflectionHelpers.setField(realGraphics, "height", display.getHeight());
		ReflectionHelpers.setField(realGraphics, "mean", new WindowedMean(5));
		ReflectionHelpers.setField(realGraphics, "lastFrameTime", ShadowSystem.nanoTime());
		gl.glViewport(0, 0, display.getWidth(), display.getHeight());
	}

	@Implementation
	protected void pause() {
		synchronized (ReflectionHelpers.getField(realGraphics, "synch")) {
			if ((Boolean) ReflectionHelpers.getField(realGraphics, "running")) {
				ReflectionHelpers.setField(realGraphics, "running", false);
				ReflectionHelpers.setField(realGraphics, "pause", true);
			}
		}
	}
}
