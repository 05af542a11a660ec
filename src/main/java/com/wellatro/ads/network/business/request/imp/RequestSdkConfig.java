package com.wellatro.ads.network.business.request.imp;

import com.wellatro.ads.network.business.request.RequestBase;

/**
 * Asks the ad server (at the open platform's path) for the sdk config: the ad sources and their
 * params.
 */
public class RequestSdkConfig extends RequestBase {

    @Override
    protected String getPath() {
        return "sdkconfig";
    }
}
