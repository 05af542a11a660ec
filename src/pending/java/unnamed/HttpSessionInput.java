/*
 * Reads single bytes, byte ranges and lines from an HTTP session input and exposes its transport
 * metrics; the timeout-based availability check is deprecated.
 */
package unnamed;

import cz.msebera.android.httpclient.io.HttpTransportMetrics;
import cz.msebera.android.httpclient.util.CharArrayBuffer;

import java.io.IOException;

public interface HttpSessionInput {
    @Deprecated
    boolean isDataAvailable(int timeout) throws IOException;

    int read() throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    int readLine(CharArrayBuffer buffer) throws IOException;

    HttpTransportMetrics getTransportMetrics();
}
