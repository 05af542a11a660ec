/*
 * Adapts an HttpSessionInput to InputStream. Reads go straight to the buffer until close is
 * called; after that, every read returns -1 as if at end of stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Session input buffer backed InputStream.
 */
public class SessionInputBufferStream extends InputStream {

    public final HttpSessionInput inputBuffer;
    public boolean closed = false;

    public SessionInputBufferStream(final HttpSessionInput inputBuffer) {
        super();
        this.inputBuffer = Args.i(inputBuffer, "Session input buffer");
    }

    @Override
    public int available() throws IOException {
        final HttpSessionInput b = this.inputBuffer;
        // Only an mv6 input reports a count, taken from its length(); any other input type reports
        // 0 bytes available.
        if (b instanceof mv6) {
            return ((mv6) b).length();
        }
        return 0;
    }

    @Override
    public void close() throws IOException {
        // Only sets the flag; the underlying session input is left untouched.
        this.closed = true;
    }

    @Override
    public int read() throws IOException {
        if (this.closed) {
            return -1;
        } else {
            return this.inputBuffer.read();
        }
    }

    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException {
        if (this.closed) {
            return -1;
        } else {
            return this.inputBuffer.read(b, off, len);
        }
    }

}
