/*
 * Contract for a component that builds its View inside a given parent and follows pause, resume
 * and destroy calls.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface ViewController {
    void destroy();

    View createView(Context context, ViewGroup viewGroup);

    void pause();

    void resume();
}
