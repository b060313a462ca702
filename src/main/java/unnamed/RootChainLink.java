/*
 * Chain link that declines every message, because canHandle always returns false.
 */
package unnamed;

import android.content.Context;

/** Head of the push message chain: it handles nothing itself and hands every message on. */
public class RootChainLink extends ChainedAdHandler {
    @Override
    public boolean canHandle(Context context, String message) {
        return false;
    }
}
