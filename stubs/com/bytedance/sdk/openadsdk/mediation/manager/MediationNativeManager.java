// Stand-in for the GroMore mediation SDK for this build: a plain native ad is self-rendered, not a template.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager extends MediationBaseManager {

    public MediationNativeManager(String slotId) {
        super(slotId);
    }

    public boolean isExpress() {
        return false;
    }
}
