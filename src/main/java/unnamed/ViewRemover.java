/*
 * Static helpers that set one of the three visibility states, clear a group, or detach a view from
 * its parent, and skip null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Shows, hides and detaches views; every call accepts null.
 */
public final class ViewRemover {
    private ViewRemover() {
    }

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            // INVISIBLE keeps the view's layout space, unlike remove.
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void remove(View view) {
        if (view != null) {
            // Only sets GONE: the view stays attached to its parent, unlike with removeFromParent.
            view.setVisibility(View.GONE);
        }
    }

    public static void restore(View view) {
        // Same effect as show.
        show(view);
    }

    public static void removeChildren(ViewGroup group) {
        if (group != null) {
            group.removeAllViews();
        }
    }

    public static void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            // A view with no parent, or with a parent that is not a ViewGroup, is left alone.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }
}
