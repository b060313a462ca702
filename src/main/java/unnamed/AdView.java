/*
 * Native ad style view that also shows a countdown in its tips text view.
 */
package unnamed;

import android.widget.TextView;

/**
 * An interaction style view with a countdown shown in its tips text.
 */
public interface AdView extends AdView2 {
    void notifyListener(int seconds);

    TextView getTipsTextView();
}
