/*
 * Extends SocketFactory with a call that creates a socket layered over an existing socket for the
 * given host, port and parameters.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

@Deprecated
public interface LayeredSocketFactory2 extends SocketFactory {

    Socket createLayeredSocket(
            Socket socket,
            String host,
            int port,
            HttpParams params)
            throws IOException, UnknownHostException;

}
