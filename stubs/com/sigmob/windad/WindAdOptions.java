// Stand-in for the Sigmob (Wind) ad SDK, which no registry serves: start options (app id, app key, privacy controller).
package com.sigmob.windad;

public class WindAdOptions {
    private final String appId;
    private final String appKey;
    private WindCustomController customController;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setCustomController(WindCustomController customController) {
        this.customController = customController;
    }

    public WindCustomController getCustomController() {
        return customController;
    }
}
