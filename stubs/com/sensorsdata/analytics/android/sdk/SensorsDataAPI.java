/*
 * Stand-in for the Sensors Analytics SDK (com.sensorsdata), which no registry serves: an analytics
 * service, not rebuilt. It takes what the app hands it (collection switch, distinct id, super
 * properties, events) and sends nothing anywhere.
 */
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public class SensorsDataAPI {

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void enableDataCollect() {
    }

    public void identify(String distinctId) {
    }

    public void registerSuperProperties(JSONObject properties) {
    }

    public void track(String eventName, JSONObject properties) {
    }
}
