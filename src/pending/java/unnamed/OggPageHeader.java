package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

/**
 * Ogg page header.
 */
public final class OggPageHeader {

  public int revision;
  public int type;
  public long granulePosition;
  public long serialNumber;
  public long pageSequence;
  public long checksum;
  public int segmentCount;
  public int headerSize;
  public int payloadSize;

  /**
   * Sizes of the segments contained in this page.
   */
  public final int[] segmentSizes = new int[255];

  /**
   * Scratch buffer for reading header bytes.
   */
  public final ParsableByteArray scratch = new ParsableByteArray(255);

  /**
   * Resets the header state, sets all fields to their default values.
   */
  public void reset() {
    // Must run before each parse, since payloadSize is accumulated with += in populate.
    revision = 0;
    type = 0;
    granulePosition = 0;
    serialNumber = 0;
    pageSequence = 0;
    checksum = 0;
    segmentCount = 0;
    headerSize = 0;
    payloadSize = 0;
  }

  /**
   * Peeks an Ogg page header and updates this {@link OggPageHeader}.
   *
   * @param input The {@link ExtractorInputReader} to read from.
   * @param quiet Whether to return {@code false} rather than throwing an exception if the end of
   *     the input is reached.
   * @return {@code true} if the read was successful. The read fails if the end of the input is
   *     encountered without reading data.
   * @throws IOException If reading data fails or the stream is invalid.
   */
  public boolean populate(ExtractorInputReader input, boolean quiet) throws IOException {
    // The fixed part of the header is 27 bytes; segment sizes follow it.
    reset();
    scratch.setLimit(27);
    // Fails if input ends early or the first four bytes do not read as 1332176723.
    if (!StreamUtil.readFullyAllowEof(
        input, scratch.getData(), 0, 27, quiet)
        || scratch.readUnsignedInt() != 1332176723L) {
      return false;
    }

    // Only revision 0 is accepted. With quiet set, a bad revision returns false instead of
    // throwing.
    revision = scratch.readUnsignedByte();
    if (revision != 0x00) {
      if (quiet) {
        return false;
      }
      throw ParserException.createForUnsupportedContainerFeature("unsupported bit stream revision");
    }
    type = scratch.readUnsignedByte();
    granulePosition = scratch.readLong();
    serialNumber = scratch.readLongLittleEndian();
    pageSequence = scratch.readLongLittleEndian();
    checksum = scratch.readLongLittleEndian();
    segmentCount = scratch.readUnsignedByte();
    // For example, 3 segments give a headerSize of 30.
    headerSize = 27 + segmentCount;

    scratch.setLimit(segmentCount);
    if (!StreamUtil.readFullyAllowEof(input, scratch.getData(), 0, segmentCount, quiet)) {
      return false;
    }
    // segmentCount is one unsigned byte (at most 255), which matches the size of segmentSizes.
    // Each size is 0–255, so the payload is at most 65025 bytes.
    for (int i = 0; i < segmentCount; i++) {
      segmentSizes[i] = scratch.readUnsignedByte();
      payloadSize += segmentSizes[i];
    }
    return true;
  }

  /** Peeks the next Ogg page header. Searches until found or the end of the input is reached. */
  public boolean skipToNextPage(ExtractorInputReader input) throws IOException {
    return skipToNextPageWithin(input, -1);
  }

  /**
   * Peeks the next Ogg page header, searching until found, the end of the input is reached, or the
   * limit is reached.
   *
   * @param input The {@link ExtractorInputReader} to read from.
   * @param limit The position in the input at which to stop searching. A limit of -1 is used to
   *     indicate no limit.
   * @return Whether the next page was found before the input ended or reaching the limit.
   * @throws IOException If peeking/skipping data fails.
   */
  public boolean skipToNextPageWithin(ExtractorInputReader input, long limit) throws IOException {
    // A limit of -1 means search to the end of input. The "+ 4" keeps each 4-byte window before
    // limit.
    Assertions.checkState(input.getPosition() == input.getLength());
    scratch.setLimit(4);
    while ((limit == -1 || input.getPosition() + 4 < limit)
        && StreamUtil.readFullyAllowEof(
            input, scratch.getData(), 0, 4, /* allowEndOfInput= */ true)) {
      scratch.setPosition(0);
      if (scratch.readUnsignedInt() == 1332176723L) {
        // On a match, the peek position is reset, so the caller reads the page from its start.
        input.resetPeekPosition();
        return true;
      }
      input.advancePeekPosition(/* length= */ 1);
    }
    // When nothing is found, skips to the limit or the end of input, then reports false.
    while ((limit == -1 || input.getPosition() < limit) && input.skip(/* length= */ 1) != -1) {}
    return false;
  }
}
