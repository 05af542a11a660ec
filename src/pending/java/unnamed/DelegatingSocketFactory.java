/*
 * Adapts a BaseSocketFactory to the sp6 interface by translating its address-based calls into the
 * delegate's host and port form. Identity, hashing and security checks all defer to the delegate,
 * so two wrappers over equal delegates compare equal.
 */
package unnamed;

import cz.msebera.android.httpclient.conn.ConnectTimeoutException;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

@Deprecated
public class DelegatingSocketFactory implements sp6 {
    public final BaseSocketFactory delegate;

    public DelegatingSocketFactory(BaseSocketFactory delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public Socket connectSocket(Socket socket, InetSocketAddress remoteAddress, InetSocketAddress localAddress, mw6 params) throws IOException, UnknownHostException, ConnectTimeoutException {
        // getHostName can trigger a reverse lookup when the address was given as a bare IP.
        String host = remoteAddress.getHostName();
        int port = remoteAddress.getPort();
        // Without a local address, the delegate is given null and port 0, leaving local binding
        // unspecified.
        InetAddress local = null;
        int localPort = 0;
        if (localAddress != null) {
            local = localAddress.getAddress();
            localPort = localAddress.getPort();
        }
        return this.delegate.connectSocket(socket, host, port, local, localPort, params);
    }

    @Override
    public Socket createSocket(mw6 params) throws IOException {
        // The params argument is not passed on; the delegate creates its socket without it.
        return this.delegate.createSocket();
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        if (other instanceof DelegatingSocketFactory) {
            return this.delegate.equals(((DelegatingSocketFactory) other).delegate);
        }
        // A wrapper also compares equal to an object that equals its delegate, which matches
        // hashCode returning the delegate's hash.
        return this.delegate.equals(other);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public boolean isSecure(Socket sock) throws IllegalArgumentException {
        return this.delegate.isSecure(sock);
    }
}
