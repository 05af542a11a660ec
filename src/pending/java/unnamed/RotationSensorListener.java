/*
 * Turns rotation-vector sensor events into a 4x4 orientation matrix and a roll angle for
 * OrientationListener callbacks. onSensorChanged runs a fixed sequence: build the matrix, remap it
 * for display rotation, read roll, rotate 90 degrees about X, apply a correction captured on the
 * first event, then notify listeners. remappedMatrix is a scratch buffer shared by several of
 * these steps. Listeners receive the same rotationMatrix array on every event.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;
import android.view.Surface;

import androidx.annotation.BinderThread;

public final class RotationSensorListener implements SensorEventListener {

    /**
     * Sized at 16 floats so that getRotationMatrixFromVector fills a 4x4 matrix usable with
     * android.opengl.Matrix.
     */
    public final float[] rotationMatrix = new float[16];
    public final float[] remappedMatrix = new float[16];
    public final float[] correctionMatrix = new float[16];
    public final float[] orientation = new float[3];

    public final Display display;
    public final OrientationListener[] listeners;
    /**
     * Set by the first applyCorrection call, after which the same correctionMatrix is reused for
     * every later event.
     */
    public boolean initialized;

    public RotationSensorListener(Display display, OrientationListener... listeners) {
        this.display = display;
        this.listeners = listeners;
    }

    public static void rotateMatrixBy90(float[] matrix) {
        Matrix.rotateM(matrix, 0, 90, 1f, 0f, 0f);
    }

    public final float getRoll(float[] matrix) {
        // Remaps into the scratch buffer so the caller's matrix stays unchanged; orientation[2] is
        // the roll reported by getOrientation.
        SensorManager.remapCoordinateSystem(matrix, SensorManager.AXIS_X, SensorManager.AXIS_MINUS_Z, remappedMatrix);
        SensorManager.getOrientation(remappedMatrix, orientation);
        float roll = orientation[2];
        return roll;
    }

    public final void notifyListeners(float[] matrix, float roll) {

        for (OrientationListener listener : listeners)
            listener.onMatrixChanged(matrix, roll);

    }

    public final void applyCorrection(float[] matrix) {

        if (!initialized) {
            OrientationMatrixProvider.computeYawRotation(correctionMatrix, matrix);
            initialized = true;
        }

        // multiplyMM gives undefined results when its output overlaps an input, so the current
        // matrix is copied out first and the product is written back.
        System.arraycopy(matrix, 0, remappedMatrix, 0, remappedMatrix.length);
        Matrix.multiplyMM(matrix, 0, remappedMatrix, 0, correctionMatrix, 0);

    }

    public final void remapForRotation(float[] matrix, int rotation) {

        int X;
        int Y;

        switch (rotation) {

            // ROTATION_0 needs no remap, and any value other than the four Surface constants
            // throws IllegalStateException.
            case Surface.ROTATION_0:
                return;

            case Surface.ROTATION_90:
                X = SensorManager.AXIS_Y;
                Y = SensorManager.AXIS_MINUS_X;
                break;

            case Surface.ROTATION_180:
                X = SensorManager.AXIS_MINUS_X;
                Y = SensorManager.AXIS_MINUS_Y;
                break;

            case Surface.ROTATION_270:
                X = SensorManager.AXIS_MINUS_Y;
                Y = SensorManager.AXIS_X;
                break;

            default:
                throw new IllegalStateException();
        }

        // remapCoordinateSystem requires distinct input and output arrays, hence the copy into the
        // scratch buffer first.
        System.arraycopy(matrix, 0, remappedMatrix, 0, remappedMatrix.length);
        SensorManager.remapCoordinateSystem(remappedMatrix, X, Y, matrix);

    }

    @BinderThread
    @Override
    public void onSensorChanged(SensorEvent event) {

        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        remapForRotation(rotationMatrix, display.getRotation());
        // Roll is read before the 90-degree rotation and the correction, so it reflects only the
        // display remap.
        float roll = getRoll(rotationMatrix);
        rotateMatrixBy90(rotationMatrix);
        applyCorrection(rotationMatrix);
        notifyListeners(rotationMatrix, roll);

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // ignore
    }

    public interface OrientationListener {
        void onMatrixChanged(float[] matrix, float roll);
    }
}
