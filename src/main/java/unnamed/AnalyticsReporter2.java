/*
 * Forwards analytics events to the tracker from the ComponentManager singleton, but only for event
 * names on a fixed allow list. Before forwarding, it may add one integer entry to the payload,
 * depending on a reflective check whose result is cached.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class AnalyticsReporter2 implements ReportSink {

    private static final List<String> allowName = Arrays.asList(new String[]{});


    /**
     * Null means the reflective lookup has not run yet; once set, later calls reuse the stored
     * result.
     */
    private Boolean fieldDeclared = null;

    private boolean isFieldDeclared() {
        if (fieldDeclared != null) {
            return
                    fieldDeclared;
        }
        try {
            EncodedStrings.IntCodes.class.getDeclaredField(StringDecoder.decode(new byte[0], new byte[0]));
            fieldDeclared = true;
        } catch (Throwable e) {
            fieldDeclared = false;
        }
        return fieldDeclared;
    }

    @Override
    public void report(Context context, String eventName, JSONObject map) {
        if (!allowName.contains(eventName)) {
            return;
        }
        // A failure while adding the entry is swallowed, so the event is still tracked, and a null
        // map is passed on unchanged.
        try {
            if (isFieldDeclared() && map != null) {
                map.put(StringDecoder.decode(new byte[0], new byte[0]), 2);
            }
        } catch (Throwable e) {
        }
        ComponentManager.Companion.getInstance().getAnalyticsTracker().track(eventName, map);
    }
}
