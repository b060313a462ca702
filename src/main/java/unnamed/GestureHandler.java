/*
 * Wraps an Android GestureDetector that calls back into this same object, so touch events passed
 * to handleTouch reach the listener methods below, none of which act on a gesture.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Handle Touch
 *
 * */

public class GestureHandler implements GestureDetector.OnGestureListener {
    private GestureDetector detector;

    public GestureHandler(Context context) {
        // The detector takes this object as its listener.
        detector = new GestureDetector(context, this);
    }

    public boolean handleTouch(MotionEvent motionEvent) {
        // Returns the detector's verdict on whether the event was handled.
        return detector.onTouchEvent(motionEvent);
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Returning false makes ACTION_DOWN report as unhandled, so a view returning handleTouch's
        // result from onTouchEvent will not receive the rest of the gesture.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
        return false;
    }
}
