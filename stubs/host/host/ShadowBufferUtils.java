/*
 * Stand-in for the native half of libGDX's BufferUtils: direct buffers come from the JVM, and the
 * copies that the C code does with memcpy (source offset in elements, destination offset in bytes
 * from the start of the buffer) are done with Java buffer views.
 */
package host;

import com.badlogic.gdx.utils.BufferUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

@Implements(BufferUtils.class)
public class ShadowBufferUtils {
	@Implementation
	protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
		return ByteBuffer.allocateDirect(numBytes);
	}

	@Implementation
	protected static void freeMemory(ByteBuffer buffer) {
		// the garbage collector frees direct buffers
	}

	@Implementation
	protected static long getBufferAddress(Buffer buffer) {
		return System.identityHashCode(buffer);
	}

	@Implementation
	protected static void clear(ByteBuffer buffer, int numBytes) {
		for (int i = 0; i < numBytes; i++) {
			buffer.put(i, (byte) 0);
		}
	}

	@Implementation
	protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
		copyJni(src, offset, dst, 0, numFloats << 2);
	}

	@Implementation
	protected static void copyJni(byte[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		write(dst, dstOffset, bytes(numBytes).put(src, srcOffset, numBytes));
	}

	@Implementation
	protected static void copyJni(char[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer data = bytes(numBytes);
		data.asCharBuffer().put(src, srcOffset, numBytes >> 1);
		write(dst, dstOffset, data);
	}

	@Implementation
	protected static void copyJni(short[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer data = bytes(numBytes);
		data.asShortBuffer().put(src, srcOffset, numBytes >> 1);
		write(dst, dstOffset, data);
	}

	@Implementation
	protected static void copyJni(int[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer data = bytes(numBytes);
		data.asIntBuffer().put(src, srcOffset, numBytes >> 2);
		write(dst, dstOffset, data);
	}

	@Implementation
	protected static void copyJni(long[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer data = bytes(numBytes);
		data.asLongBuffer().put(src, srcOffset, numBytes >> 3);
		write(dst, dstOffset, data);
	}

	@Implementation
	protected static void copyJni(float[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer data = bytes(numBytes);
		data.asFloatBuffer().put(src, srcOffset, numBytes >> 2);
		write(dst, dstOffset, data);
	}

	@Implementation
	protected static void copyJni(double[] src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer data = bytes(numBytes);
		data.asDoubleBuffer().put(src, srcOffset, numBytes >> 3);
		write(dst, dstOffset, data);
	}

	@Implementation
	protected static void copyJni(Buffer src, int srcOffset, Buffer dst, int dstOffset, int numBytes) {
		ByteBuffer data = bytes(numBytes);
		ByteBuffer view = data.duplicate().order(ByteOrder.nativeOrder());
		if (src instanceof ByteBuffer) {
			ByteBuffer s = ((ByteBuffer) src).duplicate();
			s.clear();
			s.position(srcOffset).limit(srcOffset + numBytes);
			view.put(s);
		} else if (src instanceof FloatBuffer) {
			FloatBuffer s = ((FloatBuffer) src).duplicate();
			s.clear();
			s.position(srcOffset >> 2).limit((srcOffset + numBytes) >> 2);
			view.asFloatBuffer().put(s);
		} else if (src instanceof ShortBuffer) {
			ShortBuffer s = ((ShortBuffer) src).duplicate();
			s.clear();
			s.position(srcOffset >> 1).limit((srcOffset + numBytes) >> 1);
			view.asShortBuffer().put(s);
		} else {
			throw new UnsupportedOperationException("copy from " + src.getClass());
		}
		write(dst, dstOffset, data);
	}

	private static ByteBuffer bytes(int numBytes) {
		return ByteBuffer.allocate(numBytes).order(ByteOrder.nativeOrder());
	}

	/** Writes all of data into dst at a byte offset from the buffer's start. */
	private static void write(Buffer dst, int dstOffset, ByteBuffer data) {
		data.clear();
		if (dst instanceof ByteBuffer) {
			ByteBuffer d = ((ByteBuffer) dst).duplicate();
			d.clear();
			d.position(dstOffset);
			d.put(data);
		} else if (dst instanceof FloatBuffer) {
			FloatBuffer d = ((FloatBuffer) dst).duplicate();
			d.clear();
			d.position(dstOffset >> 2);
			d.put(data.asFloatBuffer());
		} else if (dst instanceof ShortBuffer) {
			ShortBuffer d = ((ShortBuffer) dst).duplicate();
			d.clear();
			d.position(dstOffset >> 1);
			d.put(data.asShortBuffer());
		} else if (dst instanceof IntBuffer) {
			IntBuffer d = ((IntBuffer) dst).duplicate();
			d.clear();
			d.position(dstOffset >> 2);
			d.put(data.asIntBuffer());
		} else if (dst instanceof CharBuffer) {
			CharBuffer d = ((CharBuffer) dst).duplicate();
			d.clear();
			d.position(dstOffset >> 1);
			d.put(data.asCharBuffer());
		} else if (dst instanceof LongBuffer) {
			LongBuffer d = ((LongBuffer) dst).duplicate();
			d.clear();
			d.position(dstOffset >> 3);
			d.put(data.asLongBuffer());
		} else if (dst instanceof DoubleBuffer) {
			DoubleBuffer d = ((DoubleBuffer) dst).duplicate();
			d.clear();
			d.position(dstOffset >> 3);
			d.put(data.asDoubleBuffer());
		} else {
			throw new UnsupportedOperationException("copy to " + dst.getClass());
		}
	}
}
