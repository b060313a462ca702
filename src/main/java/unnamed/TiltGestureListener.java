package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.BinderThread;

/**
 * Listens for touch and orientation events. Dragging a finger on the screen updates an offset
 * in degrees, rotated by the last reported device roll; the vertical part is clamped to
 * {@link #MAX_PITCH_DEGREES}. The listener is notified on every drag.
 */
@SuppressWarnings("WeakerAccess")
public final class TiltGestureListener extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener, DeviceOrientationTracker.OrientationCallback {
    public static final float MAX_PITCH_DEGREES = 45F;

    public interface TiltListener {
        /**
         * Called when the user drags a finger on the screen.
         *
         * @param offset accumulated offset in degrees; y is clamped to
         *               {@link #MAX_PITCH_DEGREES} in both directions.
         */
        void onPointDragged(PointF offset);

        boolean onSingleTapUp(MotionEvent e);
    }

    private final TiltListener listener;
    private final float pxPerDegree;
    private volatile float yawRadians;
    private final PointF lastTouch = new PointF();
    private final PointF offset = new PointF();
    private final GestureDetector gestureDetector;

    public TiltGestureListener(Context context, TiltListener listener, float pxPerDegree) {
        this.listener = listener;
        this.pxPerDegree = pxPerDegree;
        gestureDetector = new GestureDetector(context, this);
        yawRadians = (float) Math.PI;
    }

    @BinderThread
    @Override
    public void onOrientationChanged(float[] deviceOrientationMatrix, float degrees) {
        this.yawRadians = -degrees;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        lastTouch.set(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // Convert to degrees
        final float xDegrees = (e2.getX() - lastTouch.x) / pxPerDegree;
        final float yDegrees = (e2.getY() - lastTouch.y) / pxPerDegree;
        lastTouch.set(e2.getX(), e2.getY());
        final double yaw = yawRadians;
        final float cosYaw = (float) Math.cos(yaw);
        final float sinYaw = (float) Math.sin(yaw);
        offset.x = (offset.x - ((xDegrees * cosYaw) - (yDegrees * sinYaw)));
        offset.y = Math.max(-MAX_PITCH_DEGREES, Math.min(MAX_PITCH_DEGREES,
                offset.y + ((xDegrees * sinYaw) + (yDegrees * cosYaw))));
        listener.onPointDragged(offset);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return listener.onSingleTapUp(e);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
