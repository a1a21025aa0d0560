/*
 * Stand-in for libGDX's native library loader under Robolectric: no .so is loaded on any machine
 * (libGDX 1.5.5 ships none for Linux on Arm); the shadows beside this one do the native work.
 */
package host;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GdxNativesLoader.class)
public class ShadowGdxNativesLoader {
	@Implementation
	protected static void load() {
	}
}
