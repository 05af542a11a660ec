/*
 * Hook that onC2SBiddingResult calls once, after it has set maxPrice.
 */
package com.synovan.core.adapter;

public interface ZennovikGroupNativeBaseServer$OnBiddingResultReturnedCallback {
    void onBiddingResultReturned();
}
