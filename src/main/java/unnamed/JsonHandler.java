/*
 * Gives one shared JsonCallback, created lazily through its nested holder class; its handleJson
 * ignores the incoming JSON and only reports an app-end event.
 */
package unnamed;

import org.json.JSONObject;

public class JsonHandler implements JsonCallback {

    public static class SingletonHolder {

        private static final JsonHandler INSTANCE = new JsonHandler();

        private SingletonHolder() {
        }

        public static JsonHandler get() {
            return INSTANCE;
        }
    }

    private JsonHandler() {

    }

    public static JsonHandler getInstance() {
        return SingletonHolder.get();
    }

    @Override
    public void handleJson(JSONObject json) {
        // The json argument is never read, so every callback triggers exactly this one call.
        SensorsAppLifecycleTracker.trackAppEnd();
    }

}
