/*
 * Turns rotation-vector sensor values into a 4x4 orientation matrix for the current display, plus
 * a roll angle, and passes both to every registered callback. For each event, onSensorChanged
 * builds the matrix and remaps it for display rotation. It then reads roll, rotates the matrix 90
 * degrees about X, and multiplies it by a base matrix captured from the first event. Callbacks
 * receive the tracker's own rotationMatrix array, which the next event overwrites.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

import androidx.annotation.BinderThread;

public final class DeviceOrientationTracker implements SensorEventListener {
    private final Display display;
    /**
     * Fixed at construction from the varargs; with an empty array, events are still processed but
     * no one is notified.
     */
    private final OrientationCallback[] listeners;
    /**
     * False until the first event fills baseMatrix; it is never reset, so every later event reuses
     * that first base.
     */
    private boolean matrixInitialized;
    /**
     * Reused for each event and handed straight to listeners, so a listener that keeps the values
     * must copy them.
     */
    private final float[] rotationMatrix = new float[16];
    /**
     * Scratch space shared by adjustForRotation, computeRoll and applyBaseCorrection; each one
     * overwrites it before reading it.
     */
    private final float[] tempMatrix = new float[16];
    private final float[] baseMatrix = new float[16];
    /**
     * Holds azimuth, pitch and roll from SensorManager.getOrientation; only index 2 is used.
     */
    private final float[] orientationAngles = new float[3];

    public interface OrientationCallback {
        void onOrientationChanged(float[] orientation, float roll);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public DeviceOrientationTracker(Display display, OrientationCallback... listeners) {
        this.display = display;
        this.listeners = listeners;
    }

    @Override
    @BinderThread
    public void onSensorChanged(SensorEvent event) {
        float[] matrix = this.rotationMatrix;
        SensorManager.getRotationMatrixFromVector(matrix, event.values);
        // Display rotation is read on every event, so a screen rotation takes effect with the next
        // sample.
        adjustForRotation(matrix, this.display.getRotation());
        // Roll is taken before the axis and base corrections, so it reflects only the
        // display-adjusted matrix.
        float roll = computeRoll(matrix);
        applyAxisCorrection(matrix);
        applyBaseCorrection(matrix);
        notifyListeners(matrix, roll);
    }

    private void notifyListeners(float[] orientation, float roll) {
        for (OrientationCallback callback : this.listeners) {
            callback.onOrientationChanged(orientation, roll);
        }
    }

    // Remaps the matrix axes to match the current display rotation
    private void adjustForRotation(float[] orientation, int deviceRotation) {
        // These are SensorManager axis constants: 1, 2 and 3 are X, Y and Z, and 128 added means
        // the negated axis. For example, rotation 1 (90 degrees) remaps to (Y, -X).
        int axisX;
        int axisY;
        // Rotation 0 needs no remap, so the matrix stays as built.
        if (deviceRotation == 0) {
            return;
        }
        switch (deviceRotation) {
            case 1:
                axisX = 2;
                axisY = 129;
                break;
            case 2:
                axisX = 129;
                axisY = 130;
                break;
            case 3:
                axisX = 130;
                axisY = 1;
                break;
            // Display.getRotation only reports 0 to 3, so any other value is treated as
            // impossible.
            default:
                throw new IllegalStateException();
        }
        float[] tempMatrix = this.tempMatrix;
        // remapCoordinateSystem cannot use the same array for input and output, so the matrix is
        // copied to tempMatrix and remapped back into orientation.
        System.arraycopy(orientation, 0, tempMatrix, 0, tempMatrix.length);
        SensorManager.remapCoordinateSystem(this.tempMatrix, axisX, axisY, orientation);
    }

    private float computeRoll(float[] orientation) {
        // Remaps with (X, -Z) into tempMatrix, leaving the input untouched, and returns the third
        // getOrientation angle, which is in radians.
        SensorManager.remapCoordinateSystem(orientation, 1, 131, this.tempMatrix);
        SensorManager.getOrientation(this.tempMatrix, this.orientationAngles);
        return this.orientationAngles[2];
    }

    private static void applyAxisCorrection(float[] orientation) {
        // Rotates in place, 90 degrees about the X axis.
        Matrix.rotateM(orientation, 0, 90.0f, 1.0f, 0.0f, 0.0f);
    }

    private void applyBaseCorrection(float[] orientation) {
        if (!this.matrixInitialized) {
            float[] baseMatrix = this.baseMatrix;
            MatrixHelper.computeBaseMatrix(baseMatrix, orientation);
            this.matrixInitialized = true;
        }
        float[] tempMatrix = this.tempMatrix;
        System.arraycopy(orientation, 0, tempMatrix, 0, tempMatrix.length);
        // The copy is needed because multiplyMM is undefined when the output overlaps an input;
        // the result is the current matrix times the base.
        Matrix.multiplyMM(orientation, 0, this.tempMatrix, 0, this.baseMatrix, 0);
    }
}
