/*
 * Reads one four-byte value in the byte order the header declares and stores the read's result as
 * timestamp. The read starts at the header offset plus index times entry size plus 28; for example
 * offset 64, entry size 40 and index 2 give 172.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetIntReader extends TimedEntry {
    public OffsetIntReader(ByteSource source, ElfHeader elfHeader, int index) throws IOException {
        final ByteBuffer buffer = ByteBuffer.allocate(4);
        final boolean bigEndian = elfHeader.bigEndian;
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        timestamp = source.read(buffer, elfHeader.offset + (index * elfHeader.entrySize) + 28L);
    }
}
