// Stand-in for the Baidu ad SDK for this build: request options handed to the mediation SDK, which a plain ad does not read.
package com.baidu.mobads.sdk.api;

public class RequestParameters {

    public static class Builder {
        public Builder downloadAppConfirmPolicy(int policy) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
