/*
 * Adapts a DelegateSocketFactory to LayeredSocketFactory2; the superclass is given the same
 * delegate.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

@Deprecated
public class LayeredSocketFactoryAdapter extends DelegatingSocketFactory implements
        LayeredSocketFactory2 {

    public final DelegateSocketFactory delegate4;

    public LayeredSocketFactoryAdapter(DelegateSocketFactory delegate) {
        super(delegate);
        delegate4 = delegate;
    }

    /**
     * Forwards the existing socket, host and port with true as the last argument; params are not
     * passed on.
     */
    @Override
    public Socket createLayeredSocket(Socket socket, String host, int port, HttpParams params) throws
            IOException, UnknownHostException {
        return delegate4.createSocket(socket, host, port, true);
    }
}
