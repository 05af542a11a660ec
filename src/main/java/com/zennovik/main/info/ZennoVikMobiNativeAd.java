package com.zennovik.main.info;

/** A loaded native ad, handed to XhNativeAdListener.onAdLoad. */
public interface ZennoVikMobiNativeAd {
}
