/*
 * Session input buffer fed by a socket's input stream that also tracks end of stream. Each g()
 * call records whether it returned -1, and d() reports that flag. b(timeout) performs one g()
 * under a temporary socket read timeout.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

/**
 * A session input buffer that obtains input from a {@link Socket}.
 */
@Deprecated
public class SocketSessionInputBuffer extends zu6 implements nv6 {

    public final Socket socket;
    public boolean eof;

    /**
     * Creates new instance of SocketSessionInputBuffer.
     *
     * @param socket the socket.
     * @throws IOException on I/O errors.
     */
    public SocketSessionInputBuffer(
            final Socket socket, int buffersize,
            final mw6 params) throws IOException {
        super();
        ex6.i(socket, "Socket");
        this.socket = socket;
        this.eof = false;
        // A negative size falls back to the socket's receive buffer size, and anything under 1024,
        // zero included, is raised to 1024; for example, -1 with a 512-byte receive buffer ends as
        // 1024.
        if (buffersize < 0) {
            buffersize = socket.getReceiveBufferSize();
        }
        if (buffersize < 1024) {
            buffersize = 1024;
        }
        j(this.socket.getInputStream(), buffersize, params);
    }

    @Override
    public boolean b(final int timeout) throws IOException {
        if (i()) {
            return true;
        }
        // The previous timeout is restored in finally, so a timeout or other exception from g()
        // still leaves the socket's setting as it was.
        final int oldtimeout = this.socket.getSoTimeout();
        try {
            this.socket.setSoTimeout(timeout);
            g();
            return i();
        } finally {
            this.socket.setSoTimeout(oldtimeout);
        }
    }

    @Override
    public boolean d() {
        return this.eof;
    }

    @Override
    public int g() throws IOException {
        final int l = super.g();
        // eof is reset to false on any read that does not return -1.
        this.eof = l == -1;
        return l;
    }

}
