/*
 * Single-method lookup, so a lambda or method reference can supply the activity.
 */
package unnamed;

import android.app.Activity;

/**
 * Hands out the activity the user currently sees.
 */
public interface ActivityProvider {
    Activity getCurrentActivity();
}
