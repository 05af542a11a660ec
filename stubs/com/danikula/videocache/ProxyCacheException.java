// Stand-in for the danikula video cache (com.danikula.videocache, not served by any registry): no
// local proxy server runs; a url is answered with its cached file when complete, else the url itself.
package com.danikula.videocache;

public class ProxyCacheException extends Exception {
    public ProxyCacheException(String message) {
        super(message);
    }

    public ProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
