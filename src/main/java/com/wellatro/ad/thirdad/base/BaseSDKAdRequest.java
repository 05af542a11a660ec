package com.wellatro.ad.thirdad.base;

/**
 * The base of the requests for ads from an ad SDK; each SDK's request adds what it needs.
 */
public abstract class BaseSDKAdRequest {
}
