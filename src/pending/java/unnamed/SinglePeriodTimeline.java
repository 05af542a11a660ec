/*
 * A timeline with exactly one window and one period, both at index 0, built from fixed durations,
 * flags and a media item. The shortest constructor feeds the middle one, which feeds the full one,
 * and each step fills in defaults. Period lookups recognise only the shared PERIOD_UID, and
 * getWindow is where the stored default start position may be shifted for dynamic, non-live
 * content.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

public final class SinglePeriodTimeline extends MediaItemData {
    
  /**
   * Shared by all instances. getIndexOfPeriod compares against it with Object.equals, which is
   * identity for a plain Object, so only this exact object yields index 0.
   */
  public static final Object PERIOD_UID = new Object();
  public static final yu MEDIA_ITEM =
      new yu.c().e("SinglePeriodTimeline").h(Uri.EMPTY).a();
    
  public final long windowStartTimeMs;
  public final long elapsedRealtimeEpochOffsetMs;
    
  public final long presentationStartTimeMs;
  public final long windowDurationUs;
  public final long windowPositionInFirstPeriodUs;
  public final long windowDefaultStartPositionUs;
  public final long periodDurationUs;

  public final boolean isSeekable;
  public final boolean isDynamic;
  public final boolean isLive;

  @Nullable public final Object manifest;
  @Nullable public final yu mediaItem;
  @Nullable public final yu.g liveConfiguration;

  public SinglePeriodTimeline(
      long durationUs,
      boolean isSeekable,
      boolean isDynamic,
      boolean isLive,
      @Nullable Object manifest,
      yu mediaItem) {
    // durationUs fills both the period and the window duration, and the window position and
    // default start are both 0. The isLive argument goes into the useLiveConfiguration slot of the
    // next constructor.
    this(
        durationUs,
        durationUs,
        /* windowPositionInFirstPeriodUs= */ 0,
        /* windowDefaultStartPositionUs= */ 0,
        isSeekable,
        isDynamic,
        isLive,
        manifest,
        mediaItem);
  }

  public SinglePeriodTimeline(
      long periodDurationUs,
      long windowDurationUs,
      long windowPositionInFirstPeriodUs,
      long windowDefaultStartPositionUs,
      boolean isSeekable,
      boolean isDynamic,
      boolean useLiveConfiguration,
      @Nullable Object manifest,
      yu mediaItem) {
    // The three wall-clock fields get -9223372036854775807L, isLive is passed as false, and
    // liveConfiguration is mediaItem.k only when useLiveConfiguration is true, otherwise null.
    // Through these two constructors isLive is therefore always false, and the live flag given to
    // the shortest one only decides liveConfiguration.
    this(
        /* presentationStartTimeMs= */ -9223372036854775807L,
        /* windowStartTimeMs= */ -9223372036854775807L,
        /* elapsedRealtimeEpochOffsetMs= */ -9223372036854775807L,
        periodDurationUs,
        windowDurationUs,
        windowPositionInFirstPeriodUs,
        windowDefaultStartPositionUs,
        isSeekable,
        isDynamic,
        /* isLive= */ false,
        manifest,
        mediaItem,
        useLiveConfiguration ? mediaItem.k : null);
  }

  public SinglePeriodTimeline(
      long presentationStartTimeMs,
      long windowStartTimeMs,
      long elapsedRealtimeEpochOffsetMs,
      long periodDurationUs,
      long windowDurationUs,
      long windowPositionInFirstPeriodUs,
      long windowDefaultStartPositionUs,
      boolean isSeekable,
      boolean isDynamic,
      boolean isLive,
      @Nullable Object manifest,
      yu mediaItem,
      @Nullable yu.g liveConfiguration) {
    this.presentationStartTimeMs = presentationStartTimeMs;
    this.windowStartTimeMs = windowStartTimeMs;
    this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
    this.periodDurationUs = periodDurationUs;
    this.windowDurationUs = windowDurationUs;
    this.windowPositionInFirstPeriodUs = windowPositionInFirstPeriodUs;
    this.windowDefaultStartPositionUs = windowDefaultStartPositionUs;
    this.isSeekable = isSeekable;
    this.isDynamic = isDynamic;
    this.isLive = isLive;
    this.manifest = manifest;
    this.mediaItem = em0.e(mediaItem);
    this.liveConfiguration = liveConfiguration;
  }

  @Override
  public int getWindowCount() {
    // Fixed at 1; every window and period accessor in this class describes index 0.
    return 1;
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    return PERIOD_UID.equals(uid) ? 0 : -1;
  }

  @Override
  public Period getPeriod(int periodIndex, MediaItemData.Period period, boolean setIds) {
    em0.c(periodIndex, 0, 1);
    Object id = setIds ? PERIOD_UID : null;
    // The period's position within the window is the negated windowPositionInFirstPeriodUs: a
    // window starting 3,000,000 µs into the period gives -3,000,000. The uid is filled in only
    // when setIds is true.
    return period.set(
        /* id= */ null,
        id,
        /* windowIndex= */ 0,
        periodDurationUs,
        -windowPositionInFirstPeriodUs);
  }

  @Override
  public int getPeriodCount() {
    return 1;
  }

  @Override
  public MediaItemData.TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionUs) {
    em0.c(windowIndex, 0, 1);
    long windowDefaultStartPositionUs = this.windowDefaultStartPositionUs;
    boolean isDynamic = this.isDynamic;
    // The shift applies only to dynamic, non-live timelines with a non-zero request. A stored
    // default of 2,000,000 plus a defaultPositionUs of 500,000 with a window duration of
    // 10,000,000 gives 2,500,000. With a window duration of 2,200,000 the sum exceeds it, and
    // -9223372036854775807L is used. When windowDurationUs itself holds that value, the result is
    // that value directly.
    if (isDynamic && !isLive && defaultPositionUs != 0) {
      if (windowDurationUs != -9223372036854775807L) {
        windowDefaultStartPositionUs += defaultPositionUs;
        // A projected position past the end of the window is unknown.
        if (windowDefaultStartPositionUs > windowDurationUs) {
          windowDefaultStartPositionUs = -9223372036854775807L;
        }
      } else {
        windowDefaultStartPositionUs = -9223372036854775807L;
      }
    }
    return window.set(
        MediaItemData.TimelineWindow.SINGLE_WINDOW_UID,
        mediaItem,
        manifest,
        presentationStartTimeMs,
        windowStartTimeMs,
        elapsedRealtimeEpochOffsetMs,
        isSeekable,
        isDynamic,
        liveConfiguration,
        windowDefaultStartPositionUs,
        windowDurationUs,
        /* firstPeriodIndex= */ 0,
        /* lastPeriodIndex= */ 0,
        windowPositionInFirstPeriodUs);
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    em0.c(periodIndex, 0, 1);
    // For any index that passes the em0.c call, the shared PERIOD_UID is returned.
    return PERIOD_UID;
  }
}
