/*
 * Sets timestamp from table entry idx, read at byte offset tableOffset + idx * entrySize + 44
 * through an 8-byte buffer in the header's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetValueRecord extends TimedEntry {

  public OffsetValueRecord(ByteSource source, ElfHeader header, int idx) throws IOException {
    ByteBuffer tmpBuffer = ByteBuffer.allocate(8);
    tmpBuffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    timestamp = source.readValue(tmpBuffer, header.tableOffset + idx * header.entrySize + 44L);
  }
}
