package unnamed;

import android.opengl.Matrix;

import com.google.android.exoplayer2.util.GlUtil;

/** Provides view matrices from queued orientation readings. */
public final class OrientationMatrixProvider {

  public final float[] viewMatrix;
  public final float[] rotationMatrix;
  /**
   * Readings are keyed by their timestamp in nanoseconds, as given to addOrientation().
   */
  public final hn0<float[]> orientationQueue;
  /**
   * False until the first matrix is computed after construction or reset().
   */
  public boolean initialized;

  /** Creates a new view matrix provider */
  public OrientationMatrixProvider() {
    viewMatrix = new float[16];
    rotationMatrix = new float[16];
    orientationQueue = new hn0<>();
  }

  /**
   * Clears the queued orientations; the next computed view matrix takes a new yaw reference.
   */
  public void reset() {
    orientationQueue.c();
    initialized = false;
  }

  /** Queues an orientation reading for the given timestamp. */
  public void addOrientation(long timestampNs, float[] orientation) {
    orientationQueue.a(timestampNs, orientation);
  }

  /**
   * Computes the view matrix for {@code timecount} from the queued orientation readings.
   *
   * @param output Receives the view matrix.
   * @param timecount The timestamp.
   * @return True on success, false if no orientation is available.
   */
  public boolean computeMatrixAt(float[] output, long timecount) {
    float[] axisRotation = orientationQueue.j( timecount);
    if (axisRotation == null) {
      return false;
    }
    setRotationFromAxis(rotationMatrix, axisRotation);
    // The yaw of the first reading is stored in viewMatrix once. It is applied to every later
    // rotation until reset().
    if (!initialized) {
      computeYawRotation(viewMatrix, rotationMatrix);
      initialized = true;
    }
    // Sets output to viewMatrix times rotationMatrix. output needs at least 16 floats.
    Matrix.multiplyMM(output, 0, viewMatrix, 0, rotationMatrix, 0);
    return true;
  }

  /**
   * Stores in {@code outputMatrix} a rotation about the y axis derived from the heading of
   * {@code inputMatrix}.
   *
   * @param outputMatrix A 4x4 matrix.
   * @param inputMatrix A 4x4 rotation matrix.
   */
  public static void computeYawRotation(float[] outputMatrix, float[] inputMatrix) {
    GlUtil.j(outputMatrix);
    // heading is the length of the pair (m[10], m[8]). Dividing by it gives the cosine and sine of
    // the yaw. For example, 3 and 4 give a heading of 5, so the entries become 0.6 and 0.8.
    float heading = (float) Math.sqrt(inputMatrix[10] * inputMatrix[10] + inputMatrix[8] * inputMatrix[8]);
    outputMatrix[0] = inputMatrix[10] / heading;
    outputMatrix[2] = inputMatrix[8] / heading;
    outputMatrix[8] = -inputMatrix[8] / heading;
    outputMatrix[10] = inputMatrix[10] / heading;
  }

  /**
   * Converts a rotation vector into a rotation matrix stored in {@code outputMatrix}; the y and z
   * components are negated. A zero vector gives the identity matrix.
   *
   * @param outputMatrix A 4x4 matrix.
   * @param rotationAxis A rotation vector.
   */
  public static void setRotationFromAxis(float[] outputMatrix, float[] rotationAxis) {
    float x = rotationAxis[0];
    float y = -rotationAxis[1];
    float z = -rotationAxis[2];
    // The vector's length is the angle in radians, which setRotateM expects in degrees. For
    // example, (0, 0, π/2) becomes 90 degrees about the axis (0, 0, -1).
    float rotateRadiansDegress = Matrix.length(x, y, z);
    // The zero check keeps the axis normalization from dividing by zero.
    if (rotateRadiansDegress != 0) {
      Matrix.setRotateM(
              outputMatrix,
              /* rmOffset= */ 0,
              (float) Math.toDegrees(rotateRadiansDegress),
              x / rotateRadiansDegress,
              y / rotateRadiansDegress,
              z / rotateRadiansDegress);
    } else {
      GlUtil.j(outputMatrix);
    }
  }
}
