// Stand-in for the danikula video cache (com.danikula.videocache, not served by any registry): no
// local proxy server runs; a url is answered with its cached file when complete, else the url itself.
package com.danikula.videocache;

public interface Cache {
    long available() throws ProxyCacheException;

    int read(byte[] buffer, long offset, int length) throws ProxyCacheException;

    void append(byte[] data, int length) throws ProxyCacheException;

    void close() throws ProxyCacheException;

    /** Ends the cache; when complete is true the temporary file becomes the complete file. */
    void complete(boolean complete) throws ProxyCacheException;

    boolean isCompleted();

    /** Throws away what was cached so far. */
    void drop();
}
