/*
 * Wraps a socket's output stream in a session output buffer and picks the buffer size before
 * calling init.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

/**
 * Session output buffer bound to a socket.
 */
@Deprecated
public class SocketSessionOutputBuffer extends SessionOutputBufferBase {

    public SocketSessionOutputBuffer(
            final Socket socket, final int buffersize, final HttpParams params) throws IOException {
        super();
        Args.notNull(socket, "Socket");
        // A negative size falls back to the socket's send buffer size, and any result below 1024,
        // such as 512, becomes 1024.
        int n = buffersize;
        if (n < 0) {
            n = socket.getSendBufferSize();
        }
        if (n < 1024) {
            n = 1024;
        }
        init(socket.getOutputStream(), n, params);
    }

}
