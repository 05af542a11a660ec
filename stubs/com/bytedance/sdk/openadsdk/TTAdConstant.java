// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): an ad that never fills.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int HORIZONTAL = 2;
    int VERTICAL = 1;

    int INTERACTION_TYPE_BROWSER = 2;
    int INTERACTION_TYPE_LANDING_PAGE = 3;
    int INTERACTION_TYPE_DOWNLOAD = 4;
    int INTERACTION_TYPE_DIAL = 5;

    /** Error code the stand-in reports: no ad to show. */
    int NO_AD = 20001;
    String NO_AD_MSG = "no ad: the CSJ ad SDK is not present";

    /** Where a full-screen video is shown (the app names its own scene). */
    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
