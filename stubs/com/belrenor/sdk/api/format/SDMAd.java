// Stand-in for the SDM ad SDK (com.belrenor.sdk, not served by any registry): an ad that never fills.
package com.belrenor.sdk.api.format;

/** The loaded ad behind a format object. */
public interface SDMAd {
    SDMAdEcpmInfo getEcpmInfo();
}
