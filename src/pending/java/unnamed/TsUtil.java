package unnamed;

/** Static utilities for handling MPEG-2TS streams. */

public final class TsUtil {

  /**
   * Returns the first index in the array such that {@code data[index] == 0x47}, or
   * {@code endOffset} if no such value exists.
   *
   * @param data The array to search.
   * @param startOffset The first index in the array to test.
   * @param endOffset The maximum exclusive index in the array to test.
   * @return The lowest index if the synchronization byte was found, {@code endOffset} otherwise.
   */
  public static int findSyncByte(byte[] data, int startOffset, int endOffset) {
    for (int i = startOffset; i < endOffset; i++) {
      // 0x47 is the MPEG-TS sync byte that starts every 188-byte packet.
      if (data[i] == 0x47) {
        return i;
      }
    }
    return endOffset;
  }

  /**
   * Returns whether there are 188 byte periodic sync bytes at the specified position.
   *
   * @param data The array to search.
   * @param startOffset The start position in the array.
   * @param endOffset The end position in the array (exclusive).
   * @param position The position in the array to look for sync bytes.
   * @return Whether there are 188 byte periodic sync bytes at the specified position.
   */
  public static boolean isSyncPattern(
      byte[] data, int startOffset, int endOffset, int position) {
    int syncBytesCount = 0;
    // Five consecutive packets around the position must start with the sync byte.
    for (int j = -4; j <= 4; j++) {
      int index = position + j * 188;
      if (index >= startOffset && index < endOffset && data[index] == 0x47) {
        syncBytesCount++;
        if (syncBytesCount == 5) {
          return true;
        }
      } else {
        syncBytesCount = 0;
      }
    }
    return false;
  }

  /**
   * -9223372036854775807L, which is Long.MIN_VALUE + 1, is returned whenever no PCR is found.
   */
  public static long readPcr(ParsableByteArray buffer, int remainingTs, int pid) {
    buffer.setPosition(remainingTs);
    // Five bytes cover the 4-byte packet header plus the adaptation field length byte.
    if (buffer.bytesLeft() < 5) {
      return -9223372036854775807L;
    }
    int tsPacket = buffer.readInt();
    if ((tsPacket & 0x800000) != 0) { // transport_error_indicator
      return -9223372036854775807L; // There are uncorrectable errors in this packet.
    }
    // The 13-bit PID occupies bits 8 to 20 of the header int.
    if (((tsPacket & 0x1FFF00) >> 8) != pid) { // PID
      return -9223372036854775807L;
    }
    boolean adaptationFieldExists = (tsPacket & 0x20) != 0;
    if (!adaptationFieldExists) {
      return -9223372036854775807L;
    }

    int adaptationFieldLength = buffer.readUnsignedByte();
    // Seven bytes are the flags byte plus six PCR bytes. The flags byte is read only if both
    // length checks pass.
    boolean pcrFlagSet = adaptationFieldLength >= 7 //
        && buffer.bytesLeft() >= 7 //
        && ((buffer.readUnsignedByte() & 0x10) == 0x10); // pcr_flag
    if (!pcrFlagSet) {
      return -9223372036854775807L;
    }

    byte[] pcrBytes = new byte[6];
    buffer.readBytes(pcrBytes, 0, pcrBytes.length);
    long pcrValue = TsUtil.parsePcr(pcrBytes);

    return pcrValue;
  }

  public static long parsePcr(byte[] pcrBytes) {
    // This returns only the 33-bit PCR base: 8+8+8+8 bits plus the top bit of byte 4. The
    // extension in the remaining bits is ignored.
    return (((long) pcrBytes[0] & 0xFF) << 25)
        | (((long) pcrBytes[1] & 0xFF) << 17)
        | (((long) pcrBytes[2] & 0xFF) << 9)
        | (((long) pcrBytes[3] & 0xFF) << 1)
        | (((long) pcrBytes[4] & 0xFF) >> 7);
  }
}
