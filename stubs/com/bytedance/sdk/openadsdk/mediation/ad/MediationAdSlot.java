// Stand-in for the GroMore mediation SDK for this build: the mediation part of an ad request; only the reward is read back.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {

    private String rewardName = "";
    private int rewardAmount;

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        /**
         * Muting, volume, bid notice and extra objects are dropped here; the ad SDK's builder
         * applies them.
         */
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public Builder setExtraObject(String key, Object value) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
