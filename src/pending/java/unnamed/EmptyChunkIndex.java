/*
 * Segment index backed by one fixed RangedUri: every segment number maps to that same URI, and the
 * index reports itself as explicit, with one segment per query and a first segment number of 0.
 */
package unnamed;

/**
 * A segment index that always resolves to the same single segment.
 */
public final class EmptyChunkIndex implements SegmentIndex {

  public final RangedUri segment;

  /**
   * The segment is stored as given and shared by all lookups.
   */
  public EmptyChunkIndex(RangedUri segment) {
    this.segment = segment;
  }


  @Override
  public boolean isExplicit() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return 0;
  }

  @Override
  public long getSegmentCountAt(long timeUs, long durationUs) {
    return 1;
  }

  @Override
  public RangedUri getSegmentUrl(long segmentIndex) {
    // The index argument is ignored; any value, including a negative one, returns the stored
    // segment.
    return segment;
  }

  @Override
  public long getSegmentNum(long timeUs, long durationUs) {
    return durationUs;
  }

  @Override
  public long getFirstSegmentNum(long timeUs, long periodDurationUs) {
    return 0;
  }

  @Override
  public long getFirstAvailableSegmentNum(long timeUs) {
    return 0;
  }

  @Override
  public long getTimeUs(long segmentIndex, long elapsedRealtimeOffsetUs) {
    return -9223372036854775807L;
  }

  @Override
  public long getAvailableSegmentCount(long timeUs, long elapsedRealtimeOffsetUs) {
    return 0;
  }

  @Override
  public long getSegmentDurationUs(long segmentIndex) {
    return 1;
  }

}
