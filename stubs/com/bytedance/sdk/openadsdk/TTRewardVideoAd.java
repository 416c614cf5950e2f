// Stand-in for the Pangle / GroMore ad SDK for this build: a plain rewarded ad that shows a blank view and, played through, reports its reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTRewardVideoAd {

    private final MediationBaseManager manager;
    private final MediationAdSlot mediationAdSlot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot adSlot) {
        manager = new MediationBaseManager(adSlot.getCodeId());
        mediationAdSlot = adSlot.getMediationAdSlot() != null ? adSlot.getMediationAdSlot() : new MediationAdSlot.Builder().build();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        TTAdSdk.play(activity.findViewById(android.R.id.content), l::onAdShow, () -> {
            l.onVideoComplete();
            // A finished play always verifies the reward with code 0 here; the ad SDK can report
            // it unverified.
            l.onRewardVerify(true, mediationAdSlot.getRewardAmount(), mediationAdSlot.getRewardName(), 0, "");
            l.onRewardArrived(true, 0, new Bundle());
            l.onAdClose();
        });
    }
}
