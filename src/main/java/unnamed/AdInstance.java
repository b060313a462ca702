/*
 * Combines Consumer2 and AdCallbackData over EventTracker3 with view creation and destroy, pause
 * and resume lifecycle calls.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface AdInstance extends Consumer2<EventTracker3>, AdCallbackData<EventTracker3> {
    void destroy();

    View createView(Context context, ViewGroup viewGroup);

    void pause();

    void resume();
}
