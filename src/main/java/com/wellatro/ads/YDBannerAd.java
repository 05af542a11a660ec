package com.wellatro.ads;

/**
 * A loaded banner ad, as handed to its load listener.
 */
public interface YDBannerAd {
}
