// Stand-in for the GroMore mediation SDK for this build.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {

    private final String slotId;
    private final int reqBiddingType;
    private final String ecpm;

    MediationAdEcpmInfo(String slotId, int reqBiddingType, String ecpm) {
        this.slotId = slotId;
        this.reqBiddingType = reqBiddingType;
        this.ecpm = ecpm;
    }

    public String getSlotId() {
        return slotId;
    }

    public int getReqBiddingType() {
        return reqBiddingType;
    }

    public String getEcpm() {
        return ecpm;
    }
}
