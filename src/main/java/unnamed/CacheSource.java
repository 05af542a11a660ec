/*
 * Declares a cancellable byte store that reports its available length, reads at an offset, accepts
 * written data, toggles caching, closes and drops; all calls but isCancelled may throw
 * ProxyCacheException.
 */
package unnamed;

import com.danikula.videocache.ProxyCacheException;

public interface CacheSource {

    boolean isCancelled();

    long available() throws ProxyCacheException;

    int readAt(byte[] buffer, long offset, int length) throws ProxyCacheException;

    void writeData(byte[] data, int length) throws ProxyCacheException;

    void close() throws ProxyCacheException;

    void setCaching(boolean available) throws ProxyCacheException;

    void drop() throws ProxyCacheException;
}
