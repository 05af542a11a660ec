/*
 * Splits a LATM AAC byte stream into frames and writes each payload as a sample to a TrackOutput.
 * consume runs a four-state machine: it finds the sync byte, checks the top three bits of the next
 * byte, reads a 13-bit length, then gathers that many bytes into the shared buffer, which
 * parseAudioMuxElement decodes bit by bit through bitReader. A StreamMuxConfig sets the format,
 * frame duration and length fields that later elements reusing the config depend on. createTrack
 * must run before consume, packetStarted supplies the timestamp that parsePayload advances per
 * frame, and seek resets the machine and forgets the config.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.AacUtil;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import java.util.Collections;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/**
 * Parses a continuous LATM AAC byte stream and extracts individual frames.
 */
public final class AacReader implements ElementaryStreamReader {

  private static final int STATE_FINDING_SYNC_1 = 0;
  private static final int STATE_FINDING_SYNC_2 = 1;
  private static final int STATE_READING_HEADER = 2;
  private static final int STATE_READING_SAMPLE = 3;

  /**
   * Sentinel meaning no timestamp is known; packetStarted ignores it and parsePayload emits no
   * metadata while timeUs holds it.
   */
  private static final long TIME_UNSET = -9223372036854775807L;

  // Used when reading the samples.
  public TrackOutput output;
  public String formatId;
  public Format2 format;
  public int state;
  public int bytesRead;
  public int frameSize;
  public int firstByte;
  public boolean seenStreamMuxConfig;
  public int audioMuxVersionA;
  public int subframeCount;
  public int frameLengthType;
  public boolean otherDataPresent;
  public long otherDataLength;
  public int sampleRate;
  public long frameDurationUs;
  public int channelCount;
  @Nullable public String codecs;

  @Nullable public final String language;
  /**
   * buffer and bitReader share one byte array, so any replacement must update both together, as
   * growBuffer does.
   */
  public final ParsableByteArray buffer;
  public final BitArray bitReader;

  public long timeUs;

  /**
   * @param language Track language.
   */
  public AacReader(@Nullable String language) {
    // Starts at 1024 bytes; a larger declared frame size makes consume call growBuffer before
    // reading the frame.
    buffer = new ParsableByteArray(1024);
    bitReader = new BitArray(buffer.getData());
    timeUs = TIME_UNSET;
    this.language = language;
  }

  @Override
  public void consume(ParsableByteArray data) throws ParserException {
    Assertions.checkStateNotNull(output);

    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FINDING_SYNC_1:
          // Bytes before the sync byte are discarded one at a time.
          if (data.readUnsignedByte() == 0x56) {
            state = STATE_FINDING_SYNC_2;
          }
          break;
        case STATE_FINDING_SYNC_2:
          int secondByte = data.readUnsignedByte();
          // Another 0x56 keeps the machine in FINDING_SYNC_2, because that byte may itself start a
          // new sync pair; any other byte restarts the search.
          if ((secondByte & 0xE0) == 0xE0) {
            firstByte = secondByte;
            state = STATE_READING_HEADER;
          } else if (secondByte != 0x56) {
            state = STATE_FINDING_SYNC_1;
          }
          break;
        case STATE_READING_HEADER:
          // 13-bit frame size: low 5 bits of the stored byte followed by the next byte.
          frameSize = ((firstByte & ~0xE0) << 8) | data.readUnsignedByte();
          // The buffer is replaced only when the frame is larger than it. Losing the old contents
          // is harmless because bytesRead restarts at 0 right after.
          if (frameSize > buffer.getData().length) {
            growBuffer(frameSize);
          }
          bytesRead = 0;
          state = STATE_READING_SAMPLE;
          break;
        case STATE_READING_SAMPLE:
          // A frame may span several consume calls, and bytesRead carries progress between them.
          // For example, with frameSize 784 and 500 bytes available, 500 are copied now and the
          // remaining 284 come from the next call.
          int bytesToRead = Math.min(data.bytesLeft(), frameSize - bytesRead);
          // Writes straight into bitReader.data, the same array that buffer exposes, so the bit
          // parser sees the frame without a copy.
          data.readBytes(bitReader.data, bytesRead, bytesToRead);
          bytesRead += bytesToRead;
          if (bytesRead == frameSize) {
            // Rewinds to the frame start, since the reader is reused for every frame.
            bitReader.seekToBit(0);
            parseAudioMuxElement(bitReader);
            // After one element is parsed, the machine goes back to searching for sync, whatever
            // the element contained.
            state = STATE_FINDING_SYNC_1;
          }
          break;
        default:
          // Only reached if the public state field holds a value other than the four constants.
          throw new IllegalStateException();
      }
    }
  }

  @Override
  public void packetFinished() {
    // Do nothing.
  }

  @Override
  public void seek() {
    // Clearing seenStreamMuxConfig makes parseAudioMuxElement skip elements until a fresh config
    // arrives. Clearing timeUs stops sample metadata until packetStarted supplies a new time.
    state = STATE_FINDING_SYNC_1;
    timeUs = TIME_UNSET;
    seenStreamMuxConfig = false;
  }

  @Override
  public void createTrack(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
    // generateNewId must come before getTrackId and getFormatId, which report the id produced by
    // that call.
    idGenerator.generateNewId();
    // 1 is the audio track type.
    output = extractorOutput.track(idGenerator.getTrackId(), 1);
    formatId = idGenerator.getFormatId();
  }

  @Override
  public void packetStarted(long pesTimeUs, int flags) {
    // A packet without a timestamp keeps the running timeUs, which parsePayload advances by one
    // frame duration per sample.
    if (pesTimeUs != TIME_UNSET) {
      timeUs = pesTimeUs;
    }
  }

  @RequiresNonNull("output")
  public final void parseAudioMuxElement(BitArray bitArray) throws ParserException {
    // A set bit means the element reuses the previous config; a clear bit means a new config
    // follows inline.
    boolean useSameStreamMuxConfig = bitArray.readBit();
    if (!useSameStreamMuxConfig) {
      seenStreamMuxConfig = true;
      parseStreamMuxConfig(bitArray);
    } else if (!seenStreamMuxConfig) {
      // Ignore the audio mux element until a StreamMuxConfig has been read.
      return;
    }
    // Checked on every element, including those that reuse a stored config.
    if (audioMuxVersionA != 0) {
      throw ParserException.createForMalformedContainer(null, null);
    }

    if (subframeCount != 0) {
      throw ParserException.createForMalformedContainer(null, null);
    }

    // Only frameLengthType 0 gets past readOtherDataLength; any other stored type throws here.
    int otherDataLenBits = readOtherDataLength(bitArray);

    parsePayload(bitArray, otherDataLenBits);

    if (otherDataPresent) {
      // otherDataLength comes from the last parsed config and is skipped after the payload.
      bitArray.skipBits((int) otherDataLength);
    }
  }

  @RequiresNonNull("output")
  public final void parseStreamMuxConfig(BitArray bitArray) throws ParserException {
    int audioMuxVersion = bitArray.readBits(1);
    // Reset first so a value from an earlier config cannot carry over when audioMuxVersion is 0.
    audioMuxVersionA = 0;
    if (audioMuxVersion == 1) {
      audioMuxVersionA = bitArray.readBits(1);
    }
    if (audioMuxVersionA != 0) {
      // Only audioMuxVersionA 0 is supported.
      throw ParserException.createForMalformedContainer(null, null);
    }
    if (audioMuxVersion == 1) {
      // The value is read only to move past it and is discarded.
      readLatmValue(bitArray); // taraFullness
    }

    if (!bitArray.readBit()) { // allStreamSameTimeFraming = 1
      // Other values are not supported.
      throw ParserException.createForMalformedContainer(null, null);
    }

    // Stored for parseAudioMuxElement, which rejects any nonzero count.
    subframeCount = bitArray.readBits(6);
    int numProgram = bitArray.readBits(4);
    int numLayer = bitArray.readBits(3);
    if (numProgram != 0 || numLayer != 0) {
      throw ParserException.createForMalformedContainer(null, null);
    }

    if (audioMuxVersion == 0) {
      // audioSpecificConfig
      int startPosition = bitArray.getBitPosition();
      int audioSpecificConfigSize = parseAudioSpecificConfig(bitArray);
      bitArray.seekToBit(startPosition);
      byte[] audioSpecificConfig =
          new byte[(audioSpecificConfigSize + 7) / 8];
      bitArray.readBytes(audioSpecificConfig, 0, audioSpecificConfigSize);
      Format2 inFormat =
          new Format2.FormatBuilder()
              .setId(formatId)
              .setSampleMimeType("audio/mp4a-latm")
              .setCodecs(codecs)
              .setChannelCount(channelCount)
              .setSampleRate(sampleRate)
              .setInitializationData(Collections.singletonList(audioSpecificConfig))
              .setLanguage(language)
              .build();
      // The track format is re-announced only when the newly built format differs from the last
      // one, so a repeated identical config sends nothing.
      if (!inFormat.equals(format)) {
        format = inFormat;
        // 1024 samples per frame, in microseconds.
        frameDurationUs = 1024000000L / format.sampleRate;
        output.format(format);
      }
    } else {
      // For version 1, the declared length covers the whole config. Whatever
      // parseAudioSpecificConfig did not consume is skipped, for example a declared 40 bits with
      // 27 parsed skips 13.
      bitArray.skipBits((int) readLatmValue(bitArray) - parseAudioSpecificConfig(bitArray));
    }

    // frameLengthType = val(3).
    parseFrameLengthType(bitArray);

    otherDataPresent = bitArray.readBit();
    otherDataLength = 0;
    if (otherDataPresent) {
      if (audioMuxVersion == 1) {
        otherDataLength = readLatmValue(bitArray);
      } else {
        // Escape-coded length: each round shifts the total left 8 bits and adds the next byte
        // while the flag is set. For example, flag 1 with 0x01, then flag 0 with 0x20, gives
        // 0x0120 = 288.
        boolean otherDataLenEsc;
        do {
          otherDataLenEsc = bitArray.readBit();
          otherDataLength = (otherDataLength << 8) + bitArray.readBits(8);
        } while (otherDataLenEsc);
      }
    }

    // crcCheckPresent
    if (bitArray.readBit()) {
      bitArray.skipBits(8); // crcCheckSum
    }
  }

  public final void parseFrameLengthType(BitArray bitArray) {
    // Type 2 and any value outside the listed cases reach default and throw IllegalStateException.
    frameLengthType = bitArray.readBits(3);
    switch (frameLengthType) {
      case 0:
        bitArray.skipBits(8); // latmBufferFullness
        break;
      case 1:
        bitArray.skipBits(9); // frameLength
        break;
      case 3:
      case 4:
      case 5:
        bitArray.skipBits(6); // CELP frame length table index
        break;
      case 6:
      case 7:
        bitArray.skipBits(1); // HVXC frame length table index
        break;
      default:
        throw new IllegalStateException();
    }
  }

  public final int readOtherDataLength(BitArray bitArray) throws ParserException {
    int otherDataLenBits = 0;
    if (frameLengthType != 0) {
      // Only frameLengthType 0 is supported.
      throw ParserException.createForMalformedContainer(null, null);
    }
    int otherDataLenEsc;
    // Sums bytes until one is below 255, for example 255 then 10 gives 265. parsePayload uses the
    // total as the payload byte count.
    do {
      otherDataLenEsc = bitArray.readBits(8);
      otherDataLenBits += otherDataLenEsc;
    } while (otherDataLenEsc == 255);
    return otherDataLenBits;
  }

  @RequiresNonNull("output")
  public final void parsePayload(BitArray bitArray, int otherDataLenBits) {
    int bitPosition = bitArray.getBitPosition();
    // When the payload is byte aligned, buffer's position points straight into the frame with no
    // copy. Otherwise the bits are first copied to the start of the array.
    if ((bitPosition & 0x07) == 0) {
      buffer.setPosition(bitPosition >> 3);
    } else {
      bitArray.readBytes(buffer.getData(), 0, otherDataLenBits * Byte.SIZE);
      buffer.setPosition(0);
    }
    output.sampleData(buffer, otherDataLenBits);
    // Without a known timestamp the bytes are still written, but no sample is committed and time
    // does not advance.
    if (timeUs != TIME_UNSET) {
      // 1 marks a key frame.
      output.sampleMetadata(timeUs, 1, otherDataLenBits, 0, null);
      timeUs += frameDurationUs;
    }
  }

  public final int parseAudioSpecificConfig(BitArray bitArray) throws ParserException {
    int bitsLeft = bitArray.bitsLeft();
    AacUtil.Config audioParams = AacUtil.parseAudioSpecificConfig(bitArray, true);
    codecs = audioParams.codecs;
    sampleRate = audioParams.sampleRateHz;
    channelCount = audioParams.channelCount;
    // The bits consumed are the drop in bitsLeft across the parse.
    return bitsLeft - bitArray.bitsLeft();
  }

  public final void growBuffer(int newSize) {
    // Both objects are reset so that bitReader reads the new array; the previous contents are not
    // kept.
    buffer.reset(newSize);
    bitReader.reset(buffer.getData());
  }

  /**
   * Reads a variable length value.
   */
  public static long readLatmValue(BitArray bitArray) {
    // The 2-bit prefix gives a width of 1 to 4 bytes, for example 01 reads a 16-bit value.
    int bytesForValue = bitArray.readBits(2);
    return bitArray.readBits((bytesForValue + 1) * Byte.SIZE);
  }
}
