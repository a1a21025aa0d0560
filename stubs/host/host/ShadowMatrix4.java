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

	@Implementation
	protected static void mulVec(float[] mat, float[] vec) {
		transform(mat, vec, 0, 1, 0, true, false);
	}

	@Implementation
	protected static void mulVec(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
		transform(mat, vecs, offset, numVecs, stride, true, false);
	}

	@Implementation
	protected static void prj(float[] mat, float[] vec) {
		transform(mat, vec, 0, 1, 0, true, true);
	}

	@Implementation
	protected static void prj(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
		transform(mat, vecs, offset, numVecs, stride, true, true);
	}

	@Implementation
	protected static void rot(float[] mat, float[] vec) {
		transform(mat, vec, 0, 1, 0, false, false);
	}

	@Implementation
	protected static void rot(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
		transform(mat, vecs, offset, numVecs, stride, false, false);
	}

	/** Gauss-Jordan elimination with partial pivoting; leaves the values unchanged when singular. */
	@Implementation
	protected static boolean inv(float[] values) {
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

	@Implementation
	protected static float det(float[] values) {
		double[][] a = new double[4][4];
		for (int r = 0; r < 4; r++) {
			for (int c = 0; c < 4; c++) {
				a[r][c] = values[c * 4 + r];
			}
		}
		double det = 1;
		for (int col = 0; col < 4; col++) {
			int pivot = col;
			for (int r = col + 1; r < 4; r++) {
				if (Math.abs(a[r][col]) > Math.abs(a[pivot][col])) {
					pivot = r;
				}
			}
			if (a[pivot][col] == 0) {
				return 0;
			}
			if (pivot != col) {
				double[] swap = a[col];
				a[col] = a[pivot];
				a[pivot] = swap;
				det = -det;
			}
			det *= a[col][col];
			for (int r = col + 1; r < 4; r++) {
				double factor = a[r][col] / a[col][col];
				for (int c = col; c < 4; c++) {
					a[r][c] -= factor * a[col][c];
				}
			}
		}
		return (float) det;
	}

	/**
	 * Multiplies each vector (x, y, z, 1), stride floats apart from offset, with or without the
	 * translation, optionally dividing by w.
	 */
	private static void transform(float[] m, float[] v, int offset, int count, int stride, boolean translate,
			boolean project) {
		float t = translate ? 1 : 0;
		for (int n = 0; n < count; n++) {
			int i = offset + n * stride;
			float x = v[i], y = v[i + 1], z = v[i + 2];
			float w = project ? x * m[3] + y * m[7] + z * m[11] + m[15] : 1;
			v[i] = (x * m[0] + y * m[4] + z * m[8] + t * m[12]) / w;
			v[i + 1] = (x * m[1] + y * m[5] + z * m[9] + t * m[13]) / w;
			v[i + 2] = (x * m[2] + y * m[6] + z * m[10] + t * m[14]) / w;
		}
	}
}
