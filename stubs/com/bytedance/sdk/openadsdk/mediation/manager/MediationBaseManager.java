// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): an ad that never fills.
package com.bytedance.sdk.openadsdk.mediation.manager;

/** The mediation side of a loaded ad. The stand-in loads none, so it has no ecpm to show. */
public class MediationBaseManager {
    public MediationAdEcpmInfo getShowEcpm() {
        return null;
    }

    public boolean isReady() {
        return false;
    }

    public void destroy() {
    }
}
