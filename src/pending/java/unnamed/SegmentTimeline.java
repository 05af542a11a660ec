/*
 * Maps between playback time and a stored value for seeking, using two parallel lists that start
 * with the pair (0, startValue). addSample appends only times at least 100000 past the last
 * timestamp. getTimeUs and getSeekPoints each run a floor binary search on one list and read the
 * other at the same index. Both lists grow only together, which keeps their indices aligned.
 */
package unnamed;

public final class SegmentTimeline implements PositionSeeker {
  public long duration;
  public final LongArrayList timestamps;
  public final LongArrayList values;
  public final long totalDuration;

  public SegmentTimeline(long duration, long startValue, long totalCDuration) {
    this.duration = duration;
    this.totalDuration = totalCDuration;
    timestamps = new LongArrayList();
    values = new LongArrayList();
    timestamps.add(0);
    values.add(startValue);
  }

  // True when the given time is less than 100000 after the last recorded timestamp.
  public boolean isRecentlyAdded(long timeUs) {
    // An earlier time gives a negative difference and also counts as recent, so out-of-order
    // samples are dropped. Last 200000 with 250000 is dropped; 300000 is kept.
    long recentlyAdded = timeUs - timestamps.get(timestamps.getSize() - 1);
    return recentlyAdded < 100000;
  }

  public void addSample(long timeUs, long value) {
    if (isRecentlyAdded(timeUs)) {
      return;
    }
    timestamps.add(timeUs);
    values.add(value);
  }

  @Override
  public long getTimeUs(long value) {
    // The index found among values picks the timestamp stored with it.
    int i = ByteUtil.binarySearchFloor(values, value, true, true);
    return timestamps.get(i);
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public SeekPositionMap.SeekPoints getSeekPoints(long timeUs) {
    int i = ByteUtil.binarySearchFloor(timestamps, timeUs, true, true);
    SeekPoint seekPoint = new SeekPoint(timestamps.get(i), values.get(i));
    // An exact hit, or a time at or past the last point, returns one seek point; otherwise the
    // following point is added to bracket the time.
    if (seekPoint.timeUs == timeUs || i == timestamps.getSize() - 1) {
      return new SeekPositionMap.SeekPoints(seekPoint);
    } else {
      SeekPoint secondSeekPoint = new SeekPoint(timestamps.get(i + 1), values.get(i + 1));
      return new SeekPositionMap.SeekPoints(seekPoint, secondSeekPoint);
    }
  }

  @Override
  public long getTotalDuration() {
    return totalDuration;
  }

  @Override
  public long getDuration() {
    return duration;
  }
}
