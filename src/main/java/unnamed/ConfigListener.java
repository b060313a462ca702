/*
 * Callback receiving a newly loaded map from integer keys to LoaderEntry objects.
 */
package unnamed;

import java.util.HashMap;

public interface ConfigListener {
    void onConfigLoaded(HashMap<Integer, LoaderEntry> newConfig);
}
