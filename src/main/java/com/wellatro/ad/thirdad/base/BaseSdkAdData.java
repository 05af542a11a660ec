package com.wellatro.ad.thirdad.base;

/**
 * The base of the ads that an ad SDK returns; each SDK's data wraps its own ad object.
 */
public abstract class BaseSdkAdData {
}
