/*
 * Adapts a LayeredSocketFactory to the LayeredSocketFactory2 interface by forwarding each socket
 * call to the wrapped delegate.
 */
package unnamed;

import cz.msebera.android.httpclient.conn.ConnectTimeoutException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

@Deprecated
public class ProxySocketFactory implements LayeredSocketFactory2 {
  public final LayeredSocketFactory delegate;

  public ProxySocketFactory(final LayeredSocketFactory delegate) {
    this.delegate = delegate;
  }

  @Override
  public Socket connectSocket(Socket socket, InetSocketAddress address, InetSocketAddress address1, HttpParams httpParams) throws IOException, UnknownHostException, ConnectTimeoutException {
    // Both addresses and the params go to the delegate unchanged and in the same order.
    return delegate.connectSocket(socket, address, address1, httpParams);
  }

  @Override
  public Socket createLayeredSocket(Socket socket, String host, int port, HttpParams httpParams) throws IOException, UnknownHostException {
    // Unlike the other methods, httpParams is not passed on; the delegate receives a fixed true as
    // its last argument.
    return delegate.createLayeredSocket(socket, host, port, true);
  }

  @Override
  public Socket createSocket(HttpParams httpParams) throws IOException {
    return delegate.createSocket(httpParams);
  }

  @Override
  public boolean isSecure(Socket socket) throws IllegalArgumentException {
    return delegate.isSecure(socket);
  }
}
