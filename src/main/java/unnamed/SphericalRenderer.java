/*
 * Renders video frames onto a spherical projection through OpenGL. Video frame callbacks queue
 * each frame's presentation time, and a parsed projection whenever the projection data or stereo
 * mode changes, both keyed by release time. Camera motion callbacks feed an orientation tracker.
 * On the GL thread, createSurfaceTexture must run first to set up the drawer and the external
 * texture whose new-frame signal draw consumes. draw then latches the frame, updates the rotation
 * and projection for its timestamp, and draws with the view-projection matrix multiplied by that
 * rotation.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.opengl.Matrix;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.GlUtil;
import com.google.android.exoplayer2.util.TimedValueQueue;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.google.android.exoplayer2.video.spherical.CameraMotionListener;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handles rendering of spherical scenes.
 */
public final class SphericalRenderer
        implements VideoFrameMetadataListener, CameraMotionListener {

    /**
     * Set by the SurfaceTexture listener and cleared by draw, so each new frame is latched once.
     */
    private final AtomicBoolean frameAvailable = new AtomicBoolean();
    /**
     * Starts true so the first latched frame begins from the identity rotation;
     * onCameraMotionReset sets it again.
     */
    private final AtomicBoolean resetMatrix = new AtomicBoolean(true);
    private final ProjectionDrawer projectionDrawer = new ProjectionDrawer();

    private final MatrixHelper orientationTracker = new MatrixHelper();

    /**
     * Maps release time in nanoseconds to presentation time in microseconds.
     */
    private final TimedValueQueue<Long> timestampQueue = new TimedValueQueue<>();
    private final TimedValueQueue<Projection> projectionQueue = new TimedValueQueue<>();

    private SurfaceTexture surfaceTexture;
    private int textureId;

    private final float[] rotationMatrix = new float[16];
    private final float[] mvpMatrix = new float[16];

    /**
     * Volatile so a write from another thread is visible to the thread running updateProjection.
     */
    private volatile int defaultStereoMode = 0;

    // -1 means no stereo mode has been set yet.
    private int stereoMode = -1;

    @Nullable
    private byte[] projectionData;

    private void updateProjection(@Nullable byte[] projectionData, int stereoMode, long timeNs) {
        byte[] oldProjectionData = this.projectionData;
        int oldStereoMode = this.stereoMode;
        this.projectionData = projectionData;
        // A stereo mode of -1 from the format falls back to defaultStereoMode.
        this.stereoMode = stereoMode == -1 ? defaultStereoMode : stereoMode;
        // parse only when projection data changes
        if (oldStereoMode != this.stereoMode || !Arrays.equals(oldProjectionData, this.projectionData)) {
            Projection projection = null;
            if (this.projectionData != null) {
                projection = ProjectionParser.parse(this.projectionData, this.stereoMode);
            }
            // Missing, unparsable or unsupported data falls back to an equirectangular projection
            // in the same stereo mode.
            if (projection == null || !ProjectionDrawer.isSupported(projection)) {
                projection = Projection.createEquirectangular(this.stereoMode);
            }
            projectionQueue.add(timeNs, projection);
        }
    }

    private void onFrameAvailable(SurfaceTexture surfaceTexture) {
        frameAvailable.set(true);
    }

    public void setDefaultStereoMode(int stereoMode) {
        defaultStereoMode = stereoMode;
    }

    /**
     * Draws the scene.
     */
    public void draw(float[] viewProjectionMatrix, boolean rightEye) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Errors here are only logged, so one bad frame does not stop rendering.
        try {
            GlUtil.checkGlError();
        } catch (GlUtil.GlException e) {
            Logger4.logErrorWithThrowable("SphericalRenderer", "Failed to draw a frame", e);
        }

        // Without a new frame, the previous rotation and projection are redrawn unchanged.
        if (frameAvailable.compareAndSet(true, false)) {
            Assertions.checkNotNull(surfaceTexture).updateTexImage();
            try {
                GlUtil.checkGlError();
            } catch (GlUtil.GlException e) {
                Logger4.logErrorWithThrowable("SphericalRenderer", "Failed to draw a frame", e);
            }

            if (resetMatrix.compareAndSet(true, false)) {
                Matrix.setIdentityM(rotationMatrix, 0);
            }

            long timestampNs = surfaceTexture.getTimestamp();

            // Takes the latest queued presentation time at or before this frame's timestamp; when
            // none is queued, the rotation is left as it is.
            Long rotationTimestamp = timestampQueue.pollFloor(timestampNs);
            if (rotationTimestamp != null) {
                orientationTracker.update(rotationMatrix, rotationTimestamp);
            }

            Projection projection = projectionQueue.poll(timestampNs);
            if (projection != null) {
                projectionDrawer.setProjection(projection);
            }
        }

        // The rotation is applied to vertices before the caller's view-projection.
        Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, rotationMatrix, 0);
        projectionDrawer.draw(textureId, mvpMatrix, rightEye);
    }

    /**
     * Must be called on the GL thread.
     */
    public SurfaceTexture createSurfaceTexture() {
        // Set the background frame color.
        try {
            GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1);
            GlUtil.checkGlError();

            projectionDrawer.init();
            GlUtil.checkGlError();

            textureId = GlUtil.createExternalTexture();
        } catch (GlUtil.GlException e) {
            // Setup failures are rethrown unchecked, unlike draw, which only logs them.
            throw new IllegalStateException(e);
        }

        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this::onFrameAvailable);
        return surfaceTexture;
    }

    @Override
    public void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, Format format, @Nullable MediaFormat mediaFormat) {
        // Keyed by release time so draw can match it against SurfaceTexture timestamps.
        timestampQueue.add(releaseTimeNs, presentationTimeUs);
        updateProjection(format.projectionData, format.stereoMode, releaseTimeNs);
    }

    @Override
    public void onCameraMotion(long timeUs, float[] rotation) {
        orientationTracker.record(timeUs, rotation);
    }

    @Override
    public void onCameraMotionReset() {
        // Drops queued presentation times along with the tracker state; resetMatrix restores the
        // identity rotation on the next latched frame.
        timestampQueue.clear();
        orientationTracker.reset();
        resetMatrix.set(true);
    }

    public void resetDrawer() {
        projectionDrawer.reset();
    }

}
