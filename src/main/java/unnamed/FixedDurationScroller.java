/*
 * A Scroller that runs every startScroll for its own duration in milliseconds, 1500 by default or
 * the last value given to setDuration, whatever duration the caller asks for.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {
    private int duration;

    public FixedDurationScroller(Context context) {
        super(context);
        this.duration = 1500;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getFixedDuration() {
        return this.duration;
    }

    @Override 
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override 
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.duration = 1500;
    }
}
