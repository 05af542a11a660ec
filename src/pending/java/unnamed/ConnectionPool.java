/*
 * Deprecated pool of managed connections: callers lease one with a timeout, and shutdown closes
 * the pool.
 */
package unnamed;

import cz.msebera.android.httpclient.conn.ConnectionPoolTimeoutException;

import java.util.concurrent.TimeUnit;

/**
 * Abstract connection pool interface.
 */
@Deprecated
public interface ConnectionPool {

    ManagedConnection lease(long timeout, TimeUnit tunit)
            throws InterruptedException, ConnectionPoolTimeoutException;

    void shutdown();

}
