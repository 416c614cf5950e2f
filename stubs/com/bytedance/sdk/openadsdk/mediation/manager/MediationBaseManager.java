// Stand-in for the GroMore mediation SDK for this build: the shown ad's ecpm info answers plain values.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {

    /** Waterfall (not bidding) request type. */
    private static final int REQ_TYPE_NORMAL = 1;

    private final String slotId;

    public MediationBaseManager(String slotId) {
        this.slotId = slotId;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return new MediationAdEcpmInfo(slotId, REQ_TYPE_NORMAL, "0");
    }

    /**
     * A plain ad holds nothing to release.
     */
    public void destroy() {
    }
}
