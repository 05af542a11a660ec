/*
 * Reads and writes bit fields in a byte array, most significant bit first. The position is held as
 * bytePos plus a bitOffset kept in 0..7, and limit bounds it. Every read, write and skip moves
 * this shared cursor and then calls checkBounds. The byte-level calls (skipBytes, getBytePosition,
 * readBytesAligned, readString) pass bitOffset == 0 to em0.g, so callers reach a byte boundary
 * first, for example with alignToByte.
 */
package unnamed;

import java.nio.charset.Charset;

public final class BitArray {

  /**
   * Bit index inside data[bytePos], counted from the top bit: offset 0 is mask 0x80.
   */
  public int bitOffset;
  public byte[] data;
  /**
   * limit is an exclusive byte bound; the cursor may rest exactly on limit only when bitOffset is
   * 0.
   */
  public int bytePos, limit;

  public BitArray() {
    data = ln0.f;
  }

  public BitArray(byte[] data) {
    // The limit defaults to the whole array length.
    this(data, data.length);
  }

  public BitArray(byte[] data, int limit) {
    this.data = data;
    this.limit = limit;
  }

  
  public void reset(byte[] data) {
    setData(data, data.length);
  }

  
  public void setData(byte[] data, int limit) {
    this.data = data;
    this.bytePos = 0;
    this.bitOffset = 0;
    this.limit = limit;
  }

  
  public void resetFrom(an0 buffer) {
    setData(buffer.e(), buffer.g());
    // buffer.f() is scaled by 8, so it is taken as a byte position and turned into a bit position.
    seekToBit(buffer.f() * 8);
  }

  
  public int bitsLeft() {
    // Example: limit 4, bytePos 1, bitOffset 3 gives 3 * 8 - 3 = 21 bits.
    return ((limit - bytePos) * 8) - bitOffset;
  }

  
  public void alignToByte() {
    // An already aligned cursor does not move, so calling this twice in a row is harmless.
    if (bitOffset != 0) {
      bitOffset = 0;
      bytePos++;
      checkBounds();
    }
  }

  
  public boolean readBit() {
    // 0x80 >> bitOffset selects the current bit from the top; for example, offset 2 tests mask
    // 0x20.
    boolean returnValue = (data[bytePos] & (0x80 >> bitOffset)) != 0;
    skipBit();
    return returnValue;
  }

  
  public int readBits(int numBits) {
    if (numBits == 0) {
      return 0;
    }

    int returnValue = 0;

    // The offset moves past the request first, and each whole byte crossed is shifted above the
    // bits still to come. Example: offset 6, 5 bits gives offset 11; the first byte is shifted
    // left 3, the offset drops to 3, and the top 3 bits of the next byte fill the low end.
    bitOffset += numBits;
    while (bitOffset > 8) {
      bitOffset -= 8;
      returnValue |= (data[bytePos++] & 0xFF) << bitOffset;
    }

    returnValue |= (data[bytePos] & 0xFF) >> 8 - bitOffset;
    // The mask keeps only the low numBits, which drops first-byte bits that lie before the cursor.
    // For 32 bits the shift is 0 and every bit stays.
    returnValue &= 0xFFFFFFFF >>> (32 - numBits);

    // A read that ends exactly on a byte boundary moves to the next byte, so bitOffset stays below
    // 8.
    if (bitOffset == 8) {
      bitOffset = 0;
      bytePos++;
    }

    checkBounds();

    return returnValue;
  }

  
  public void writeBits(int data, int length) {
    // Java masks shift counts to five bits, so 1 << 32 would be 1; for that reason a full 32-bit
    // write skips this mask.
    if (length < 32) {
      data &= (1 << length) - 1; // Sanitize data to avoid polluting remaining values.
    }
    // The first byte takes up to 8 - bitOffset bits, and the padding counts the bits after them
    // that must be kept. Example: offset 3, length 10 gives 5 bits in the first byte, mask 0x1F,
    // padding 0 and 5 bits left over.
    int firstByteReadSize = Math.min(8 - bitOffset, length);
    int firstByteRightPaddingSize = 8 - bitOffset - firstByteReadSize;
    int firstByteBitmask = (0xFF >> (8 - firstByteReadSize)) << firstByteRightPaddingSize;
    int leftToWrite = length - firstByteReadSize;
    this.data[bytePos] &= ~firstByteBitmask;
    int firstByteInput = data >>> leftToWrite;
    this.data[bytePos] |= firstByteInput << firstByteRightPaddingSize;
    int currentByteIndex = bytePos + 1;
    // Middle bytes are stored whole. The loop stops at 8 or fewer remaining bits, so the last byte
    // is always merged through a mask.
    while (leftToWrite > 8) {
      this.data[currentByteIndex] = (byte) (data >>> leftToWrite - 8);
      currentByteIndex++;
      leftToWrite -= 8;
    }
    int rightPaddingSize = 8 - leftToWrite;
    // The trailing bits of the last byte that lie after the field are kept, and the rest are
    // cleared before the low leftToWrite bits are ORed in.
    this.data[currentByteIndex] &= (1 << rightPaddingSize) - 1;
    int lastByteInput = data & ((1 << leftToWrite) - 1);
    this.data[currentByteIndex] |= lastByteInput << rightPaddingSize;
    // The cursor moves only after all bytes are written, because the index math above is relative
    // to the starting position.
    skipBits(length);
    checkBounds();
  }

  
  public void readBytes(byte[] buffer, int offset, int length) {
    // length counts bits: length8 whole output bytes, then length & 7 trailing bits. Each whole
    // output byte joins the tail of one source byte with the head of the next.
    int length8 = length >> 3;

    for (int i = offset; i < offset + length8; i++) {
      buffer[i] = (byte) (this.data[bytePos++] << bitOffset);
      buffer[i] |= (0x000000FF & this.data[bytePos]) >> (8 - bitOffset);
    }

    int bitsLeft = length & 0x7;
    if (bitsLeft == 0) {
      return;
    }

    // Clear the top bits of the last, partial byte before filling them in.
    buffer[offset+length8] &= (0xFF >> bitsLeft);

    if (bitOffset + bitsLeft > 8) {
      // we read further a byte before, so let's add the new byte...
      buffer[offset+length8] |= (this.data[bytePos++] & 0xFF) << bitOffset;
      bitOffset -= 8;
    }

    bitOffset += bitsLeft;

    buffer[offset+length8] |= (byte) ((0x000000FF & this.data[bytePos]) >> (8 - bitOffset) << (8 - bitsLeft));
    if (bitOffset == 8) {
      bitOffset = 0;
      bytePos++;
    }

    checkBounds();
  }

  
  /**
   * A count of up to 32 bits fits one readBits call. Wider values read the high bitCount - 32 bits
   * first, then the low 32, and pass them to ln0.c1 in that order.
   */
  public long readLongBits(int bitCount) {
    if (bitCount <= 32) {
      return ln0.d1(readBits(bitCount));
    } else {
      return ln0.c1(readBits(bitCount - 32), readBits(32));
    }
  }

  
  public void skipBit() {
    // An offset of 7 wraps to 0 and moves to the next byte.
    bitOffset = (bitOffset + 1) % 8;
    if (bitOffset == 0) {
      bytePos++;
    }
    checkBounds();
  }

  
  public void skipBits(int numBits) {
    // Whole bytes move bytePos directly, and the remainder is added to bitOffset with at most one
    // carry. Example: offset 6, skip 11 gives bytePos + 1 and offset 9, then one carry gives
    // bytePos + 1 and offset 1.
    int numBytes = numBits / 8;
    bytePos += numBytes;
    bitOffset += numBits - (numBytes * 8);
    if (bitOffset > 7) {
      bytePos++;
      bitOffset -= 8;
    }
    checkBounds();
  }

  
  public void skipBytes(int numBytes) {
    em0.g(bitOffset == 0);
    bytePos += numBytes;
    checkBounds();
  }

  
  public int getBytePosition() {
    em0.g(bitOffset == 0);
    return bytePos;
  }

  
  public int getBitPosition() {
    // Example: bytePos 2, bitOffset 5 gives bit 21.
    return bytePos * 8 + bitOffset;
  }

  
  public void readBytesAligned(byte[] buffer, int offset, int length) {
    em0.g(bitOffset == 0);
    System.arraycopy(this.data, bytePos, buffer, offset, length);
    bytePos += length;
    checkBounds();
  }

  
  /**
   * Byte alignment is required because the read goes through readBytesAligned.
   */
  public String readString(int length, Charset charset) {
    byte[] stringBytes = new byte[length];
    readBytesAligned(stringBytes, 0, length);
    return new String(stringBytes, charset);
  }

  
  public void seekToBit(int bitPosition) {
    bytePos = bitPosition / 8;
    // Splits an absolute bit index; 21 becomes byte 2, offset 5.
    bitOffset = bitPosition - (bytePos * 8);
    checkBounds();
  }

  /**
   * Passes em0.g whether the cursor lies between 0 and limit. The cursor may reach limit only on a
   * byte boundary, so reading the final bit of data[limit - 1] is allowed.
   */
  public final void checkBounds() {
    em0.g(bytePos >= 0
            && (bytePos < limit || (bytePos == limit && bitOffset == 0)));
  }

}
