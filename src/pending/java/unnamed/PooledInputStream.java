/*
 * Wraps another InputStream and records the last IOException thrown by read or skip, which callers
 * can fetch through getException. Instances are reused. obtain takes one from a static pool under
 * a lock on POOL, or creates one, then attaches the stream. recycle detaches the stream, clears
 * the error and returns the wrapper to the pool. The other methods forward to the wrapped stream.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class PooledInputStream extends InputStream {
    @GuardedBy("POOL")
    public static final Queue<PooledInputStream> POOL = CollectionUtil.newQueue(0);
    public IOException exception;
    public InputStream stream;

    @NonNull
    public static PooledInputStream obtain(@NonNull InputStream inputStream) {
        PooledInputStream result;
        synchronized (POOL) {
            // Only the poll is locked; once polled, the instance is no longer in the pool, so
            // setting its stream happens outside the lock.
            result = POOL.poll();
        }
        if (result == null) {
            result = new PooledInputStream();
        }
        result.set(inputStream);
        return result;
    }

    public void recycle() {
        set(null);
        this.exception = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    @Nullable
    public IOException getException() {
        return this.exception;
    }

    @Override // java.io.InputStream
    public int read() throws IOException {
        try {
            return this.stream.read();
        } catch (IOException e) {
            // The error is recorded before it is rethrown, so it stays visible through
            // getException even if a caller catches and drops it.
            this.exception = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public long skip(long byteCount) throws IOException {
        try {
            return this.stream.skip(byteCount);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public int available() throws IOException {
        // available, reset, mark and close forward without recording errors.
        return this.stream.available();
    }

    @Override // java.io.InputStream
    public synchronized void reset() throws IOException {
        this.stream.reset();
    }

    @Override // java.io.InputStream
    public boolean markSupported() {
        return this.stream.markSupported();
    }

    @Override // java.io.InputStream
    public void mark(int readlimit) {
        this.stream.mark(readlimit);
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        this.stream.close();
    }

    @Override // java.io.InputStream
    public int read(byte[] b) throws IOException {
        try {
            return this.stream.read(b);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public int read(byte[] b, int off, int len) throws IOException {
        try {
            return this.stream.read(b, off, len);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    public void set(@NonNull InputStream inputStream) {
        this.stream = inputStream;
    }
}
