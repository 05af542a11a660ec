/*
 * Method a decodes one variable-length integer, taking extra bytes by the count of leading zero
 * bits in the first byte, and adds every byte taken to b. Method b looks for the element ID within
 * a scan limit, then reads the header size and the ID and size pairs inside it, accepting only
 * when b ends exactly at the header's end.
 */
package unnamed;

import java.io.IOException;

/**
 * Reads EBML headers.
 */
public final class a40 {
  public int b;
  public final an0 a = new an0(8);

  public final long a(h20 input) throws IOException {
    input.q(a.e(), 0, 1);
    int value = a.e()[0] & 0xFF;
    if (value == 0) {
      return Long.MIN_VALUE;
    }
    int mask = 0x80;
    int length = 0;
    // First byte 0x40: the loop stops at mask 0x40 with length 1, the value becomes 0, and one
    // more byte, say 0x05, gives 5 with b raised by 2.
    while ((value & mask) == 0) {
      mask >>= 1;
      length++;
    }
    value &= ~mask;
    input.q(a.e(), 1, length);
    for (int i = 0; i < length; i++) {
      value <<= 8;
      value += a.e()[i + 1] & 0xFF;
    }
    b += length + 1;
    return value;
  }

  /**
   * Returns whether it reads a valid EBML header.
   */
  public boolean b(h20 input) throws IOException {
    long fileLength = input.a();
    // A known length up to 1024 is the limit; an unknown length (-1) or a larger file uses 1024.
    long maxBytesToScan = fileLength != -1L && fileLength <= 1024 ? fileLength : 1024;
    // Scan for the EBML element ID.
    input.q(a.e(), 0, 4);
    long firstFourBytesValue = a.H();
    b = 4;
    while (firstFourBytesValue != 440786851L) {
      if (++b == maxBytesToScan) {
        return false;
      }
      input.q(a.e(), 0, 1);
      firstFourBytesValue = ((firstFourBytesValue << 8) & 0xFFFFFFFFL)
          | a.e()[0] & 0xFF;
    }
    // Search till the EBML header length.
    long ebmlHeaderSize = a(input);
    long headerStart = b;
    if (ebmlHeaderSize == Long.MIN_VALUE || (fileLength != -1L
        && headerStart + ebmlHeaderSize >= fileLength)) {
      return false;
    }
    // Read the EBML header bytes.
    while (b < headerStart + ebmlHeaderSize) {
      long vintLong = a(input);
      if (vintLong == Long.MIN_VALUE) {
        return false;
      }
      long contentSize = a(input);
      if (contentSize < 0 || contentSize > Integer.MAX_VALUE) {
        return false;
      }
      if (contentSize != 0) {
        int size = (int) contentSize;
        input.l(size);
        b += size;
      }
    }
    // Fails if the last content size carried b past the header's end.
    return b == headerStart + ebmlHeaderSize;
  }
}
