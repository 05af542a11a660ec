package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/** Peeks and reads FLAC metadata elements from an {@link ExtractorInput}. */
public final class FlacMetadataReader {

  /** Holds a {@link FlacStreamMetadata} object for passing between methods. */
  public static final class MetadataHolder {
    @Nullable public FlacStreamMetadata metadata;

    public MetadataHolder(@Nullable FlacStreamMetadata metadata) {
      this.metadata = metadata;
    }
  }

  /**
   * Peeks the first four bytes and checks whether they are the FLAC stream marker.
   *
   * @param reader The {@link ExtractorInput} to check.
   * @return {@code true} if the stream marker was found, {@code false} otherwise.
   */
  public static boolean isFlacStream(ExtractorInput reader) throws IOException {
    ParsableByteArray scratch = new ParsableByteArray(4);
    reader.peekFully(scratch.getData(), 0, 4);
    return scratch.readUnsignedInt() == 0x664C6143;
  }

  /**
   * Peeks the first two bytes of the first frame and checks that they begin with the frame sync
   * code. The peek position is reset afterwards.
   *
   * @param reader The input to peek from.
   * @return The first two bytes of the first frame.
   * @throws ParserException If the first frame does not begin with the sync code.
   */
  public static int readFirstFrameSync(ExtractorInput reader) throws IOException {
    reader.resetPeekPosition();
    ParsableByteArray scratch = new ParsableByteArray(2);
    reader.peekFully(scratch.getData(), 0, 2);
    int firstTwoBytes = scratch.readUnsignedShort();
    int syncCode = firstTwoBytes >> 2;
    reader.resetPeekPosition();
    if (syncCode != 16382) {
      throw ParserException.createForMalformedContainer(
          "First frame does not start with sync code.", null);
    }
    return firstTwoBytes;
  }

  /**
   * Peeks the ID3 metadata at the current peek position.
   *
   * @return The peeked {@link Metadata}, or {@code null} if there is none or it is empty.
   */
  @Nullable
  public static Metadata readMetadata(ExtractorInput reader, boolean parseMetadata)
      throws IOException {
    Id3Decoder.FramePredicate framePredicate =
        (parseMetadata) ? null : Id3Decoder.NO_FRAMES_PREDICATE;
    Metadata id3Metadata = new Id3Peeker().peekId3Data(reader, framePredicate);
    return (id3Metadata != null && id3Metadata.e() != 0) ? id3Metadata : null;
  }

  /**
   * Peeks the ID3 metadata at the start of the input and then skips the peeked bytes.
   *
   * @return The peeked {@link Metadata}, or {@code null} if there is none or it is empty.
   */
  @Nullable
  public static Metadata peekMetadata(ExtractorInput reader, boolean parseMetadata)
      throws IOException {
    reader.resetPeekPosition();
    long initialPeek = reader.getPeekPosition();
    Metadata metadata = readMetadata(reader, parseMetadata);
    reader.skipFully((int) (reader.getPeekPosition() - initialPeek));
    return metadata;
  }

  /**
   * Reads one metadata block and updates the {@link FlacStreamMetadata} held by the {@code
   * holder}.
   *
   * @return Whether the block read was the last metadata block.
   */
  public static boolean readMetadataBlock(ExtractorInput reader, MetadataHolder holder)
      throws IOException {
    reader.resetPeekPosition();
    ParsableBitArray scratch = new ParsableBitArray(new byte[4]);
    reader.peekFully(scratch.data, 0, 4);
    boolean lastMetadataBlock = scratch.readBit();
    int type = scratch.readBits(7);
    int length = scratch.readBits(24) + 4;

    if (type == 0) {
      holder.metadata = readStreamInfo(reader);
    } else {
      FlacStreamMetadata currentMetadata = holder.metadata;
      if (currentMetadata == null) {
        throw new IllegalArgumentException();
      } else if (type == 3) {
        FlacStreamMetadata.SeekTable seekTable = readSeekTableBlock(reader, length);
        holder.metadata = currentMetadata.copyWithSeekTable(seekTable);
      } else if (type == 4) {
        List<String> vorbisComments = readVorbisCommentBlock(reader, length);
        holder.metadata = currentMetadata.copyWithVorbisComments(vorbisComments);
      } else if (type == 6) {
        ParsableByteArray scratchData = new ParsableByteArray(length);
        reader.readFully(scratchData.getData(), 0, length);
        scratchData.skipBytes(4);
        PictureFrame pictureFrame = PictureFrame.a(scratchData);
        holder.metadata = currentMetadata.copyWithPictureFrames(ImmutableList.of(pictureFrame));
      } else {
        reader.skipFully(length);
      }
    }
    return lastMetadataBlock;
  }

  /**
   * Reads the seek table metadata block.
   *
   * @param length The length of the block in bytes.
   * @return The parsed seek table.
   */
  public static FlacStreamMetadata.SeekTable readSeekTableBlock(ExtractorInput reader, int length)
      throws IOException {
    ParsableByteArray scratch = new ParsableByteArray(length);
    reader.readFully(scratch.getData(), 0, length);
    return parseSeekTable(scratch);
  }

  /**
   * Parses a seek table metadata block.
   *
   * @param scratch A {@link ParsableByteArray} holding the block.
   * @return The parsed seek table.
   */
  public static FlacStreamMetadata.SeekTable parseSeekTable(ParsableByteArray scratch) {
    scratch.skipBytes(1); // Skip first byte of metadata block header.
    int length = scratch.readUnsignedInt24();
    long endPosition = (long) scratch.getPosition() + length;
    final int seekPointSize = 18; // each seek point is 18 bytes long
    int seekPointCount = length / seekPointSize;
    long[] pointSampleNumbers = new long[seekPointCount];
    long[] pointOffsets = new long[seekPointCount];
    for (int i = 0; i < seekPointCount; i++) {
      long sampleNumber = scratch.readLong();
      if (sampleNumber == 0xFFFFFFFFFFFFFFFFL) {
        // Keep only the points read so far
        pointSampleNumbers = Arrays.copyOf(pointSampleNumbers, i);
        pointOffsets = Arrays.copyOf(pointOffsets, i);
        break;
      }
      pointSampleNumbers[i] = sampleNumber;
      pointOffsets[i] = scratch.readLong();
      scratch.skipBytes(2);
    }
    scratch.skipBytes((int) (endPosition - scratch.getPosition()));
    return new FlacStreamMetadata.SeekTable(pointSampleNumbers, pointOffsets);
  }

  /**
   * Reads the stream marker and the stream info block into a {@link FlacStreamMetadata}.
   *
   * @return The read {@link FlacStreamMetadata}.
   */
  public static FlacStreamMetadata readStreamInfo(ExtractorInput reader) throws IOException {
    int length = 38;
    byte[] data = new byte[length];
    reader.readFully(data, 0, length);
    return new FlacStreamMetadata(data, 4);
  }

  /**
   * Reads the stream marker, throwing a {@link ParserException} if it is not found.
   */
  public static void readStreamMarker(ExtractorInput reader) throws IOException {
    ParsableByteArray scratch = new ParsableByteArray(4);
    reader.readFully(scratch.getData(), 0, 4);
    if (scratch.readUnsignedInt() != 0x664C6143) {
      throw ParserException.createForMalformedContainer("Failed to read FLAC stream marker.",
          null);
    }
  }

  /**
   * Reads the Vorbis comment metadata block.
   *
   * @param length The length of the block.
   * @return The comments in the metadata block.
   */
  public static List<String> readVorbisCommentBlock(ExtractorInput reader, int length)
      throws IOException {
    ParsableByteArray scratch = new ParsableByteArray(length);
    reader.readFully(scratch.getData(), 0, length);
    scratch.skipBytes(4);
    return Arrays.asList(VorbisUtil.readVorbisCommentHeader(scratch, false, false).comments);
  }
}
