/*
 * Base for checksum hashers that turn every put into calls on two abstract sinks, writeByte and
 * writeBytesRange. Primitives go through an 8-byte little-endian scratch buffer: putChar, putInt
 * and putLong write 2, 4 or 8 bytes into it, and flushBytes hands that prefix on, so putInt(1)
 * passes the bytes 01 00 00 00.
 */
package unnamed;

import com.google.common.hash.ElementTypesAreNonnullByDefault;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@ElementTypesAreNonnullByDefault
@CanIgnoreReturnValue
public abstract class AbstractBufferedSink extends BaseHasher {
    public final ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);

    @Override
    public ChecksumHasher putBytes(byte[] bytes, int off, int len) {
        // The range off to off + len is checked against the array length before anything is
        // written.
        ArgChecks.checkPositionIndexes(off, off + len, bytes.length);
        writeBytesRange(bytes, off, len);
        return this;
    }

    @Override
    public ChecksumHasher putBuffer(ByteBuffer byteBuffer) {
        writeBuffer(byteBuffer);
        return this;
    }

    @Override
    public ChecksumHasher putBytes(byte[] bytes) {
        ArgChecks.checkNotNull(bytes);
        writeBytes(bytes);
        return this;
    }

    @Override
    public ChecksumHasher putChar(char c) {
        buffer.putChar(c);
        return flushBytes(2);
    }

    /**
     * Writes the first byteCount bytes of the scratch buffer. The finally block clears the buffer even if
     * the write throws, so the next put starts at index 0.
     */
    public final ChecksumHasher flushBytes(int byteCount) {
        try {
            writeBytesRange(buffer.array(), 0, byteCount);
            return this;
        } finally {
            BufferHelper.clear(buffer);
        }
    }

    public void writeBuffer(ByteBuffer byteBuffer) {
        // Array-backed buffers are passed as one range starting at arrayOffset plus position, then
        // position is moved to limit to mark them consumed; other buffers are read one byte at a
        // time, which advances position as well.
        if (byteBuffer.hasArray()) {
            writeBytesRange(byteBuffer.array(), byteBuffer.arrayOffset() + byteBuffer.position(), byteBuffer.remaining());
            BufferHelper.position(byteBuffer, byteBuffer.limit());
            return;
        }
        for (int remaining = byteBuffer.remaining(); remaining > 0; remaining--) {
            writeByte(byteBuffer.get());
        }
    }

    public void writeBytes(byte[] bytes) {
        writeBytesRange(bytes, 0, bytes.length);
    }

    @Override
    public ChecksumHasher putInt(int value) {
        buffer.putInt(value);
        return flushBytes(4);
    }

    @Override
    public ChecksumHasher putLong(long value) {
        buffer.putLong(value);
        return flushBytes(8);
    }

    public abstract void writeByte(byte b);

    public abstract void writeBytesRange(byte[] bytes, int off, int len);
}
