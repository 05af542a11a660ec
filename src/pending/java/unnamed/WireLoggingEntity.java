/*
 * Wraps a session input, forwards every call to it, and copies what it reads to a wire logger when
 * that logger is enabled. Line, bulk and single-byte reads are each logged after the wrapped call
 * returns, and its result decides what gets logged. Metrics and availability checks pass straight
 * through.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;
import cz.msebera.android.httpclient.util.CharArrayBuffer;

import java.io.IOException;

/**
 * Session input wrapper that logs all data read to a {@link WireLogger}.
 */
@Deprecated
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class WireLoggingEntity implements HttpSessionInput, BufferedDataSensor {
    public final HttpSessionInput wrapped;
    public final BufferedDataSensor wrappedCapable;
    public final WireLogger wireLog;
    public final String charsetName;

    public WireLoggingEntity(
            final HttpSessionInput wrapped,
            final WireLogger wireLog,
            final String charsetName) {
        this.wrapped = wrapped;
        // Cast once here, so hasBufferedData returns false when the wrapped input lacks that
        // capability.
        this.wrappedCapable = wrapped instanceof BufferedDataSensor ? (BufferedDataSensor) wrapped : null;
        this.wireLog = wireLog;
        // Encoding for logged lines; null falls back to the library's default charset.
        this.charsetName = charsetName != null ? charsetName : Consts.DEFAULT_CHARSET.name();
    }

    @Override
    public ByteCounterListener getTransportMetrics() {
        return this.wrapped.getTransportMetrics();
    }

    @Override
    public boolean isDataAvailable(final int timeout) throws IOException{
        return this.wrapped.isDataAvailable(timeout);
    }

    @Override
    public int readLine(final CharArrayBuffer buffer) throws IOException{
        final int l = this.wrapped.readLine(buffer);
        if (this.wireLog.isEnabled() && l >= 0) {
            final int len = buffer.length();
            // The line's l chars sit at the end of the buffer. With "ab" already buffered and "cd"
            // read, len is 4, so chars 2 and 3 are logged, followed by CRLF.
            final String s = new String(buffer.buffer(), len - l, l) + "\r\n";
            this.wireLog.logBytes(s.getBytes(this.charsetName));
        }
        return l;
    }

    @Override
    public boolean hasBufferedData() {
        return this.wrappedCapable != null ? this.wrappedCapable.hasBufferedData() : false;
    }

    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException {
        final int l = this.wrapped.read(b, off, len);
        // Only the l bytes actually read are logged; end of stream (-1) and zero-length reads log
        // nothing.
        if (this.wireLog.isEnabled() && l > 0) {
            this.wireLog.logBytes(b, off, l);
        }
        return l;
    }

    @Override
    public int read() throws IOException{
        final int b = this.wrapped.read();
        if (this.wireLog.isEnabled() && b != -1) {
            this.wireLog.logByte(b);
        }
        return b;
    }

}
