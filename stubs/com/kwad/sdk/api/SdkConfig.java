/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: the SDK start settings, kept
 * as given.
 */
package com.kwad.sdk.api;

public final class SdkConfig {
    String appId;
    String appName;
    String appKey;
    String appWebKey;
    boolean debug;
    KsCustomController customController;

    private SdkConfig() {
    }

    public static final class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder appKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder appWebKey(String appWebKey) {
            config.appWebKey = appWebKey;
            return this;
        }

        /**
         * The argument is ignored, unlike the real builder, which records whether the SDK shows
         * its own notifications.
         */
        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder customController(KsCustomController controller) {
            config.customController = controller;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
