/*
 * Counts ACTION_DOWN touches on a view and calls the callback when two arrive less than 1000 ms
 * apart, then resets the count. A second touch that comes too late becomes the first touch of a
 * new pair. onTouch returns true for every event, so the view consumes them all.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public  class  DoubleClickListener implements View.OnTouchListener {
    private DoubleClickCallback listener;

    private int clickCount = 0;

    private long firstClickTime = 0;

    private long secondClickTime = 0;

    private final int doubleClickInterval = 1000;

    public interface DoubleClickCallback {
        void onDoubleClick();
    }

    public DoubleClickListener(DoubleClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickCount++;
                if (1 == clickCount) {
                    firstClickTime = System.currentTimeMillis();
                } else if (2 == clickCount) {
                    secondClickTime = System.currentTimeMillis();
                    // Example: downs at 0 and 800 ms fire; downs at 0 and 1500 ms do not, but 1500
                    // becomes the new first click, so a down at 2200 ms fires.
                    if (secondClickTime - firstClickTime < doubleClickInterval) {
                        if (null != listener) {
                            listener.onDoubleClick();
                        }
                        clickCount = 0;
                        firstClickTime = 0;
                    } else {
                        firstClickTime = secondClickTime;
                        clickCount = 1;
                    }
                    secondClickTime = 0;
                }
                break;
            default:
                break;
        }
        return true;
    }
}
