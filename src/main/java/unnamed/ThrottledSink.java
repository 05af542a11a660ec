/*
 * Wraps an okio sink so that a failing write, flush or close is reported through a callback
 * instead of thrown to the caller, after which the wrapper stops touching the delegate.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * Forwards to the delegate until an IOException occurs; after that all further
 * writes are discarded and the error is handed to {@link #onWriteError}.
 */
public class ThrottledSink extends ForwardingSink {
    /**
     * Set by the first IOException from write, flush or close and never cleared here; once set,
     * close also skips the delegate.
     */
    public boolean failed;

    public ThrottledSink(Sink delegate) {
        super(delegate);
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (this.failed) {
            // Skipping still consumes byteCount bytes from the source, as a forwarded write would,
            // so the caller's buffer doesn't keep growing.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e2) {
            this.failed = true;
            onWriteError(e2);
        }
    }

    @Override
    public void flush() throws IOException {
        if (this.failed) {
            return;
        }
        try {
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            onWriteError(e);
        }
    }

    @Override
    public void close() throws IOException {
        if (this.failed) {
            return;
        }
        try {
            super.close();
        } catch (IOException e) {
            this.failed = true;
            onWriteError(e);
        }
    }

    public void onWriteError(IOException e) {
        throw null;
    }
}
