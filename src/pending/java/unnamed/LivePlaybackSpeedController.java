package unnamed;

import android.os.SystemClock;

import com.google.common.primitives.Longs;

/**
 * {@link LiveSpeedControl} which adjusts the media speed within {@code [minSpeed, maxSpeed]} to reach and
 * maintain the target offset.
 *
 * <p>The {@link Builder} holds the default values.
 *
 * <p>For adjusting the playback speed, the difference of the current live offset and the target
 * offset is determined and mapped linearly to a speed in the defined range.
 *
 * <p>To avoid rapid speed changes in the steady-state, the speed is only recomputed once per
 * {@link #minUpdateIntervalMs}. The speed in between will be the last computed speed.
 *
 * <p>Spikes of the live offset are smoothened with a weighted moving average.
 */
public final class LivePlaybackSpeedController implements LiveSpeedControl {

  /**
   * Sentinel for "not set" in every time field. Fields start with it, and the controller checks
   * for it before using them.
   */
  private static final long TIME_UNSET = -9223372036854775807L;
  /**
   * Sentinel for a speed the live configuration leaves unset. The builder's min or max speed is
   * used instead.
   */
  private static final float RATE_UNSET = -Float.MAX_VALUE;

  /** Holds the default values for a {@link LivePlaybackSpeedController}. */
  public static final class Builder {

    public float minPlaybackSpeed;
    public float maxPlaybackSpeed;
    public long minUpdateIntervalMs;
    public float proportionalControlFactor;
    public long maxLiveOffsetErrorMsForUnitSpeed;
    public long minPossibleLiveOffsetSmoothingFactor;
    public float weightedMovingSpeedAverage;

    /** Creates the builder with the default values. */
    public Builder() {
      minPlaybackSpeed = 0.97f;
      maxPlaybackSpeed = 1.03f;
      minUpdateIntervalMs = 1000L;
      // Speed change per microsecond of offset error. For example, an error of 300,000 us gives 1
      // + 0.03 = 1.03, the default maximum speed.
      proportionalControlFactor = 1e-07f;
      maxLiveOffsetErrorMsForUnitSpeed = Util.msToUs(20L);
      minPossibleLiveOffsetSmoothingFactor =
          Util.msToUs(500L);
      // Each new sample moves the average by only 0.1%. Example: weightedAverage(1000, 2000,
      // 0.999) gives 1001.
      weightedMovingSpeedAverage = 0.999f;
    }

    /**
     * Builds the {@link LivePlaybackSpeedController} instance.
     *
     * @return The built instance.
     */
    public LivePlaybackSpeedController build() {
      return new LivePlaybackSpeedController(
          minPlaybackSpeed,
          maxPlaybackSpeed,
          minUpdateIntervalMs,
          proportionalControlFactor,
          maxLiveOffsetErrorMsForUnitSpeed,
          minPossibleLiveOffsetSmoothingFactor,
          weightedMovingSpeedAverage);
    }
  }

  /** The time interval at which the playback speed is updated in milliseconds. */
  public final long minUpdateIntervalMs;
  public final float proportionalControlFactor;
  public final long maxLiveOffsetErrorMs;
  public final long offsetAdjustmentIncrementMs;
  public final float minPlaybackSpeed;
  public final float maxPlaybackSpeed;
  public final float smoothingWeight;

  public long mediaTargetLiveOffsetUs;
  public long configuredLiveOffsetUs;
  public long minLiveOffsetUs;
  public long maxLiveOffsetUs;
  public float currentMinSpeed;
  public float currentMaxSpeed;
  public float currentSpeed;
  public long lastSpeedUpdateMs;
  public long targetLiveOffsetUs;
  public long currentPositionUs;
  public long offsetSampleUs;
  public long offsetVarianceUs;

  /**
   * All offsets and statistics start unset, and the speed starts at 1. Nothing is adjusted until a
   * live configuration supplies a target.
   */
  public LivePlaybackSpeedController(
      float minPlaybackSpeed,
      float maxPlaybackSpeed,
      long minUpdateIntervalMs,
      float proportionalControlFactor,
      long maxLiveOffsetErrorMs,
      long offsetAdjustmentIncrementMs,
      float smoothingWeight) {
    this.minPlaybackSpeed = minPlaybackSpeed;
    this.maxPlaybackSpeed = maxPlaybackSpeed;
    this.minUpdateIntervalMs = minUpdateIntervalMs;
    this.proportionalControlFactor = proportionalControlFactor;
    this.maxLiveOffsetErrorMs = maxLiveOffsetErrorMs;
    this.offsetAdjustmentIncrementMs = offsetAdjustmentIncrementMs;
    this.smoothingWeight = smoothingWeight;
    mediaTargetLiveOffsetUs = TIME_UNSET;
    configuredLiveOffsetUs = TIME_UNSET;
    minLiveOffsetUs = TIME_UNSET;
    maxLiveOffsetUs = TIME_UNSET;
    currentMinSpeed = minPlaybackSpeed;
    currentMaxSpeed = maxPlaybackSpeed;
    currentSpeed = 1.0f;
    lastSpeedUpdateMs = TIME_UNSET;
    targetLiveOffsetUs = TIME_UNSET;
    currentPositionUs = TIME_UNSET;
    offsetSampleUs = TIME_UNSET;
    offsetVarianceUs = TIME_UNSET;
  }

  // LiveSpeedControl implementation.

  @Override
  public void updateLiveConfiguration(PlaybackMedia.LiveConfiguration liveConfiguration) {
    // Configuration offsets are in milliseconds. Every field here is in microseconds.
    this.mediaTargetLiveOffsetUs = Util.msToUs(liveConfiguration.targetOffsetMs);
    this.minLiveOffsetUs = Util.msToUs(liveConfiguration.minOffsetMs);
    this.maxLiveOffsetUs = Util.msToUs(liveConfiguration.maxOffsetMs);
    currentMinSpeed =
        liveConfiguration.minPlaybackSpeed != RATE_UNSET ? liveConfiguration.minPlaybackSpeed : minPlaybackSpeed;
    currentMaxSpeed =
        liveConfiguration.maxPlaybackSpeed != RATE_UNSET ? liveConfiguration.maxPlaybackSpeed : maxPlaybackSpeed;
    // A range of exactly [1, 1] leaves no room to adjust speed, so control is turned off.
    if (currentMinSpeed == 1f && currentMaxSpeed == 1f) {
      mediaTargetLiveOffsetUs = TIME_UNSET; // Disable the live playback control.
    }
    updateTargetOffset();
  }

  @Override
  public float getAdjustedPlaybackSpeed(long liveOffsetUs, long bufferedDurationUs) {
    // While disabled, offset statistics are not updated either.
    if (mediaTargetLiveOffsetUs == TIME_UNSET) {
      return 1f; // Live playback control disabled.
    }
    // Statistics take every sample, even on calls that return the cached speed. This keeps
    // smoothing independent of the update interval.
    updateOffsetStats(liveOffsetUs, bufferedDurationUs);
    // An unset lastSpeedUpdateMs forces an immediate recompute. updateTargetOffset and
    // increaseTargetLiveOffset both clear it for this reason.
    if (lastSpeedUpdateMs != TIME_UNSET
        && SystemClock.elapsedRealtime() - lastSpeedUpdateMs < minUpdateIntervalMs) {
      return currentSpeed;
    }
    lastSpeedUpdateMs = SystemClock.elapsedRealtime();
    // Move the current target offset to a better value for the current situation.
    updateCurrentPosition(liveOffsetUs);
    // Compute the proportional rate by which we want to reduce the offset error.
    long offsetErrorUs = liveOffsetUs - currentPositionUs;
    // Dead band: an error smaller than this value leaves the speed at exactly 1.
    if (Math.abs(offsetErrorUs) < maxLiveOffsetErrorMs) {
      // Assume unit speed if the error is sufficiently small.
      currentSpeed = 1f;
    } else {
      // Map the offset error linearly to a speed between currentMinSpeed and currentMaxSpeed.
      currentSpeed =
          Util.constrainFloat(1f + (proportionalControlFactor * offsetErrorUs), currentMinSpeed, currentMaxSpeed);
    }
    return currentSpeed;
  }

  @Override
  public long getTargetLiveOffsetUs() {
    // Returns TIME_UNSET until a target has been picked, or while control is disabled.
    return currentPositionUs;
  }

  @Override
  public void increaseTargetLiveOffset() {
    if (currentPositionUs == TIME_UNSET) {
      return;
    }
    // The increment is added directly to a microsecond value. The builder passes Util.msToUs(500L)
    // here.
    currentPositionUs += offsetAdjustmentIncrementMs;
    if (maxLiveOffsetUs != TIME_UNSET && currentPositionUs > maxLiveOffsetUs) {
      currentPositionUs = maxLiveOffsetUs;
    }
    // Makes the next getAdjustedPlaybackSpeed call recompute speed against the raised target.
    lastSpeedUpdateMs = TIME_UNSET;
  }

  @Override
  public void setTargetLiveOffsetOverrideUs(long liveOffsetUs) {
    // An override takes precedence over the media target. TIME_UNSET clears it, and it is still
    // clamped to the min and max offsets.
    configuredLiveOffsetUs = liveOffsetUs;
    updateTargetOffset();
  }

  // Internal methods.

  public final void updateCurrentPosition(long liveOffsetUs) {
    // Lower bound: the smoothed sample plus three smoothed deviations. Example: 2,000,000 + 3 *
    // 100,000 = 2,300,000. Both values are set, because updateOffsetStats always runs first.
    long minPossibleLiveOffsetUs = offsetSampleUs + 3 * offsetVarianceUs;
    if (currentPositionUs > minPossibleLiveOffsetUs) {
      // Reduce the position by the offset that the current and the maximum speed would catch up
      // within one update interval.
      long unitSpeedOffsetUs = Util.msToUs(minUpdateIntervalMs);
      // Example with a 1000 ms interval, speed 1.01 and max 1.03: 10,000 + 30,000 = 40,000 us.
      long offsetReductionUs =
          (long) (unitSpeedOffsetUs * (currentSpeed - 1f))
              + (long) (unitSpeedOffsetUs * (currentMaxSpeed - 1f));
      currentPositionUs =
          Longs.h(
              minPossibleLiveOffsetUs,
              targetLiveOffsetUs,
              currentPositionUs - offsetReductionUs);
    } else {
      // Move the position towards the live offset corrected by the current speed.
      currentPositionUs =
          Util.constrainLong(
              /* value= */ liveOffsetUs - (long) (Math.max(0f, currentSpeed - 1f) / proportionalControlFactor),
              /* min= */ currentPositionUs,
              /* max= */ minPossibleLiveOffsetUs);
      // Don't go higher than the maximum.
      if (maxLiveOffsetUs != TIME_UNSET && currentPositionUs > maxLiveOffsetUs) {
        currentPositionUs = maxLiveOffsetUs;
      }
    }
  }

  /**
   * Chooses the override or the media target, clamped to [minLiveOffsetUs, maxLiveOffsetUs]. The
   * result is TIME_UNSET when the media target is unset.
   */
  public final void updateTargetOffset() {
    long liveOffset = TIME_UNSET;
    if (mediaTargetLiveOffsetUs != TIME_UNSET) {
      liveOffset =
          configuredLiveOffsetUs != TIME_UNSET ? configuredLiveOffsetUs : mediaTargetLiveOffsetUs;
      if (minLiveOffsetUs != TIME_UNSET && liveOffset < minLiveOffsetUs) {
        liveOffset = minLiveOffsetUs;
      }
      if (maxLiveOffsetUs != TIME_UNSET && liveOffset > maxLiveOffsetUs) {
        liveOffset = maxLiveOffsetUs;
      }
    }

    // An unchanged target keeps the smoothing state and the current position.
    if (targetLiveOffsetUs == liveOffset) {
      return;
    }
    // Reset everything and pick the updated target live offset as current default.
    targetLiveOffsetUs = liveOffset;
    currentPositionUs = liveOffset;
    // Statistics restart from the next sample, which seeds them again.
    offsetSampleUs = TIME_UNSET;
    offsetVarianceUs = TIME_UNSET;
    lastSpeedUpdateMs = TIME_UNSET;
  }

  // Update the weighted moving average and variance of the live offset minus the buffered duration.
  public final void updateOffsetStats(long liveOffsetUs, long bufferedDurationUs) {
    // Sample is the live offset minus the buffered duration.
    long offsetSample = liveOffsetUs - bufferedDurationUs;
    if (offsetSampleUs == TIME_UNSET) {
      offsetSampleUs = offsetSample;
      // The first sample becomes the average directly, with zero deviation.
      offsetVarianceUs = 0;
    } else {
      // The average jumps up to a higher sample at once but falls slowly. Examples: average
      // 1,000,000 with sample 1,500,000 gives 1,500,000; with sample 500,000 it gives 999,500.
      offsetSampleUs = Math.max(offsetSample, weightedAverage(offsetSampleUs, offsetSample, smoothingWeight));
      long offsetVariance = Math.abs(offsetSample - offsetSampleUs);
      offsetVarianceUs = weightedAverage(offsetVarianceUs, offsetVariance, smoothingWeight);
    }
  }

    public static long weightedAverage(long old, long sample, float weight) {
        // The arithmetic is done in float, so results beyond 2^24 us, about 16.7 s, are rounded to
        // float precision before truncation.
        return (long) (old * weight + (1f - weight) * sample);
    }
}
