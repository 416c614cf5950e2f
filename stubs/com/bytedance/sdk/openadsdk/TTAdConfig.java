// Stand-in for the Pangle / GroMore ad SDK for this build: the init configuration.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    private String appId;

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
