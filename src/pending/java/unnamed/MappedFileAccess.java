/*
 * Closable contract for transferring, sizing, truncating and mapping a file-like resource with
 * long offsets; every operation may throw IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public interface MappedFileAccess extends Closeable
{
    long transferTo(final long p0, final long p1, final WritableByteChannel p2) throws IOException;

    @Override
    void close() throws IOException;

    long size() throws IOException;

    void truncate(final long p0) throws IOException;

    ByteBuffer map(final long p0, final long p1) throws IOException;
}
