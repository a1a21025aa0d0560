/*
 * Stand-in for the GPU behind libGDX's AndroidGL20 under Robolectric, which has no GL: being
 * shadowed, the class is instrumented and its other natives draw nothing. Shaders and programs get
 * ids and report that they compiled and linked, with no active attributes or uniforms; textures
 * get ids.
 */
package host;

import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.graphics.GL20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.IntBuffer;

@Implements(AndroidGL20.class)
public class ShadowAndroidGL20 {
	private static int nextId = 1;

	@Implementation
	protected int glCreateShader(int type) {
		return nextId++;
	}

	@Implementation
	protected int glCreateProgram() {
		return nextId++;
	}

	@Implementation
	protected int glGenTexture() {
		return nextId++;
	}

	@Implementation
	protected void glGetShaderiv(int shader, int pname, IntBuffer params) {
		// Every query other than compile status answers 0 here, unlike a real GL.
		params.put(params.position(), pname == GL20.GL_COMPILE_STATUS ? 1 : 0);
	}

	@Implementation
	protected void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(params.position(), pname == GL20.GL_LINK_STATUS ? 1 : 0);
	}
}
