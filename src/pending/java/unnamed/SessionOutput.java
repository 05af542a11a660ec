/*
 * Defines a byte sink for a session, to which byte ranges, single bytes, ASCII strings and
 * CharArrayBuffer lines can be written and then flushed. getMetrics exposes a ByteCounterListener.
 */
package unnamed;

import cz.msebera.android.httpclient.util.CharArrayBuffer;

import java.io.IOException;

public interface SessionOutput {
    void write(byte[] buf, int off, int len) throws IOException;
    void writeByte(int b) throws IOException;
    void writeAscii(String s) throws IOException;
    void writeLine(CharArrayBuffer buf) throws IOException;
    void flush() throws IOException;
    ByteCounterListener getMetrics();
}
