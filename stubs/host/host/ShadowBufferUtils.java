/*
 * Stand-in for the native half of libGDX's BufferUtils: direct buffers come from the JVM, and the
 * float copies that the C code does with memcpy (source offset in elements, destination offset in
 * bytes from the start of the buffer) are done with Java buffer views.
 */
package host;

import com.badlogic.gdx.utils.BufferUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@Implements(BufferUtils.class)
public class ShadowBufferUtils {
	@Implementation
	protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
		return ByteBuffer.allocateDirect(numBytes);
	}

	@Implementation
	protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
		copyJni(src, offset, dst, 0, numFloats << 2);
	}

	@Implementation
	protected static void copyJni(float[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		// Only ByteBuffers work here; the native copy takes any direct buffer.
		ByteBuffer bytes = ((ByteBuffer) dst).duplicate().order(ByteOrder.nativeOrder());
		bytes.clear();
		bytes.position(dstOffset);
		bytes.asFloatBuffer().put(src, srcOffset, numBytes >> 2);
	}
}
