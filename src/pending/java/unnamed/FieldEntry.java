/*
 * Reads four words of one header table entry in the file's byte order; for example, table offset
 * 64, entry size 56 and index 2 start at 176.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FieldEntry extends Bounds {
    public FieldEntry(ByteSource in, ElfHeader elf, long start) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(4);
        buf.order(elf.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long off = elf.headerTableOffset + (elf.headerEntrySize * start);
        this.left = in.readWord(buf, off);
        this.top = in.readWord(buf, off + 4);
        this.right = in.readWord(buf, off + 8);
        this.bottom = in.readWord(buf, off + 20);
    }
}
