package com.wellatro.ads;

/**
 * A loaded splash ad, as handed to its load listener.
 */
public interface YDSplashAd {
}
