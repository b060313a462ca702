/*
 * record stores one angle-axis rotation per frame timestamp. update, called when a frame is drawn,
 * polls that frame's rotation, builds its matrix and multiplies the recenter matrix in on the
 * left. The recenter matrix is derived only once, from the first rotation polled after
 * construction or reset, so later frames are measured against the starting heading.
 */
package unnamed;

import android.opengl.Matrix;

import com.google.android.exoplayer2.util.TimedValueQueue;

/**
 * Camera rotations of a spherical video by time: each an angle-axis vector, turned into a rotation matrix when
 * its frame is drawn. The first matrix also fixes a base that takes out the starting yaw.
 */
public final class MatrixHelper {
    private final float[] recenterMatrix = new float[16];
    private final float[] rotationMatrix = new float[16];
    private final TimedValueQueue<float[]> rotations = new TimedValueQueue<>();
    private boolean recenterMatrixComputed;

    /** Keeps the angle-axis rotation of the frame at {@code timeUs}. */
    public void record(long timeUs, float[] angleAxis) {
        rotations.add(timeUs, angleAxis);
    }

    /** Drops the kept rotations and the base. */
    public void reset() {
        rotations.clear();
        recenterMatrixComputed = false;
    }

    /**
     * Writes the rotation matrix of the latest rotation at or before {@code timeUs} into {@code matrix}.
     *
     * @return Whether there was such a rotation.
     */
    public boolean update(float[] matrix, long timeUs) {
        // pollFloor returns the newest rotation at or before timeUs and removes it together with
        // all older ones, so each rotation is used at most once.
        float[] angleAxis = rotations.pollFloor(timeUs);
        if (angleAxis == null) {
            return false;
        }
        float x = angleAxis[0];
        float y = angleAxis[1];
        float z = angleAxis[2];
        // The vector's length is the angle in radians and its direction is the axis: (0, π/2, 0)
        // gives a 90° turn about y with unit axis (0, 1, 0).
        float angleRad = Matrix.length(x, y, z);
        if (angleRad != 0) {
            Matrix.setRotateM(rotationMatrix, 0, (float) Math.toDegrees(angleRad), x / angleRad, y / angleRad, z / angleRad);
        } else {
            Matrix.setIdentityM(rotationMatrix, 0);
        }
        if (!recenterMatrixComputed) {
            computeBaseMatrix(recenterMatrix, rotationMatrix);
            recenterMatrixComputed = true;
        }
        // Recenter on the left, so the starting yaw is removed after the frame's own rotation is
        // applied.
        Matrix.multiplyMM(matrix, 0, recenterMatrix, 0, rotationMatrix, 0);
        return true;
    }

    /** Writes into {@code baseMatrix} the rotation about the vertical axis that undoes the yaw of {@code rotationMatrix}. */
    public static void computeBaseMatrix(float[] baseMatrix, float[] rotationMatrix) {
        Matrix.setIdentityM(baseMatrix, 0);
        // In column-major order, elements 8 and 10 are the x and z of the rotated z axis, and
        // their horizontal direction gives the yaw. For a 90° turn about y they are 1 and 0, so
        // the base becomes a -90° turn about y and base times rotation is the identity.
        float norm = (float) Math.sqrt(rotationMatrix[10] * rotationMatrix[10] + rotationMatrix[8] * rotationMatrix[8]);
        // If the rotated z axis points straight up or down, there is no yaw to remove and the base
        // stays the identity.
        if (norm == 0) {
            return;
        }
        baseMatrix[0] = rotationMatrix[10] / norm;
        baseMatrix[2] = rotationMatrix[8] / norm;
        baseMatrix[8] = -rotationMatrix[8] / norm;
        baseMatrix[10] = rotationMatrix[10] / norm;
    }
}
