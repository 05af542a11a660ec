/*
 * Stands between a player and a period that is created later from a PeriodSource. It acts as the
 * period for its caller and as the callback for the inner period, so the inner period's events
 * reach the caller with the wrapper as the period. The source must be set once through
 * setMediaSource before createPeriod. prepare may come before or after createPeriod: whichever
 * runs second starts the inner preparation. A pending seek position set before tracks are selected
 * replaces the start position.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.SampleStream;

import java.io.IOException;

/**
 * A wrapper for a {@link PlayablePeriod}.
 *
 * <p>The wrapped period is created, prepared, selected, and released through this class.
 */
public final class MediaPeriodWrapper
        implements PlayablePeriod, PlayablePeriod.Callback {

  /**
   * Receives the preparation of the period wrapped by this class.
   */
  public interface PrepareCallback {

    /**
     * Called when the wrapped period has been prepared.
     *
     * @param mediaPeriodId The identifier for the period.
     */
    void onPrepared(PeriodSource.PeriodId mediaPeriodId);

    /**
     * Called when preparing the wrapped period failed.
     *
     * @param mediaPeriodId The identifier for the period.
     * @param exception The exception that occurred during preparation.
     */
    void onPrepareError(PeriodSource.PeriodId mediaPeriodId, IOException exception);
  }

  public final PeriodSource.PeriodId periodId;
  public final BufferAllocator allocator;
  public PeriodSource mediaSource;
  public PlayablePeriod mediaPeriod;
  public boolean errorReported;
  @Nullable public PlayablePeriod.Callback periodCallback;
  public long pendingSeekUs;
  public final long startPositionUs;
  @Nullable public PrepareCallback prepareCallback;

  /**
   * Creates a new wrapper.
   *
   * @param periodId The identifier for the period.
   * @param allocator The allocator for loading.
   * @param positionUs The intended start position.
   */
  public MediaPeriodWrapper(
      PeriodSource.PeriodId periodId, BufferAllocator allocator, long positionUs) {
    this.periodId = periodId;
    this.allocator = allocator;
    this.startPositionUs = positionUs;
    // no pending seek
    this.pendingSeekUs = -9223372036854775807L;
  }

  public void createPeriod(PeriodSource.PeriodId periodId) {
    long startPositionUs = resolvePendingPositionUs(this.startPositionUs);
    // If prepare already ran, its stored callback causes the new period to be prepared right away,
    // with this wrapper as its callback.
    mediaPeriod = Checks.checkNotNull(mediaSource).createPeriod(periodId, allocator, startPositionUs);
    if (periodCallback != null) {
      mediaPeriod.prepare(this, startPositionUs);
    }
  }

  public void setPendingSeekUs(long positionUs) {
    pendingSeekUs = positionUs;
  }

  public void releasePeriod() {
    if (mediaPeriod != null) {
      Checks.checkNotNull(mediaSource).releasePeriod(mediaPeriod);
    }
  }

  @Override
  public boolean isLoading() {
    // Before createPeriod there is no inner period, so this returns false instead of failing;
    // continueLoading behaves the same way.
    return mediaPeriod != null && mediaPeriod.isLoading();
  }

  @Override
  public long getBufferedPositionUs() {
    // This and the other castNonNull delegations require createPeriod to have run first.
    return ByteUtil.castNonNull(mediaPeriod).getBufferedPositionUs();
  }

  @Override
  public long getNextLoadPositionUs() {
    return ByteUtil.castNonNull(mediaPeriod).getNextLoadPositionUs();
  }

  @Override
  public boolean continueLoading(long positionUs) {
    return mediaPeriod != null && mediaPeriod.continueLoading(positionUs);
  }

  @Override
  public long readDiscontinuity() {
    return ByteUtil.castNonNull(mediaPeriod).readDiscontinuity();
  }

  @Override
  public void reevaluateBuffer(long positionUs) {
    ByteUtil.castNonNull(mediaPeriod).reevaluateBuffer(positionUs);
  }

  @Override
  public void discardBuffer(long positionUs, boolean toKeyframe) {
    ByteUtil.castNonNull(mediaPeriod).discardBuffer(positionUs, toKeyframe);
  }

  @Override
  public void maybeThrowPrepareError() throws IOException {
    try {
      if (mediaPeriod != null) {
        mediaPeriod.maybeThrowPrepareError();
      } else if (mediaSource != null) {
        // With no period yet, the source's own error is surfaced instead.
        mediaSource.maybeThrowSourceError();
      }
    } catch (IOException exception) {
      // Without a prepare callback, the error is rethrown to the caller. With one, the first error
      // is reported through the callback and every error is swallowed.
      if (prepareCallback == null) {
        throw exception;
      }
      if (!errorReported) {
        errorReported = true;
        prepareCallback.onPrepareError(periodId, exception);
      }
    }
  }

  @Override
  public TrackGroupList getTrackGroups() {
    return ByteUtil.castNonNull(mediaPeriod).getTrackGroups();
  }

  @Override
  public long selectTracks(
      TrackChoice[] selections,
      boolean[] mayRetainStreamFlags,
      SampleStream[] streams,
      boolean[] streamResetFlags,
      long positionUs) {
    long startPositionUs = pendingSeekUs;
    // The pending seek applies only when tracks are selected at the original start position; it is
    // then used once and cleared. For example, with a start of 0 and a pending seek of 5000000, a
    // call at 0 selects at 5000000. A call at 2000000 keeps 2000000 and leaves the pending seek in
    // place.
    if (startPositionUs == -9223372036854775807L || positionUs != this.startPositionUs) {
      startPositionUs = positionUs;
    } else {
      pendingSeekUs = -9223372036854775807L;
    }
    return ByteUtil.castNonNull(mediaPeriod)
        .selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, startPositionUs);
  }

  @Override
  public void prepare(PlayablePeriod.Callback callback, long positionUs) {
    periodCallback = callback;
    if (mediaPeriod != null) {
      // The caller's positionUs is ignored; the inner period starts at the pending seek or the
      // construction start position.
      mediaPeriod.prepare(this, resolvePendingPositionUs(startPositionUs));
    }
  }

  // PlayablePeriod.Callback implementation

  @Override
  public void onPrepared(PlayablePeriod mediaPeriod) {
    // The outer callback hears of preparation before the prepare callback does.
    ByteUtil.castNonNull(periodCallback).onPrepared(this);
    if (prepareCallback != null) {
      prepareCallback.onPrepared(periodId);
    }
  }

  @Override
  public void onContinueLoadingRequested(PlayablePeriod self) {
    ByteUtil.castNonNull(periodCallback).onContinueLoadingRequested(this);
  }

  @Override
  public long seekToUs(long positionUs) {
    return ByteUtil.castNonNull(mediaPeriod).seekToUs(positionUs);
  }

  @Override
  public long getAdjustedSeekPositionUs(long positionUs, Tolerance seekParameters) {
    return ByteUtil.castNonNull(mediaPeriod).getAdjustedSeekPositionUs(positionUs, seekParameters);
  }

  public void setMediaSource(PeriodSource mediaSource) {
    // A second source is rejected, so the period is always created and released through the same
    // source.
    Checks.checkState(this.mediaSource == null);
    this.mediaSource = mediaSource;
  }

  public long getPendingSeekUs() {
    return pendingSeekUs;
  }

  public long getStartPositionUs() {
    return startPositionUs;
  }

  public void setPrepareCallback(PrepareCallback prepareCallback) {
    this.prepareCallback = prepareCallback;
  }

  public final long resolvePendingPositionUs(long startPositionUs) {
    // The no-pending-seek sentinel from the constructor means the given start position is used.
    return pendingSeekUs != -9223372036854775807L ? pendingSeekUs : startPositionUs;
  }
}
