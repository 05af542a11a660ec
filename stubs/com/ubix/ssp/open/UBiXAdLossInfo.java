// Stand-in for the UBiX SSP ad SDK (com.ubix.ssp, not served by any registry): an ad that never fills.
package com.ubix.ssp.open;

public class UBiXAdLossInfo {
    public String lossReason;
    public long winPrice;
    public String winBidder;
}
