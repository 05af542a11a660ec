package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/**
 * State machine that cycles through finding the sync bytes, reading the 4-byte header, then
 * reading the rest of the frame, and back.
 */
public final class MpegAudioReader implements ElementaryStreamReader {

  private static final int STATE_FINDING_SYNC = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_FRAME = 2;

  @Nullable public final String language;
  public final ParsableByteArray headerScratch;
  public final MpegAudioUtil.Header header;

  public TrackOutput output;
  @Nullable public String formatId;

  public int state;

  public int frameSize;
  public int frameBytesRead;
  public boolean hasOutputFormat;
  public boolean foundSync;
  public long frameDurationUs;

  public long timeUs;

  public MpegAudioReader() {
    this(null);
  }

  /** @param language Track language. */
  public MpegAudioReader(@Nullable String language) {
    state = STATE_FINDING_SYNC;
    headerScratch = new ParsableByteArray(4);
    // Byte 0 is fixed at 0xFF because a sync only matches after an 0xFF byte. findSync writes byte
    // 1 and readHeader fills from index 2.
    headerScratch.e()[0] = (byte) 0xFF;
    header = new MpegAudioUtil.Header();
    // Until a packet supplies a timestamp, frames are written without sample metadata.
    timeUs = C.TIME_UNSET;
    this.language = language;
  }

  // Resets the reader so that it searches for the next sync pattern.
  @Override
  public void c() {
    // Clearing foundSync stops an 0xFF at the end of old data pairing with the first byte of new
    // data. hasOutputFormat is kept, so the format is not sent again.
    state = STATE_FINDING_SYNC;
    frameBytesRead = 0;
    foundSync = false;
    timeUs = C.TIME_UNSET;
  }

  @Override
  public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
    idGenerator.a();
    formatId = idGenerator.b();
    output = extractorOutput.track(idGenerator.c(), C.TRACK_TYPE_AUDIO);
  }

  @Override
  public void packetStarted(long pesTimeUs, int flags) {
    // Packets without a timestamp keep the time advanced by frame durations.
    if (pesTimeUs != C.TIME_UNSET) {
      timeUs = pesTimeUs;
    }
  }

  @Override
  public void consume(ParsableByteArray data) {
    em0.i(output);
    while (data.a() > 0) {
      switch (state) {
        case STATE_FINDING_SYNC:
          findSync(data);
          break;
        case STATE_READING_HEADER:
          readHeader(data);
          break;
        case STATE_READING_FRAME:
          readFrame(data);
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  @Override
  public void e() {
    // do nothing
  }

  /**
   * Attempts to locate the end of the next sync pattern.
   * <p>
   * If it is located, the buffer position is moved just past it, and the state of the reader will
   * have been transitioned to {@link #STATE_READING_HEADER}.
   * <p>
   * If it is not located, the buffer position is moved to the end of the available data, and the
   * state of the reader remains unchanged. The reader can continue to read bytes from subsequent
   * PES packets, continuing the search for the start of a frame.
   *
   * @param pesBuffer The data to search.
   */
  public final void findSync(ParsableByteArray pesBuffer) {
    byte[] pesBufferData = pesBuffer.e();
    int startOffset = pesBuffer.f();
    int endOffset = pesBuffer.g();
    // foundSync carries over between calls, so a sync split across two PES packets is still found.
    for (int i = startOffset; i < endOffset; i++) {
      // Check that the second byte of the sync pattern (header) matches
      boolean byteIsFF = (pesBufferData[i] & 0xFF) == 0xFF;
      // Computed before foundSync is overwritten with the current byte. The second byte needs its
      // top three bits set (mask 0xE0).
      boolean found = foundSync && (pesBufferData[i] & 0xE0) == 0xE0;
      foundSync = byteIsFF;
      if (found) {
        // We've found the end of the sync pattern (header)
        pesBuffer.S(i + 1);

        // Initialize the frame with the header and transition to STATE_READING_HEADER
        foundSync = false;
        // With byte 0 already 0xFF, two of the four header bytes are now present.
        headerScratch.e()[1] = pesBufferData[i];
        frameBytesRead = 2;
        state = STATE_READING_HEADER;
        return;
      }
    }
    // We've scanned to the end of the available data without finding a full sync pattern (header)
    pesBuffer.S(endOffset);
  }

  /**
   * Attempts to read enough data to fill {@link #headerScratch}.
   * <p>
   * If a valid header is read, the state is transitioned to {@link #STATE_READING_FRAME}. If the
   * header is not complete yet, the state is unchanged.
   *
   * @param pesBuffer The data to read.
   */
  @RequiresNonNull("output")
  public final void readHeader(ParsableByteArray pesBuffer) {
    // For example, with frameBytesRead 2 and one byte available, it reads 1 and waits for the next
    // packet.
    int bytesToRead = Math.min(pesBuffer.a(), 4 - frameBytesRead);
    pesBuffer.readBytes(headerScratch.e(), frameBytesRead, bytesToRead);
    frameBytesRead += bytesToRead;
    if (frameBytesRead < 4) {
      // We haven't read the full header yet.
      return;
    }

    // Rewind so the 4 bytes are read as one int from the start.
    headerScratch.S(0);
    if (!header.setForHeaderData(headerScratch.o())) {
      // The header is invalid so we need to continue reading data to find a valid frame.
      frameBytesRead = 0;
      state = STATE_FINDING_SYNC;
      return;
    }

    // frameSize counts the 4 header bytes, because readFrame continues from frameBytesRead 4 up to
    // frameSize.
    frameSize = header.c;
    // Only the first valid header sets the format. Later headers do not change it.
    if (!hasOutputFormat) {
      // Computed once and reused for every later frame. This is long arithmetic, so fractions of a
      // microsecond are dropped.
      frameDurationUs = (C.MICROS_PER_SECOND * header.g) / header.d;
      Format format =
          new Format.Builder()
              .U(formatId)
              .g0(header.b)
              .Y(4096)
              .J(header.e)
              .h0(header.d)
              .X(language)
              .G();
      output.format(format);
      hasOutputFormat = true;
    }

    // Rewind again because reading the int advanced the position. The header is written into the
    // sample so each sample holds a whole frame.
    headerScratch.S(0);
    output.sampleData(headerScratch, 4);
    state = STATE_READING_FRAME;
  }

  @RequiresNonNull("output")
  public final void readFrame(ParsableByteArray pesBuffer) {
    int bytesToRead = Math.min(pesBuffer.a(), frameSize - frameBytesRead);
    output.sampleData(pesBuffer, bytesToRead);
    frameBytesRead += bytesToRead;
    if (frameBytesRead < frameSize) {
      // We haven't read the whole frame yet.
      return;
    }
    if (timeUs != C.TIME_UNSET) {
      // Every frame is marked as a key frame, with size frameSize and offset 0.
      output.sampleMetadata(timeUs, C.BUFFER_FLAG_KEY_FRAME, frameSize, 0, null);
      // Update the time ready for the next frame.
      timeUs += frameDurationUs;
    }
    // The next frame starts again with a sync search.
    frameBytesRead = 0;
    state = STATE_FINDING_SYNC;
  }
}
