// Stand-in for the GDT (Tencent) ad SDK for this build: video options handed to the mediation SDK, which a plain ad does not read.
package com.qq.e.ads.cfg;

public class VideoOption {

    public static class Builder {
        /**
         * Setters ignore their values and build returns an empty option, unlike the GDT builder,
         * which keeps them.
         */
        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
