/*
 * A pool entry that pairs a client connection with the route it was pooled under, plus a route
 * tracker that starts from that route. getRoute() returns the pooled route, while
 * getTrackedRoute() returns whatever the tracker currently holds. Expiry checks and close failures
 * are logged at debug level.
 */
package unnamed;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

@Deprecated
public class ManagedConnection2 extends PoolEntryBase<ArticleCategory, ClientConnection> {

    public final Logger4 log;
    public final ConnectionRouteTracker routeTracker;

    public ManagedConnection2(
            final Logger4 log,
            final String id,
            final ArticleCategory route,
            final ClientConnection conn,
            final long timeToLive,
            final TimeUnit tunit) {
        super(id, route, conn, timeToLive, tunit);
        this.log = log;
        this.routeTracker = new ConnectionRouteTracker(route);
    }

    @Override
    public boolean isExpired(final long now) {
        // Logs only when the base class reports the entry expired and debug output is on. The
        // result is returned unchanged.
        final boolean expired = super.isExpired(now);
        if (expired && this.log.isDebugEnabled()) {
            this.log.debug("Connection " + this + " expired @ " + new Date(getExpiry()));
        }
        return expired;
    }

    public void close() {
        final ConnectionChannel conn = getConnection();
        // An I/O failure on close is logged at debug level and swallowed, so close() never throws
        // IOException.
        try {
            conn.close();
        } catch (final IOException ex) {
            this.log.debug("I/O error closing connection", ex);
        }
    }

    public ArticleCategory getTrackedRoute() {
        return this.routeTracker.toRoute();
    }

    public ArticleCategory getRoute() {
        return getEntryRoute();
    }

    public ConnectionRouteTracker getRouteTracker() {
        return this.routeTracker;
    }

    /**
     * Closed here simply means the underlying connection reports that it is not open.
     */
    public boolean isClosed() {
        final ClientConnection conn = getConnection();
        return !conn.isOpen();
    }

}
