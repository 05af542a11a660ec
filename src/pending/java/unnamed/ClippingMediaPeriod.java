/*
 * Confines a child media period to startUs..endUs, where Long.MIN_VALUE as endUs means no end.
 * Most MediaPeriod calls pass straight to the child, which reports back through this object as its
 * PeriodCallback. selectTracks swaps each child sample stream for a ClippingSampleStream, which
 * ends the stream at endUs and withholds data while an initial discontinuity is pending. That
 * pending position is shared state: the constructor and selectTracks set it, seekToUs and
 * readDiscontinuity clear it, and every wrapper reads it. A clipping error set from outside is
 * thrown by maybeThrowPrepareError and mutes load requests.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.SampleStream;

import java.io.IOException;

/**
 * {@link MediaPeriod} that wraps a MediaPeriod and removes samples before a start time and after an
 * end time.
 */
public final class ClippingMediaPeriod
    implements MediaPeriod, MediaPeriod.PeriodCallback {

  public final MediaPeriod mediaPeriod;

  /**
   * Wrappers from the latest selectTracks, index-aligned with the stream slots; empty slots hold
   * null.
   */
  public ClippingSampleStream[] sampleStreams;
  /**
   * Position that readDiscontinuity reports next; the large negative sentinel used throughout
   * means none is pending.
   */
  public long pendingInitialDiscontinuityPositionUs;
  public long startUs;
  public long endUs;

  @Nullable public PeriodCallback callback;
  @Nullable public ClippingMediaSource.IllegalClippingException sourceError;

  /**
   * Creates a new clipping wrapper for the given {@code mediaPeriod}.
   *
   * @param mediaPeriod The media period to wrap.
   * @param enableInitialPositionDiscontinuity Whether to enable the initial discontinuity of the
   *     wrapped period at the start of the clipped period.
   */
  public ClippingMediaPeriod(MediaPeriod mediaPeriod, boolean enableInitialPositionDiscontinuity,
      long startUs, long endUs) {
    this.mediaPeriod = mediaPeriod;
    sampleStreams = new ClippingSampleStream[0];
    pendingInitialDiscontinuityPositionUs =
        enableInitialPositionDiscontinuity ? startUs : -9223372036854775807L;
    this.startUs = startUs;
    this.endUs = endUs;
  }

  /** Updates the clipping start/end times for this period. */
  public void updateClipping(long startUs, long endUs) {
    this.startUs = startUs;
    this.endUs = endUs;
  }

  // MediaPeriod implementation.

  @Override
  public void prepare(PeriodCallback callback, long positionUs) {
    this.callback = callback;
    // Passing this rather than the caller's callback lets onPrepared report the wrapper instead of
    // the child.
    mediaPeriod.prepare(/* callback= */ this, positionUs);
  }

  @Override
  public void maybeThrowPrepareError() throws IOException {
    // A clipping error takes precedence over any child preparation error.
    if (sourceError != null) {
      throw sourceError;
    }
    mediaPeriod.maybeThrowPrepareError();
  }

  @Override
  public TrackGroupArray getTrackGroups() {
    return mediaPeriod.getTrackGroups();
  }

  @Override
  public long selectTracks(
      ExoTrackSelection[] selections,
      boolean[] mayRetainStreamFlags,
      SampleStream[] streams,
      boolean[] streamResetFlags,
      long positionUs) {
    // Incoming streams are wrappers handed out earlier, so each is cast and unwrapped to give the
    // child back its own streams.
    sampleStreams = new ClippingSampleStream[streams.length];
    SampleStream[] childStreams = new SampleStream[streams.length];
    for (int i = 0; i < streams.length; i++) {
      sampleStreams[i] = (ClippingSampleStream) streams[i];
      childStreams[i] = sampleStreams[i] != null ? sampleStreams[i].sampleStream : null;
    }
    long enablePositionUs =
        mediaPeriod.selectTracks(
            selections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs);
    // The pending discontinuity survives only if one was pending, the selection starts exactly at
    // startUs and shouldKeepInitialDiscontinuity agrees. It then moves to the child's enable
    // position; otherwise it is cleared.
    pendingInitialDiscontinuityPositionUs =
        isPendingInitialDiscontinuity()
                && positionUs == startUs
                && shouldKeepInitialDiscontinuity(startUs, selections)
            ? enablePositionUs
            : -9223372036854775807L;
    // The child must enable at the requested position or at one inside the clip bounds.
    Assertions.checkState(
        enablePositionUs == positionUs
            || (enablePositionUs >= startUs
                && (endUs == Long.MIN_VALUE || enablePositionUs <= endUs)));
    for (int i = 0; i < streams.length; i++) {
      if (childStreams[i] == null) {
        sampleStreams[i] = null;
      } else if (sampleStreams[i] == null || sampleStreams[i].sampleStream != childStreams[i]) {
        sampleStreams[i] = new ClippingSampleStream(childStreams[i]);
      }
      streams[i] = sampleStreams[i];
    }
    return enablePositionUs;
  }

  @Override
  public void discardBuffer(long positionUs, boolean toKeyframe) {
    mediaPeriod.discardBuffer(positionUs, toKeyframe);
  }

  @Override
  public boolean continueLoading(long positionUs) {
    return mediaPeriod.continueLoading(positionUs);
  }

  @Override
  public boolean isLoading() {
    return mediaPeriod.isLoading();
  }

  @Override
  public long getNextLoadPositionUs() {
    long nextLoadPositionUs = mediaPeriod.getNextLoadPositionUs();
    // Loading at or past endUs is reported as Long.MIN_VALUE, the same as the child having nothing
    // more to load; e.g. endUs 5000000 with the child at 5200000 gives Long.MIN_VALUE.
    return nextLoadPositionUs == Long.MIN_VALUE
            || (endUs != Long.MIN_VALUE && nextLoadPositionUs >= endUs)
        ? Long.MIN_VALUE
        : nextLoadPositionUs;
  }

  @Override
  public long getBufferedPositionUs() {
    long bufferedPositionUs = mediaPeriod.getBufferedPositionUs();
    return bufferedPositionUs == Long.MIN_VALUE
            || (endUs != Long.MIN_VALUE && bufferedPositionUs >= endUs)
        ? Long.MIN_VALUE
        : bufferedPositionUs;
  }

  @Override
  public long seekToUs(long positionUs) {
    // A seek drops any pending initial discontinuity and lets wrappers that stopped at endUs
    // deliver data again.
    pendingInitialDiscontinuityPositionUs = -9223372036854775807L;
    for (ClippingSampleStream sampleStream : sampleStreams) {
      if (sampleStream != null) {
        sampleStream.clearSentEos();
      }
    }
    long seekUs = mediaPeriod.seekToUs(positionUs);
    Assertions.checkState(
        seekUs == positionUs
            || (seekUs >= startUs
                && (endUs == Long.MIN_VALUE || seekUs <= endUs)));
    return seekUs;
  }

  @Override
  public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
    // A seek exactly to startUs is returned unchanged without consulting the child.
    if (positionUs == startUs) {
      return startUs;
    }
    return mediaPeriod.getAdjustedSeekPositionUs(
        positionUs, clipSeekParameters(positionUs, seekParameters));
  }

  @Override
  public long readDiscontinuity() {
    if (isPendingInitialDiscontinuity()) {
      long initialDiscontinuityUs = pendingInitialDiscontinuityPositionUs;
      pendingInitialDiscontinuityPositionUs = -9223372036854775807L;
      // Always read an initial discontinuity from the child, and use it if set.
      long childDiscontinuityUs = readDiscontinuity();
      return childDiscontinuityUs != -9223372036854775807L ? childDiscontinuityUs : initialDiscontinuityUs;
    }
    long discontinuityUs = mediaPeriod.readDiscontinuity();
    if (discontinuityUs == -9223372036854775807L) {
      return -9223372036854775807L;
    }
    // Child discontinuities must fall inside the clip bounds.
    Assertions.checkState(discontinuityUs >= startUs);
    Assertions.checkState(discontinuityUs <= endUs || endUs == Long.MIN_VALUE);
    return discontinuityUs;
  }

  @Override
  public void reevaluateBuffer(long positionUs) {
    mediaPeriod.reevaluateBuffer(positionUs);
  }

  // PeriodCallback implementation.

  @Override
  public void onPrepared(MediaPeriod mediaPeriod) {
    Assertions.checkNotNull(callback).onPrepared(/* mediaPeriod= */ this);
  }

  @Override
  public void onContinueLoadingRequested(MediaPeriod source) {
    // Once a clipping error is set, load requests from the child are no longer passed on.
    if (sourceError != null) {
      return;
    }
    Assertions.checkNotNull(callback).onContinueLoadingRequested(this);
  }

  // Internal methods.

  public void setIllegalClippingException(ClippingMediaSource.IllegalClippingException clippingError) {
    sourceError = clippingError;
  }

  public boolean isPendingInitialDiscontinuity() {
    return pendingInitialDiscontinuityPositionUs != -9223372036854775807L;
  }

  /**
   * Narrows the seek tolerances so an adjusted seek stays in bounds, and returns the given object
   * when nothing changes; e.g. startUs 2000000, position 2500000 and a before-tolerance of 1000000
   * give 500000.
   */
  public final SeekParameters clipSeekParameters(long positionUs, SeekParameters seekParameters) {
    long toleranceBeforeUs =
        Util.constrainValue(seekParameters.toleranceBeforeUs, 0, positionUs - startUs);
    long toleranceAfterUs =
        Util.constrainValue(
            seekParameters.toleranceAfterUs,
            0,
            endUs == Long.MIN_VALUE ? Long.MAX_VALUE : (endUs - positionUs));
    if (toleranceBeforeUs == seekParameters.toleranceBeforeUs
        && toleranceAfterUs == seekParameters.toleranceAfterUs) {
      return seekParameters;
    } else {
      return new SeekParameters(toleranceBeforeUs, toleranceAfterUs);
    }
  }

  /**
   * Null selections are skipped, and a startUs of 0 always yields false.
   */
  public static boolean shouldKeepInitialDiscontinuity(
      long startUs, ExoTrackSelection[] selections) {
    // Only a non-zero start with at least one selected format failing the check keeps it.
    if (startUs != 0) {
      for (ExoTrackSelection trackSelection : selections) {
        if (trackSelection != null) {
          Format selectedFormat = trackSelection.getSelectedFormat();
          if (!ObjectUtil.areEqual(selectedFormat.drmInitData, selectedFormat.cryptoType)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  public final class ClippingSampleStream implements SampleStream {

    public final SampleStream sampleStream;

    /**
     * Set once this wrapper has ended the stream at endUs; later reads repeat that result without
     * touching the child until seekToUs clears it.
     */
    public boolean sentEos;

    public ClippingSampleStream(SampleStream stream) {
      sampleStream = stream;
    }

    public void clearSentEos() {
      sentEos = false;
    }

    @Override
    public boolean isReady() {
      return !isPendingInitialDiscontinuity() && sampleStream.isReady();
    }

    @Override
    public void maybeThrowError() throws IOException {
      sampleStream.maybeThrowError();
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
      // While an initial discontinuity is pending, reads return -3 until readDiscontinuity clears
      // the pending position.
      if (isPendingInitialDiscontinuity()) {
        return -3;
      } else if (sentEos) {
        buffer.n(4);
        return -4;
      }
      int result = sampleStream.readData(formatHolder, buffer, readFlags);
      // After a -5 read, the holder's format gets its encoder delay zeroed when startUs is
      // non-zero and its padding zeroed when endUs is set. A format with neither value set is left
      // untouched.
      if (result == -5) {
        Format format = Assertions.checkNotNull(formatHolder.format);
        int encoderDelay = format.encoderDelay;
        int encoderPadding = format.encoderPadding;
        if (encoderDelay != 0 || encoderPadding != 0) {
          encoderDelay = startUs != 0 ? 0 : encoderDelay;
          encoderPadding = endUs != Long.MIN_VALUE ? 0 : encoderPadding;
          formatHolder.format =
              format
                  .buildUpon()
                  .setEncoderDelay(encoderDelay)
                  .setEncoderPadding(encoderPadding)
                  .build();
        }
        return -5;
      }
      // We've read a buffer or an end of stream.
      if (endUs != Long.MIN_VALUE
          && ((result == -4 && buffer.e >= endUs)
              || (result == -3
                  && getBufferedPositionUs() == Long.MIN_VALUE
                  && !buffer.d))) {
        buffer.f();
        buffer.n(4);
        sentEos = true;
        return -4;
      }
      return result;
    }

    @Override
    public int skipData(long positionUs) {
      // Skipping is blocked for the same reason as reading.
      if (isPendingInitialDiscontinuity()) {
        return -3;
      }
      return sampleStream.skipData(positionUs);
    }
  }
}
