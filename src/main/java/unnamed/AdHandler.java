/*
 * Linkable handler holding a next AdHandler, handling Context plus string content.
 */
package unnamed;

import android.content.Context;

public interface  AdHandler {
    void setNext(AdHandler next);
    boolean handle(Context context, String content);
    AdHandler getNext();
}
