// Stand-in for the danikula video cache (com.danikula.videocache, not served by any registry): no
// local proxy server runs, so no url has clients.
package com.danikula.videocache;

/** The proxy clients of one url. */
public final class HttpProxyCacheServerClients {
    private final String url;

    HttpProxyCacheServerClients(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Closes the url's client connections; this stand-in opens none. */
    public void shutdown() {
    }
}
