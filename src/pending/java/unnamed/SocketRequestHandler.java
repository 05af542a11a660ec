/*
 * Deprecated contract that turns request parameters and the request's socket into a string result.
 */
package unnamed;

import java.net.Socket;
import java.util.Map;

@Deprecated
public interface SocketRequestHandler {
    String handle(Map<String, PrivateKeyChain> params, Socket socketFromRequest);
}
