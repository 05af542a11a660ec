package unnamed;

import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.impl.conn.ConnectionShutdownException;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

/**
 * Abstract adaptor for managed connections. This class operates a managed
 * client connection and can detach itself from that connection. Methods that
 * use the wrapped connection fail if it is detached or terminated, except for
 * {@link #isOpen} and {@link #isStale}, which return <code>false</code> and
 * <code>true</code> respectively.
 */
@Deprecated
public abstract class ManagedConnection implements AsyncHttpConnection, AttributeHolder {

    /** The connection manager. */
    public final ConnectionPoolManager manager;

    /** The wrapped connection. */
    public volatile ClientConnection connection;

    /**
     * True if the connection has been marked reusable.
     */
    public volatile boolean reusable;

    /** Duration in milliseconds passed to the manager on release. */
    public volatile long idleTimeout;

    /** True once the connection has been released or aborted. */
    public volatile boolean terminated;

    /**
     * Creates a new managed client connection.
     *
     * @param manager      the connection manager
     * @param connection       the wrapped connection
     */
    public ManagedConnection(
            final ConnectionPoolManager manager,
            final ClientConnection connection) {
        this.manager = manager;
        this.connection = connection;
        reusable = false;
        terminated = false;
        // Until setTimeout is called, release passes Long.MAX_VALUE milliseconds to the manager.
        idleTimeout = Long.MAX_VALUE;
    }

    /**
     * Detaches this adaptor from the wrapped connection.
     */
    public synchronized void detach() {
        // Afterwards, methods guarded by assertNotTerminated throw, isOpen returns false and
        // isStale returns true.
        connection = null;
        idleTimeout = Long.MAX_VALUE;
    }

    /**
     * Returns the wrapped connection.
     *
     * @return  the wrapped connection, or <code>null</code> if detached
     */
    public ClientConnection getConnection() {
        return connection;
    }

    /**
     * Asserts that this connection has not been terminated or detached.
     *
     * @param conn the connection to check
     * @throws cz.msebera.android.httpclient.impl.conn.ConnectionShutdownException if the connection has been terminated or is <code>null</code>
     */
    public final void assertNotTerminated(final ClientConnection conn) throws ConnectionShutdownException {
        // A terminated adaptor and a detached one (null connection) are treated the same way.
        if (this.isTerminated() || conn == null) {
            throw new ConnectionShutdownException();
        }
    }

    /**
     * Indicates whether this connection has been marked reusable.
     * This flag is <code>false</code> initially.
     * It is set to <code>true</code> by calling
     * {@link #markReusable markReusable} and back to <code>false</code>
     * by calling {@link #unmarkReusable unmarkReusable}.
     *
     * @return    <code>true</code> if this connection is marked reusable
     *
     * @see #markReusable   markReusable
     * @see #unmarkReusable unmarkReusable
     */
    public boolean isReusable() {
        return reusable;
    }

    public ConnectionPoolManager getManager() {
        return manager;
    }

    public boolean isTerminated() {
        return terminated;
    }

    @Override
    public void flush() throws IOException {
        // The volatile field is read once into a local, so a concurrent detach cannot turn it null
        // between the check and the call.
        final ClientConnection conn = getConnection();
        assertNotTerminated(conn);
        conn.flush();
    }

    @Override
    public boolean isStale() {
        // Terminated or detached counts as stale instead of throwing, so callers can test before
        // reuse.
        if (this.isTerminated()) {
            return true;
        }
        final ConnectionChannel conn = getConnection();
        if (conn == null) {
            return true;
        }
        return conn.isStale();
    }

    @Override
    public void setSocketTimeout(final int timeout) {
        final ClientConnection conn = getConnection();
        assertNotTerminated(conn);
        conn.setSocketTimeout(timeout);
    }

    @Override
    public synchronized void abortConnection() {
        // Only the first abort or release reaches the manager. Later calls return at once.
        if (terminated) {
            return;
        }
        this.terminated = true;
        // The reusable flag is cleared before shutdown, so an aborted connection is always handed
        // back as not reusable.
        unmarkReusable();
        try {
            // An IOException from shutdown is swallowed so that the manager release below always
            // runs.
            shutdown();
        } catch (final IOException ignore) {
        }
        this.manager.releaseConnection(this, this.idleTimeout, TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean isOpen() {
        final ConnectionChannel conn = getConnection();
        if (conn == null) {
            return false;
        } else {
            return conn.isOpen();
        }
    }

    @Override
    public boolean awaitInput(final int timeout) throws IOException {
        final ClientConnection conn = getConnection();
        assertNotTerminated(conn);
        return conn.awaitInput(timeout);
    }

    @Override
    public int getLocalPort() {
        final ClientConnection conn = getConnection();
        assertNotTerminated(conn);
        return conn.getLocalPort();
    }

    @Override
    public InetAddress getRemoteAddress() {
        final ClientConnection conn = getConnection();
        assertNotTerminated(conn);
        return conn.getRemoteAddress();
    }

    @Override
    public SSLSession getSslSession() {
        final ClientConnection conn = getConnection();
        assertNotTerminated(conn);
        // A closed connection yields null instead of an exception. Only SSL sockets have a
        // session.
        if (!this.isOpen()) {
            return null;
        }
        final Socket socket = conn.getSocket();
        return socket instanceof SSLSocket ? ((SSLSocket) socket).getSession() : null;
    }

    @Override
    public ClientRequest receiveResponseHeader() throws HttpException, IOException {
        final ClientConnection conn = getConnection();
        assertNotTerminated(conn);
        // Every send or receive clears the reusable flag. The connection counts as reusable again
        // only after markReusable is called.
        unmarkReusable();
        return conn.receiveResponseHeader();
    }

    @Override
    public void receiveResponseEntity(
            final ClientRequest response) throws HttpException, IOException {
        final ClientConnection conn = getConnection();
        assertNotTerminated(conn);
        unmarkReusable();
        conn.receiveResponseEntity(response);
    }

    @Override
    public void sendRequestHeader(final EnclosingRequest request) throws HttpException, IOException {
        final ClientConnection conn = getConnection();
        assertNotTerminated(conn);
        unmarkReusable();
        conn.sendRequestHeader(request);
    }

    @Override
    public void sendRequestEntity(
            final RequestLineSource request) throws HttpException, IOException {
        final ClientConnection conn = getConnection();
        assertNotTerminated(conn);
        unmarkReusable();
        conn.sendRequestEntity(request);
    }

    @Override
    public void setTimeout(final long duration, final TimeUnit unit) {
        // For example, (5, SECONDS) stores 5000. Zero or a negative duration stores -1, which
        // differs from the initial Long.MAX_VALUE.
        if (duration > 0) {
            idleTimeout = unit.toMillis(duration);
        } else {
            idleTimeout = -1;
        }
    }

    @Override
    public Object getAttribute(final String id) {
        final ClientConnection conn = getConnection();
        assertNotTerminated(conn);
        // Attributes work only when the wrapped connection holds them. Otherwise get returns null
        // and set does nothing.
        if (conn instanceof AttributeHolder) {
            return ((AttributeHolder) conn).getAttribute(id);
        } else {
            return null;
        }
    }

    @Override
    public void setAttribute(final String id, final Object obj) {
        final ClientConnection conn = getConnection();
        assertNotTerminated(conn);
        if (conn instanceof AttributeHolder) {
            ((AttributeHolder) conn).setAttribute(id, obj);
        }
    }

    @Override
    public synchronized void releaseConnection() {
        // Unlike abortConnection, this keeps the reusable flag and does not shut the connection
        // down before handing it to the manager.
        if (terminated) {
            return;
        }
        this.terminated = true;
        this.manager.releaseConnection(this, this.idleTimeout, TimeUnit.MILLISECONDS);
    }

    @Override
    public void markReusable() {
        this.reusable = true;
    }

    @Override
    public void unmarkReusable() {
        this.reusable = false;
    }

}
