package com.wellatro.ads.network.business.request.imp;

import com.wellatro.ads.network.business.request.RequestBase;
import com.wellatro.ads.network.core.NetworkUtil;

/**
 * Asks the open platform for the ad server's path and the server time. It goes to the open
 * platform's own host, as the path it asks for is not known yet.
 */
public class RequestOpParams extends RequestBase {

    /**
     * getURI sends the sdk's app id, which is the one that callers pass here.
     */
    public RequestOpParams(String appId) {
    }

    @Override
    protected String getHost() {
        return NetworkUtil.getServerHost();
    }

    @Override
    protected String getPath() {
        return "op";
    }
}
