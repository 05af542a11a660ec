/*
 * Writes bytes to a SessionOutput in HTTP chunked transfer coding. Data collects in a fixed buffer
 * and leaves as chunks, each written as the hex size, the bytes and then an empty string. finish
 * ends the body with a zero-size chunk. close finishes once and flushes the sink, after which
 * writes throw. flush sends any buffered bytes as a chunk before flushing the sink.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class ChunkedOutputStream extends OutputStream {

    public final SessionOutput sink;
    public final byte[] buffer;
    public int bufferCount;
    public boolean finished;
    public boolean closed;

    public ChunkedOutputStream(final int bufferSize, final SessionOutput sink) {
        super();
        this.bufferCount = 0;
        this.buffer = new byte[bufferSize];
        this.finished = false;
        this.closed = false;
        this.sink = sink;
    }

    /**
     * Delegates with a 2048-byte buffer.
     */
    @Deprecated
    public ChunkedOutputStream(final SessionOutput sink) throws IOException {
        this(2048, sink);
    }

    /**
     * A size of "0" followed by the empty string marks the end of the chunked body; no trailer
     * fields are written.
     */
    public void writeLastChunk() throws IOException {
        this.sink.writeAscii("0");
        this.sink.writeAscii("");
    }

    @Override
    public void write(final int b) throws IOException {
        if (this.closed) {
            throw new IOException("Attempted write to closed stream.");
        }
        this.buffer[this.bufferCount] = (byte)b;
        this.bufferCount = this.bufferCount + 1;
        // Flushing as soon as the buffer is full keeps bufferCount below the buffer length between
        // calls, so the next single-byte store always has room.
        if (this.bufferCount == this.buffer.length) {
            flushBuffer();
        }
    }

    @Override
    public void write(final byte[] b) throws IOException {
        write(b, 0, b.length);
    }
    @Override
    public void write(final byte[] src, final int off, final int len) throws IOException {
        if (this.closed) {
            throw new IOException("Attempted write to closed stream.");
        }
        // When len fills or exceeds the remaining space, buffered bytes and src go out together as
        // one chunk. For example, with 2000 of 2048 bytes buffered, a 48-byte write sends one
        // chunk of size 2048 (hex 800).
        if (len >= this.buffer.length - this.bufferCount) {
            writeChunk(src, off, len);
        } else {
            System.arraycopy(src, off, this.buffer, this.bufferCount, len);
            this.bufferCount += len;
        }
    }

    @Override
    public void flush() throws IOException {
        flushBuffer();
        this.sink.flush();
    }

    @Override
    public void close() throws IOException {
        if (!this.closed) {
            this.closed = true;
            finish();
            this.sink.flush();
        }
    }

    /**
     * The finished flag makes repeat calls do nothing, which close relies on. Calling finish
     * directly ends the body without marking the stream closed.
     */
    public void finish() throws IOException {
        if (!this.finished) {
            flushBuffer();
            writeLastChunk();
            this.finished = true;
        }
    }

    public void flushBuffer() throws IOException {
        // An empty buffer emits nothing, so no zero-size chunk can appear before writeLastChunk
        // and end the body early.
        if (this.bufferCount > 0) {
            this.sink.writeAscii(Integer.toHexString(this.bufferCount));
            this.sink.write(this.buffer, 0, this.bufferCount);
            this.sink.writeAscii("");
            this.bufferCount = 0;
        }
    }

    public void writeChunk(final byte[] src, final int off, final int len) throws IOException {
        // The size covers buffered and new bytes together, e.g. 100 buffered plus 5000 new gives
        // hex 13ec.
        this.sink.writeAscii(Integer.toHexString(this.bufferCount + len));
        this.sink.write(this.buffer, 0, this.bufferCount);
        this.sink.write(src, off, len);
        this.sink.writeAscii("");
        this.bufferCount = 0;
    }

}
