/*
 * Extends SocketFactory with a call that builds a socket layered over an existing one for a target
 * host and port, with an autoClose flag.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

@Deprecated
public interface LayeredSocketFactory extends SocketFactory {

    Socket createLayeredSocket(
            Socket socket,
            String target,
            int port,
            boolean autoClose) throws IOException,
            UnknownHostException;

}
