/*
 * Decorates a SessionOutput so that everything written is also copied to a WireLogger. Each write
 * goes to the wrapped output first and is logged afterwards, and only while the logger is enabled,
 * so a write that throws is never logged. Flushing and metrics pass straight to the wrapped
 * output.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;
import cz.msebera.android.httpclient.util.CharArrayBuffer;

import java.io.IOException;

@Deprecated
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class LoggingSessionOutputBuffer implements SessionOutput {

    public final SessionOutput wrapped;
    public final WireLogger logger;
    public final String charset;

    public LoggingSessionOutputBuffer(final SessionOutput wrapped,
                                      final WireLogger logger,
                                      final String charset) {
        this.wrapped = wrapped;
        this.logger = logger;
        // A null charset falls back to the library default; the name is then used to encode logged
        // lines.
        this.charset = charset != null ? charset : Consts.DEFAULT_CHARSET.name();
    }

    @Override
    public ByteCounterListener getMetrics() {
        return this.wrapped.getMetrics();
    }

    @Override
    public void write(final byte[] b, final int off, final int len) throws IOException {
        this.wrapped.write(b, off, len);
        if (this.logger.isEnabled()) {
            this.logger.logBytes(b, off, len);
        }
    }

    @Override
    public void writeByte(final int b) throws IOException {
        this.wrapped.writeByte(b);
        if (this.logger.isEnabled()) {
            this.logger.logByte(b);
        }
    }

    @Override
    public void writeLine(final CharArrayBuffer buffer) throws IOException {
        this.wrapped.writeLine(buffer);
        if (this.logger.isEnabled()) {
            // The logged copy gets CRLF appended and is encoded with the stored charset. Only the
            // buffer's first length chars are taken, not its whole backing array.
            final String s = new String(buffer.buffer(), 0, buffer.length()) + "\r\n";
            this.logger.logLine(s.getBytes(this.charset));
        }
    }

    @Override
    public void writeAscii(final String s) throws IOException {
        this.wrapped.writeAscii(s);
        if (this.logger.isEnabled()) {
            final String tmp = s + "\r\n";
            this.logger.logLine(tmp.getBytes(this.charset));
        }
    }

    @Override
    public void flush() throws IOException {
        this.wrapped.flush();
    }
}
