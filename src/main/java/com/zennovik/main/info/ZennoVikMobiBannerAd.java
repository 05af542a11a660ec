package com.zennovik.main.info;

/** A loaded banner ad, handed to AdWinBannerNativeADListener.onBannerAdLoad. */
public interface ZennoVikMobiBannerAd {
}
