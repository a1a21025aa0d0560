/*
 * Stand-in for the native half of libGDX's Matrix4: the same arithmetic in plain Java. Matrices
 * are 4x4, column major (element row r, column c at index c * 4 + r).
 */
package host;

import com.badlogic.gdx.math.Matrix4;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Matrix4.class)
public class ShadowMatrix4 {
	@Implementation
	protected static void mul(float[] mata, float[] matb) {
		float[] result = new float[16];
		for (int r = 0; r < 4; r++) {
			for (int c = 0; c < 4; c++) {
				float sum = 0;
				for (int k = 0; k < 4; k++) {
					sum += mata[k * 4 + r] * matb[c * 4 + k];
				}
				result[c * 4 + r] = sum;
			}
		}
		System.arraycopy(result, 0, mata, 0, 16);
	}

	/** Multiplies each vector (x, y, z, 1), stride floats apart from offset, and divides by w. */
	@Implementation
	protected static void prj(float[] m, float[] v, int offset, int numVecs, int stride) {
		for (int n = 0; n < numVecs; n++) {
			int i = offset + n * stride;
			float x = v[i], y = v[i + 1], z = v[i + 2];
			float w = x * m[3] + y * m[7] + z * m[11] + m[15];
			v[i] = (x * m[0] + y * m[4] + z * m[8] + m[12]) / w;
			v[i + 1] = (x * m[1] + y * m[5] + z * m[9] + m[13]) / w;
			v[i + 2] = (x * m[2] + y * m[6] + z * m[10] + m[14]) / w;
		}
	}

	/** Gauss-Jordan elimination with partial pivoting; leaves the values unchanged when singular. */
	@Implementation
	protected static boolean inv(float[] values) {
		// Works in doubles, so results can differ in the last bits from the native float code.
		double[][] a = new double[4][8];
		for (int r = 0; r < 4; r++) {
			for (int c = 0; c < 4; c++) {
				a[r][c] = values[c * 4 + r];
			}
			a[r][4 + r] = 1;
		}
		for (int col = 0; col < 4; col++) {
			int pivot = col;
			for (int r = col + 1; r < 4; r++) {
				if (Math.abs(a[r][col]) > Math.abs(a[pivot][col])) {
					pivot = r;
				}
			}
			if (a[pivot][col] == 0) {
				return false;
			}
			double[] swap = a[col];
			a[col] = a[pivot];
			a[pivot] = swap;
			double scale = a[col][col];
			for (int c = 0; c < 8; c++) {
				a[col][c] /= scale;
			}
			for (int r = 0; r < 4; r++) {
				if (r != col && a[r][col] != 0) {
					double factor = a[r][col];
					for (int c = 0; c < 8; c++) {
						a[r][c] -= factor * a[col][c];
					}
				}
			}
		}
		for (int r = 0; r < 4; r++) {
			for (int c = 0; c < 4; c++) {
				values[c * 4 + r] = (float) a[r][4 + c];
			}
		}
		return true;
	}
}
