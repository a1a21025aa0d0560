/*
 * Stand-in for the native half of libGDX's Gdx2DPixmap: images are decoded with javax.imageio
 * into direct RGBA8888 buffers.
 */
package host;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

@Implements(Gdx2DPixmap.class)
public class ShadowGdx2DPixmap {
	private static final AtomicLong nextAddress = new AtomicLong(1);
	private static String failureReason = "";

	@Implementation
	protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len) {
		BufferedImage image;
		try {
			image = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
		} catch (IOException e) {
			image = null;
		}
		if (image == null) {
			failureReason = "not an image that javax.imageio can decode";
			return null;
		}
		int width = image.getWidth();
		int height = image.getHeight();
		ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int argb = image.getRGB(x, y);
				pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
			}
		}
		pixels.flip();
		nativeData[0] = nextAddress.getAndIncrement();
		nativeData[1] = width;
		nativeData[2] = height;
		// Always RGBA8888; the native loader keeps the file's channel count, such as RGB888.
		nativeData[3] = Gdx2DPixmap.GDX2D_FORMAT_RGBA8888;
		return pixels;
	}

	@Implementation
	protected static void free(long pixmap) {
		// the garbage collector frees the buffer
	}

	@Implementation
	protected static void setBlend(int blend) {
	}

	@Implementation
	protected static void setScale(int scale) {
	}

	@Implementation
	protected static String getFailureReason() {
		return failureReason;
	}
}
