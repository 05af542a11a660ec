package com.wellatro.ads;

/**
 * A loaded reward video ad, as handed to its load listener.
 */
public interface YDRewardVideoAd {
}
