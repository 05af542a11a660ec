/*
 * Hook that onC2SBiddingResult calls once, after it has computed maxPrice.
 */
package com.synovan.core.adapter;

public interface ZennovikGroupInterstitialBaseServer$OnBiddingResultReturnedCallback {
    void onBiddingResultReturned();
}
