/*
 * Loads one HLS media segment, preceded when needed by its init segment, and feeds the bytes
 * through an Extractor into an HlsSampleStreamWrapper. The static create method turns a playlist
 * segment and the previous chunk into a chunk, choosing decrypting data sources, time bounds, the
 * discontinuity sequence and whether the previous extractor may be reused. setTracks must supply
 * the output before load, which asserts it; load reads init data through maybeLoadInitData and
 * then the segment through loadSegment, both via readChunk and createExtractor. nextLoadPosition
 * survives between calls so a repeated load resumes, and cancelLoad stops the read loop through
 * the volatile loadCanceled flag.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.common.collect.ImmutableList;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/**
 * An HLS {@link MediaChunk}.
 */
public final class HlsMediaChunk extends MediaChunk {

  /**
   * Shared by all chunks; each constructor call takes the next value as its uid, so uids stay
   * distinct until the int wraps.
   */
  public static final AtomicInteger instanceCount = new AtomicInteger();

  @Nullable public final DataSource initDataSource;
  @Nullable public final DataSpec initDataSpec;
  public final boolean isMuxedAudio;

  public final int discontinuitySequenceNumber;
  public final boolean hasGapTag;
  public final int partIndex;

  /**
   * Set by create when the media segment is encrypted; loadSegment passes it to readChunk, which
   * then reopens the whole segment and skips bytes already read instead of requesting a subrange.
   */
  public final boolean dataReused;
  /**
   * Set by create when the init segment is encrypted and used the same way by maybeLoadInitData.
   */
  public final boolean initSegmentLoaded;

  /**
   * Passed from the previous chunk by create, so one decoder and one growable ID3 buffer serve a
   * whole run of chunks.
   */
  public final Id3Decoder id3Decoder;
  public final ParsableByteArray id3Data;

  /**
   * Extractor of the previous chunk that create allowed for reuse; null when reuse was rejected.
   */
  @Nullable public final Extractor previousExtractor;
  public final ExtractorFactory extractorFactory;
  @Nullable public final List<Format> muxedCaptionFormats;
  public final Uri playlistUri;
  public final boolean hasIndependentSegments;
  public final TimestampAdjuster timestampAdjuster;
  public final SessionIdHolder sessionIdHolder;

  @Nullable public final DrmInitData drmInitData;

  public final int uid;

  /**
   * Assigned once per chunk, either from a reusable previousExtractor in load or by
   * createExtractor; create reads it from this chunk when building the next one.
   */
  public Extractor extractor;

  // Output.
  public HlsSampleStreamWrapper output;
  /**
   * Indexed by getTrackType; empty until setTracks, so before that every index maps to 0.
   */
  public ImmutableList<Integer> nextLoadPositionOverride;

  /**
   * Bytes of the current data spec already fed to the extractor; readChunk updates it in a finally
   * block, and maybeLoadInitData resets it to 0 so the media segment starts at its first byte.
   */
  public int nextLoadPosition;
  /**
   * Volatile so a cancelLoad from another thread is seen by the read loop in readChunk.
   */
  public volatile boolean loadCanceled;
  public boolean loadCompleted;
  /**
   * Set by markEnded; once set, create will not hand this chunk's extractor to the next chunk.
   */
  public boolean extractorInvalidated;
  public boolean prepared;

  /**
   * Whether the init segment must be re-loaded.
   */
  public boolean needNewInitSegment;

  public HlsMediaChunk(
      ExtractorFactory extractorFactory,
      DataSource dataSource,
      DataSpec dataSpec,
      Format format,
      boolean dataReused,
      @Nullable DataSource initDataSource,
      @Nullable DataSpec initDataSpec,
      boolean initSegmentLoaded,
      Uri playlistUri,
      @Nullable List<Format> muxedCaptionFormats,
      int trackSelectionReason,
      @Nullable Object trackSelectionData,
      long startTimeUs,
      long endTimeUs,
      long chunkMediaSequence,
      int partIndex,
      boolean prepared,
      int discontinuitySequenceNumber,
      boolean hasGapTag,
      boolean hasIndependentSegments,
      TimestampAdjuster timestampAdjuster,
      @Nullable DrmInitData drmInitData,
      @Nullable Extractor previousExtractor,
      Id3Decoder id3Decoder,
      ParsableByteArray id3Data,
      boolean isMuxedAudio,
      SessionIdHolder sessionIdHolder) {
    super(
        dataSource,
        dataSpec,
        format,
        trackSelectionReason,
        trackSelectionData,
        startTimeUs,
        endTimeUs,
        chunkMediaSequence);
    this.dataReused = dataReused;
    this.partIndex = partIndex;
    this.prepared = prepared;
    this.discontinuitySequenceNumber = discontinuitySequenceNumber;
    this.initDataSpec = initDataSpec;
    this.initDataSource = initDataSource;
    // The init segment only has to be loaded when there is one.
    this.needNewInitSegment = initDataSpec != null;
    this.initSegmentLoaded = initSegmentLoaded;
    this.playlistUri = playlistUri;
    this.hasIndependentSegments = hasIndependentSegments;
    this.timestampAdjuster = timestampAdjuster;
    this.hasGapTag = hasGapTag;
    this.extractorFactory = extractorFactory;
    this.muxedCaptionFormats = muxedCaptionFormats;
    this.drmInitData = drmInitData;
    this.previousExtractor = previousExtractor;
    this.id3Decoder = id3Decoder;
    this.id3Data = id3Data;
    this.isMuxedAudio = isMuxedAudio;
    this.sessionIdHolder = sessionIdHolder;
    this.nextLoadPositionOverride = ImmutableList.of();
    this.uid = instanceCount.getAndIncrement();
  }

  /**
   * With a key, wraps the source in a DecryptingDataSource and then requires an IV, so
   * checkNotNull fails on a null IV; with no key the IV is ignored and the same source is
   * returned.
   */
  public static DataSource buildDataSource(DataSource dataSource, @Nullable byte[] secretKey,
                                           @Nullable byte[] secretIV) {
    if (secretKey != null) {
      Assertions.checkNotNull(secretIV);
      return new DecryptingDataSource(dataSource, secretKey, secretIV);
    }
    return dataSource;
  }

  /**
   * Builds the chunk for one segment: resolves the segment and init URIs against the playlist,
   * sets up decryption where a key is given, computes the time bounds and discontinuity sequence,
   * and either shares or creates the ID3 decoder state.
   */
  public static HlsMediaChunk create(
          ExtractorFactory extractorFactory,
          DataSource dataSource,
          Format playlistFormat,
          long segmentStartTimeInPeriodUs,
          HlsMediaPlaylist playlist,
          HlsChunkSource.SegmentBaseHolder segmentBaseHolder,
          Uri playlistUrl,
          @Nullable List<Format> muxedCaptionFormats,
          int trackSelectionReason,
          @Nullable Object trackSelectionData,
          boolean hasIndependentSegments,
          TimestampAdjusterProvider timestampAdjusterProvider,
          @Nullable HlsMediaChunk previousChunk,
          @Nullable byte[] mediaSegmentKey,
          @Nullable byte[] initSegmentKey,
          boolean isMuxedAudio,
          SessionIdHolder sessionIdHolder) {
    HlsMediaPlaylist.e mediaSegment = segmentBaseHolder.segmentBase;
    DataSpec dataSpec =
            new DataSpec.Builder()
                    .setUri(UriUtil.resolveToUri(playlist.a, mediaSegment.a))
                    .h(mediaSegment.i)
                    .g(mediaSegment.j)
                    .b(segmentBaseHolder.isPreload ? 8 : 0)
                    .build();
    // Encryption follows the presence of the key alone; the IV is parsed only then, and
    // checkNotNull fails if the segment's h value is null.
    boolean mediaSegmentEncrypted = mediaSegmentKey != null;
    byte[] mediaSegmentIv =
            mediaSegmentEncrypted ? parseIv(Assertions.checkNotNull(mediaSegment.h)) : null;
    DataSource mediaDataSource = buildDataSource(dataSource, mediaSegmentKey, mediaSegmentIv);

    // Media segments may be preceded by an init segment, which may also be encrypted.
    HlsMediaPlaylist.e initSegment = mediaSegment.b;
    DataSpec initDataSpec = null;
    boolean initSegmentEncrypted = false;
    DataSource initDataSource = null;
    // Without an init segment, initDataSpec stays null, so the constructor sets needNewInitSegment
    // to false and maybeLoadInitData does nothing.
    if (initSegment != null) {
      initSegmentEncrypted = initSegmentKey != null;
      byte[] initSegmentIv =
              initSegmentEncrypted ? parseIv(Assertions.checkNotNull(initSegment.h)) : null;
      Uri initSegmentUri = UriUtil.resolveToUri(playlist.a, initSegment.a);
      initDataSpec = new DataSpec(initSegmentUri, initSegment.i, initSegment.j);
      initDataSource = buildDataSource(dataSource, initSegmentKey, initSegmentIv);
    }

    // Example: a segment start of 10_000_000 µs plus an e of 2_000_000 gives a start of
    // 12_000_000, and a c of 4_000_000 then gives an end of 16_000_000.
    long mediaSegmentStartTimeInPeriodUs =
            segmentStartTimeInPeriodUs + mediaSegment.e;
    long mediaSegmentEndTimeInPeriodUs = mediaSegmentStartTimeInPeriodUs + mediaSegment.c;
    // This sum gates extractor reuse below and also selects the TimestampAdjuster passed to the
    // constructor.
    int playListDiscontinuitySequence = playlist.j + mediaSegment.d;

    @Nullable Extractor previousExtractor;
    Id3Decoder id3Decoder;
    ParsableByteArray id3Data;
    if (previousChunk != null) {
      DataSpec previousInitDataSpec = previousChunk.initDataSpec;
      // True when both init specs are the same reference, including both null, or when both are
      // non-null with an equal URI and an equal g.
      boolean isSameInitData = initDataSpec == previousInitDataSpec
              || (initDataSpec != null
                      && previousInitDataSpec != null
                      && initDataSpec.uri.equals(previousInitDataSpec.uri)
                      && initDataSpec.g == previousChunk.initDataSpec.g);
      // Only a completed load from the same playlist URL counts as a following chunk.
      boolean isFollowingChunk =
              playlistUrl.equals(previousChunk.playlistUri) && previousChunk.loadCompleted;

      id3Decoder = previousChunk.id3Decoder;
      id3Data = previousChunk.id3Data;

      // The previous extractor is reused only for the same init data, a loaded chunk of the same
      // playlist and the same discontinuity sequence.
      previousExtractor = isSameInitData
              && isFollowingChunk
              && !previousChunk.extractorInvalidated
              && previousChunk.discontinuitySequenceNumber == playListDiscontinuitySequence
              ? previousChunk.extractor
              : null;
    } else {
      // The first chunk starts a fresh decoder and a 10-byte buffer, the size of the ID3 header
      // that readId3Timestamp peeks first.
      id3Decoder = new Id3Decoder();
      id3Data = new ParsableByteArray(10);
      previousExtractor = null;
    }

    // The positional arguments map mediaSegmentEncrypted to dataReused, initSegmentEncrypted to
    // initSegmentLoaded, and !isPreload to prepared, so a preload segment starts unprepared.
    return new HlsMediaChunk(
            extractorFactory,
            mediaDataSource,
            dataSpec,
            playlistFormat,
            mediaSegmentEncrypted,
            initDataSource,
            initDataSpec,
            initSegmentEncrypted,
            playlistUrl,
            muxedCaptionFormats,
            trackSelectionReason,
            trackSelectionData,
            mediaSegmentStartTimeInPeriodUs,
            mediaSegmentEndTimeInPeriodUs,
            segmentBaseHolder.mediaSequence,
            segmentBaseHolder.partIndex,
            !segmentBaseHolder.isPreload,
            playListDiscontinuitySequence,
            mediaSegment.k,
            hasIndependentSegments,
            timestampAdjusterProvider.getAdjuster(playListDiscontinuitySequence),
            mediaSegment.f,
            previousExtractor,
            id3Decoder,
            id3Data,
            isMuxedAudio,
            sessionIdHolder);
  }

  /**
   * Strips an optional 0x prefix, checked case-insensitively, parses the rest as hex and
   * right-aligns the bytes in a 16-byte array. Example: 0x1 gives fifteen zero bytes then 0x01.
   * BigInteger.toByteArray adds a leading sign byte to a 16-byte value whose top bit is set,
   * giving 17 bytes, and offset 1 then drops it. Longer values keep only their last 16 bytes, and
   * non-hex text throws NumberFormatException.
   */
  public static byte[] parseIv(String iv) {
    String hexString = Ascii.toLowerCase(iv).startsWith("0x") ? iv.substring(2) : iv;

    byte[] ivData = new BigInteger(hexString, 16).toByteArray();
    byte[] ivDataWithPadding = new byte[16];
    int offset = ivData.length > 16 ? ivData.length - 16 : 0;
    System.arraycopy(
            ivData,
            offset,
            ivDataWithPadding,
            ivDataWithPadding.length - ivData.length + offset,
            ivData.length - offset);
    return ivDataWithPadding;
  }

  /**
   * For a segment of type HlsMediaPlaylist.b, true when its l flag is set, or when it is part
   * index 0 and playlist.c is set; for any other segment, playlist.c alone decides.
   */
  public static boolean isTrailingSegment(HlsChunkSource.SegmentBaseHolder segmentBaseHolder,
                                          HlsMediaPlaylist playlist) {
    HlsMediaPlaylist.e mediaSegment = segmentBaseHolder.segmentBase;
    if (mediaSegment instanceof HlsMediaPlaylist.b) {
      return ((HlsMediaPlaylist.b) mediaSegment).l
              || (segmentBaseHolder.partIndex == 0 && playlist.c);
    }
    return playlist.c;
  }

  /**
   * False when there is no previous chunk, or when the previous chunk finished loading from the
   * same playlist URL. Otherwise true unless isTrailingSegment holds and the segment starts at or
   * after the previous chunk's end. Example: a previous end of 12_000_000 µs and a segment start
   * of 11_000_000 µs give true even for a trailing segment.
   */
  public static boolean isChunkNeeded(@Nullable HlsMediaChunk previousChunk, Uri playlistUrl,
                                      HlsMediaPlaylist playlist, HlsChunkSource.SegmentBaseHolder segmentBaseHolder,
                                      long segmentStartTimeInPeriodUs) {
    if (previousChunk == null) {
      return false;
    }
    if (playlistUrl.equals(previousChunk.playlistUri) && previousChunk.loadCompleted) {
      return false;
    }
    long mediaSegmentStartTimeInPeriodUs =
            segmentStartTimeInPeriodUs + segmentBaseHolder.segmentBase.e;
    return !isTrailingSegment(segmentBaseHolder, playlist)
            || mediaSegmentStartTimeInPeriodUs < previousChunk.endTimeUs;
  }

  @Override
  public void cancelLoad() {
    loadCanceled = true;
  }

  @Override
  public boolean isLoadCompleted() {
    return loadCompleted;
  }

  /**
   * checkState throws for muxed audio; indexes past the end of the list set by setTracks return 0.
   */
  public int getTrackType(int sampleStreamIndex) {
    Assertions.checkState(!isMuxedAudio);
    if (sampleStreamIndex >= nextLoadPositionOverride.size()) {
      return 0;
    }
    return nextLoadPositionOverride.get(sampleStreamIndex);
  }

  @Override
  public void load() throws IOException {
    Assertions.checkNotNull(output);
    // A previous extractor is taken only when none is set yet and it reports itself reusable; the
    // init segment is then not loaded again. When it is not reusable, createExtractor builds a
    // copy of it instead.
    if (extractor == null
            && previousExtractor != null
            && previousExtractor.isReusable()) {
      extractor = previousExtractor;
      needNewInitSegment = false;
    }
    maybeLoadInitData();
    // A cancel during init loading skips the segment entirely and leaves loadCompleted false.
    if (!loadCanceled) {
      // A segment with the gap tag loads no media bytes but still counts as completed.
      if (!hasGapTag) {
        loadSegment();
      }
      // Evaluated after the segment read, so a cancel that lands during the read loop leaves the
      // chunk incomplete.
      loadCompleted = !loadCanceled;
    }
  }

  /**
   * Must be called before load, which asserts that output is non-null.
   */
  public void setTracks(HlsSampleStreamWrapper output, ImmutableList<Integer> newLoadPositionOverride) {
    this.output = output;
    this.nextLoadPositionOverride = newLoadPositionOverride;
  }

  public void markEnded() {
    extractorInvalidated = true;
  }

  public boolean isPrepared() {
    return prepared;
  }

  // Internal logic.

  @RequiresNonNull("output")
  public final void loadSegment() throws IOException {
    // initializeOutput set to true makes createExtractor wait on the TimestampAdjuster before any
    // media bytes are read.
    readChunk(dataSource, dataSpec, dataReused, /* initializeOutput= */ true);
  }

  @RequiresNonNull("output")
  public final void maybeLoadInitData() throws IOException {
    // False when there is no init segment, after load took a reusable previous extractor, or once
    // the init data has been read.
    if (!needNewInitSegment) {
      return;
    }
    Assertions.checkNotNull(initDataSource);
    Assertions.checkNotNull(initDataSpec);
    readChunk(
            initDataSource,
            initDataSpec,
            /* loadCanSkipBytesAlreadyLoaded= */ initSegmentLoaded,
            /* initializeOutput= */ false);
    // The position so far counted init bytes; resetting it lets readChunk start the media segment
    // at its first byte, and clearing the flag stops a repeated load from reading the init data
    // again.
    nextLoadPosition = 0;
    needNewInitSegment = false;
  }

  /**
   * Opens the data source, resumes at the bytes already loaded and feeds the data to the
   * extractor.
   *
   * @param loadCanSkipBytesAlreadyLoaded {@code true} to open the whole data spec and skip the
   *     bytes already loaded instead of opening a subrange
   * @throws IOException if loading fails
   */
  @RequiresNonNull("output")
  public final void readChunk(DataSource dataSource, DataSpec dataSpec,
                              boolean loadCanSkipBytesAlreadyLoaded, boolean initializeOutput) throws IOException {
    DataSpec loadDataSpec;
    boolean skipLoadedBytes;
    // Example with nextLoadPosition 500: when skipping is allowed, the whole spec is opened and
    // 500 bytes are skipped; otherwise a subrange starting 500 bytes in is opened. At position 0
    // nothing is skipped either way.
    if (loadCanSkipBytesAlreadyLoaded) {
      loadDataSpec = dataSpec;
      skipLoadedBytes = nextLoadPosition != 0;
    } else {
      loadDataSpec = dataSpec.subrange(nextLoadPosition);
      skipLoadedBytes = false;
    }
    try {
      ExtractorInput input = createExtractor(dataSource, loadDataSpec, initializeOutput);
      if (skipLoadedBytes) {
        input.skipFully(nextLoadPosition);
      }
      try {
        // Reads until the extractor returns false or a cancel is seen; readInput does all the
        // work, so the loop body is empty.
        while (!loadCanceled && extractor.readInput(input)) {
        }
      } catch (EOFException e) {
        // An early end of input is rethrown unless trackFormat.roleFlags has bit 0x4000 set; in
        // that case the extractor is reset and the read ends normally.
        if ((trackFormat.roleFlags & 0x4000) == 0) {
          throw e;
        }
        extractor.reset();
      } finally {
        // Runs on success, cancel and failure, and is measured against the original dataSpec even
        // when a subrange was opened, so the next readChunk resumes in the right place.
        nextLoadPosition = (int) (input.getPosition() - dataSpec.g);
      }
    } finally {
      // The data source is closed on every path, including when createExtractor throws after
      // opening it.
      IoUtils.closeQuietly(dataSource);
    }
  }

  @EnsuresNonNull("extractor")
  @RequiresNonNull("output")
  public final ExtractorReader createExtractor(DataSource dataSource,
                                               DataSpec dataSpec, boolean initializeOutput) throws IOException {
    // The length returned by open is handed to the ExtractorReader together with the spec's g.
    long bytesToRead = dataSource.open(dataSpec);
    if (initializeOutput) {
      try {
        // Only media reads wait here; an interrupt becomes an InterruptedIOException to fit the
        // IOException signature.
        timestampAdjuster.waitForFirstSample(hasIndependentSegments, startTimeUs);
      } catch (InterruptedException e) {
        throw new InterruptedIOException();
      }
    }
    ExtractorReader extractorReader = new ExtractorReader(dataSource, dataSpec.g, bytesToRead);

    // Extractor creation.
    if (extractor == null) {
      // The ID3 peek must not consume input, so the peek position is reset and the new extractor
      // sees the data from its start.
      long id3Timestamp = readId3Timestamp(extractorReader);
      extractorReader.resetPeekPosition();

      // A previous extractor that was not reusable is copied rather than shared; otherwise the
      // factory picks one from the URI, format, response headers and the peeked input.
      Extractor newExtractor =
              previousExtractor != null
                      ? previousExtractor.createCopy()
                      : extractorFactory.createExtractor(
                              dataSpec.uri,
                              trackFormat,
                              muxedCaptionFormats,
                              timestampAdjuster,
                              dataSource.getResponseHeaders(),
                              extractorReader,
                              sessionIdHolder);
      extractor = newExtractor;

      // When isEnded reports true, the sample offset comes from the ID3 timestamp through
      // adjustTsTimestamp, or from startTimeUs when no timestamp was found; otherwise the offset
      // is 0.
      if (newExtractor.isEnded()) {
        output.setSampleOffsetUs(
                id3Timestamp != -9223372036854775807L
                        ? timestampAdjuster.adjustTsTimestamp(id3Timestamp)
                        : startTimeUs);
      } else {
        output.setSampleOffsetUs(0L);
      }

      // The output is told about the new extractor before the extractor is attached to it.
      output.onNewExtractor();
      extractor.setOutput(output);
    }
    // Runs on every call, so the output receives the DRM data for init reads and media reads
    // alike.
    output.setDrmInitData(drmInitData);
    return extractorReader;
  }

  /**
   * Peeks the ID3 data and returns the transport stream timestamp of its PRIV frame, or
   * {@code -9223372036854775807L} if no such frame is found.
   *
   * @param input Input {@link ExtractorInput} to obtain data from.
   */
  public final long readId3Timestamp(ExtractorInput input) throws IOException {
    // Only peeks, so the input read position is not advanced and createExtractor can rewind the
    // peek for the extractor.
    input.resetPeekPosition();
    try {
      id3Data.reset(10);
      input.peekFully(id3Data.getData(), 0, 10);
    } catch (EOFException e) {
      // The input isn't long enough for there to be any ID3 data.
      return -9223372036854775807L;
    }

    // 0x494433 is "ID3".
    if (id3Data.readUnsignedInt24() != 4801587) {
      // There was no ID3 tag.
      return -9223372036854775807L;
    }

    id3Data.skipBytes(3); // ID3v2 version (2 bytes) and flags (1 byte).
    int tagSize = id3Data.readSynchSafeInt();
    // Example: a synchsafe tag size of 50 needs 60 bytes, so the 10-byte buffer is replaced by a
    // 60-byte one and the header is copied back before the tag body is peeked in after it.
    int requiredCapacity = tagSize + 10;
    if (requiredCapacity > id3Data.capacity()) {
      byte[] data = id3Data.getData();
      id3Data.reset(requiredCapacity);
      System.arraycopy(data, 0, id3Data.getData(), 0, 10);
    }
    input.peekFully(id3Data.getData(), 10, tagSize);

    // A decode that yields null, or metadata without a matching PRIV frame, returns the not-found
    // value.
    @Nullable Metadata metadata = id3Decoder.decode(id3Data.getData(), tagSize);
    if (metadata == null) {
      return -9223372036854775807L;
    }

    int metadataLength = metadata.length();
    for (int i = 0; i < metadataLength; i++) {
      Metadata.Entry frame = metadata.get(i);
      if (frame instanceof PrivFrame) {
        PrivFrame privFrame = (PrivFrame) frame;
        if ("com.apple.streaming.transportStreamTimestamp".equals(privFrame.owner)) {
          // The first 8 bytes of the private data overwrite the buffer start and are read back as
          // one long.
          System.arraycopy(privFrame.privateData, 0, id3Data.getData(), 0, 8);
          id3Data.setPosition(0);
          id3Data.setLimit(8);
          // The timestamp is stored in the lower 33 bits.
          return id3Data.readLong() & 0x1ffffffffL;
        }
      }
    }

    return -9223372036854775807L;
  }

  public void markPrepared() {
    prepared = true;
  }
}
