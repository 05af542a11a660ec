/*
 * Record of a connection scheme: a lowercased name, a default port from 1 to 65535, a
 * SocketFactory and whether it is layered. Both constructors validate the same arguments but
 * normalise factories differently, wrapping them in adapters where needed so that getSocketFactory
 * returns a SocketFactory. equals and hashCode use only name, port and layered, so two schemes
 * that differ only in factory compare equal.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;

import java.util.Locale;

@Deprecated
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public final class Scheme {

    public final String schemeName;

    public final SocketFactory socketFactory;

    public final int port;

    public final boolean layered;

    public String cachedString;

    @Deprecated
    public Scheme(
            final String name,
            final BaseSocketFactory factory,
            final int port) {
        super();
        Args.notNull(name, "Scheme name");
        Args.notNull(factory, "Socket factory");
        Args.check(port > 0 && port <= 0xffff, "Port is invalid");
        this.schemeName = name.toLowerCase(Locale.ENGLISH);
        // In this deprecated constructor, a DelegateSocketFactory is wrapped in
        // LayeredSocketFactoryAdapter and marked layered. Any other BaseSocketFactory goes through
        // DelegatingSocketFactory and is marked not layered.
        if (factory instanceof DelegateSocketFactory) {
            this.socketFactory = new LayeredSocketFactoryAdapter((DelegateSocketFactory) factory);
            this.layered = true;
        } else {
            this.socketFactory = new DelegatingSocketFactory(factory);
            this.layered = false;
        }
        this.port = port;
    }

    public Scheme(
            final String name,
            final int port,
            final SocketFactory factory) {
        super();
        Args.notNull(name, "Scheme name");
        Args.check(port > 0 && port <= 0xffff, "Port is invalid");
        Args.notNull(factory, "Socket factory");
        this.schemeName = name.toLowerCase(Locale.ENGLISH);
        this.port = port;
        // LayeredSocketFactory2 is checked first and is used as is. Any other LayeredSocketFactory
        // is wrapped in ProxySocketFactory, and both cases count as layered.
        if (factory instanceof LayeredSocketFactory2) {
            this.layered = true;
            this.socketFactory = factory;
        } else if (factory instanceof LayeredSocketFactory) {
            this.layered = true;
            this.socketFactory = new ProxySocketFactory((LayeredSocketFactory) factory);
        } else {
            this.layered = false;
            this.socketFactory = factory;
        }
    }

    public final int getPort() {
        return this.port;
    }

    public final String getName() {
        return this.schemeName;
    }

    public final SocketFactory getSocketFactory() {
        return this.socketFactory;
    }

    public final boolean isLayered() {
        return this.layered;
    }

    public final int resolvePort(final int port) {
        // Example: with default port 443, resolvePort(0) and resolvePort(-1) return 443, while
        // resolvePort(8443) returns 8443.
        return port <= 0 ? this.port : port;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Scheme) {
            final Scheme that = (Scheme) obj;
            return this.schemeName.equals(that.schemeName)
                    && this.port == that.port
                    && this.layered == that.layered;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = HashCodeUtils.hashCombine(hash, this.port);
        hash = HashCodeUtils.hashCombineObject(hash, this.schemeName);
        hash = HashCodeUtils.hashCombineBoolean(hash, this.layered);
        return hash;
    }

    @Override
    public final String toString() {
        // The string is built on the first call and reused after that; for example, name "HTTP"
        // with port 80 prints "http:80".
        if (this.cachedString == null) {
            this.cachedString = this.schemeName + ':' + Integer.toString(this.port);
        }
        return this.cachedString;
    }

}
