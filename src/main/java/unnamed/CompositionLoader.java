/*
 * Contract for loading ads in two stages or by request parameters, reporting through listener
 * callbacks.
 */
package unnamed;

import android.content.Context;

public interface CompositionLoader {
    void loadFirst(Context context, AdLoadListener adLoadListener);
    void loadSecond(Context context, AdLoadListener adLoadListener);
    void loadWithCallback(Context context, AdRequestParams adRequestParams, ContentAdListener contentAdListener);
}
