package com.wellatro.ads.network;

/**
 * Constants of the ad SDK's server.
 */
public class SDKContants {
    /**
     * Base of every request url. Empty until the open platform answers with its path, which
     * RequestBase then keeps here.
     */
    public static String URL_HOST = "";
}
