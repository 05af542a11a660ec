package com.wellatro.ads;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The native express ads of one load, by the SDK that gave them, in the order the SDKs answered.
 */
public class AllNativeExpressAds {

    public final Map<String, List<YDNativeExpressAd>> adsBySdk = new LinkedHashMap<>();

    /** Adds to what the SDK gave before. */
    public synchronized void addAdsBySdk(String sdk, List<YDNativeExpressAd> ads) {
        List<YDNativeExpressAd> list = adsBySdk.get(sdk);
        if (list == null) {
            list = new ArrayList<>();
            adsBySdk.put(sdk, list);
        }
        list.addAll(ads);
    }
}
