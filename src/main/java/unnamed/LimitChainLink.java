/*
 * canHandle answers false for any context and message, including null ones.
 */
package unnamed;

import android.content.Context;

/** Link of the push message chain that sets no limit of its own here: it hands every message on. */
public class LimitChainLink extends ChainedAdHandler {
    @Override
    public boolean canHandle(Context context, String message) {
        return false;
    }
}
