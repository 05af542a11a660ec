/*
 * Keeps the bookkeeping for one stream in an extractor. Chunks belonging to the stream are
 * recognized by packed four-byte ids. Each added sample records its value together with the number
 * of sync marks made so far. Sample bytes are written to the TrackOutput with times derived from
 * the sample index. Call order: addSample and markSyncSample while indexing, then trimArrays, then
 * setMaxSampleSize before each outputSample loop. seekToTimeUs moves sampleIndex.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.IOException;
import java.util.Arrays;

/** Tracks the chunk positions and key frames of one stream. */
public final class SampleIndex {
  public final TrackOutput output;
  public final long durationTicks;
  public final int timescale;
  public final int primaryFourcc;
  public final int secondaryFourcc;

  /**
   * Parallel arrays grown together. Entry i of timestamps is the value passed to addSample, and
   * entry i of sampleSizes is the syncSampleCount at that moment.
   */
  public long[] timestamps;
  public int[] sampleSizes;
  public int sampleIndex;
  public int sampleCount;

  public int maxSampleSize;
  /**
   * Bytes still to be written for the current sample. setMaxSampleSize sets it and outputSample
   * counts it down.
   */
  public int pendingSamples;

  public int syncSampleCount;

  public SampleIndex(int id, int type, long durationTicks, int timescale,
                     TrackOutput output) {
    Assertions.a(type == 1 || type == 2);
    this.durationTicks = durationTicks;
    this.timescale = timescale;
    this.output = output;
    // Chunk ids are the two digits of the stream id followed by 'dc' (type 2) or 'wb' (type 1).
    primaryFourcc = packFourcc(id, type == 2 ? 1667497984 : 1651965952);
    // Type 2 streams also accept 'db' chunks.
    secondaryFourcc = type == 2
        ? packFourcc(id, 1650720768) : -1;
    // Both arrays start with 512 slots and grow by half when full.
    timestamps = new long[512];
    sampleSizes = new int[512];
  }

  public static int packFourcc(int id, int fourccBase) {
    // The id is written as two ASCII digits in the low two bytes. Example: id 12 gives base | 49 |
    // (50 << 8). Ids above 99 give a high byte that is not a digit.
    int highDigit = id / 10;
    int lowDigit = id % 10;
    return fourccBase | ('0' + highDigit) | (('0' + lowDigit) << 8);
  }

  public void advanceSampleIndex() {
    sampleIndex++;
  }

  public void addSample(long timestamp) {
    // Growth by half, for example 512 to 768 to 1152, keeps the two arrays the same length.
    if (sampleCount == sampleSizes.length) {
      timestamps = Arrays.copyOf(timestamps, timestamps.length * 3 / 2);
      sampleSizes = Arrays.copyOf(sampleSizes, sampleSizes.length * 3 / 2);
    }
    timestamps[sampleCount] = timestamp;
    // syncSampleCount only ever increases, so this column never decreases. That order is what lets
    // isCurrentSyncSample use binary search.
    sampleSizes[sampleCount] = syncSampleCount;
    sampleCount++;
  }

  public void trimArrays() {
    // Cuts both arrays to exactly sampleCount entries, so later lookups by index stay within the
    // recorded samples.
    timestamps = Arrays.copyOf(timestamps, sampleCount);
    sampleSizes = Arrays.copyOf(sampleSizes, sampleCount);
  }

  public final long samplesToUs(int samples) {
    // Multiplying before dividing keeps precision in long arithmetic. Example: durationTicks 1000
    // and timescale 25 give samplesToUs(5) = 5000 / 25 = 200.
    return samples * durationTicks / timescale;
  }

  public long getCurrentTimeUs() {
    return samplesToUs(sampleIndex);
  }

  public long getSampleDurationUs() {
    return samplesToUs(1);
  }

  public final SeekPoint getSeekPoint(int sampleIndex) {
    // The time is the stored sync count multiplied by one sample's duration. The matching
    // timestamps entry becomes the seek position.
    long timeUs = sampleSizes[sampleIndex] * getSampleDurationUs();
    return new SeekPoint(timeUs, timestamps[sampleIndex]);
  }

  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    long sampleDurationUs = getSampleDurationUs();
    // Needs a non-zero sample duration. Example: 1,000,000 µs with 40,000 µs per sample gives
    // index 25.
    int index = (int)(timeUs / sampleDurationUs);
    int svTimeUs = ByteUtil.g(sampleSizes, index, true, true);
    // An exact match on the stored count returns a single point. Otherwise the next entry, when
    // one exists, is returned as a second point.
    if (sampleSizes[svTimeUs] == index) {
      return new SeekMap.SeekPoints(getSeekPoint(svTimeUs));
    } else {
      SeekPoint first = getSeekPoint(svTimeUs);
      if (svTimeUs + 1 < timestamps.length) {
        return new SeekMap.SeekPoints(first, getSeekPoint(svTimeUs + 1));
      } else {
        return new SeekMap.SeekPoints(first);
      }
    }
  }

  public boolean isFourcc(int fourcc) {
    return primaryFourcc == fourcc || secondaryFourcc == fourcc;
  }

  public void markSyncSample() {
    syncSampleCount++;
  }

  public boolean isCurrentSyncSample() {
    // True when the current sampleIndex appears among the stored counts. This relies on the order
    // kept by addSample.
    return Arrays.binarySearch(sampleSizes, sampleIndex) >= 0;
  }

  /** Outputs at most one pending sample. */
  public boolean outputSample(InputReader input)
      throws IOException {
    // A partial read leaves the remainder in pendingSamples for the next call. Example: a size of
    // 5000 with 4096 bytes read leaves 904 and returns false.
    int bytesRead = output.sampleData(input, pendingSamples, false);
    pendingSamples -= bytesRead;
    boolean wholeSampleRead = pendingSamples == 0;
    if (wholeSampleRead) {
      // Metadata is written only for a positive sample size. It is flagged 1 when the current
      // index is a sync sample, and always uses offset 0.
      if (maxSampleSize > 0) {
        int offset = 0;
        output.sampleMetadata(getCurrentTimeUs(), isCurrentSyncSample() ? 1 : 0,
            maxSampleSize, offset, null);
      }
      // pendingSamples is not reset here, so setMaxSampleSize must be called before the next
      // sample is output.
      advanceSampleIndex();
    }
    return wholeSampleRead;
  }

  public void setMaxSampleSize(int maxSampleSize) {
    this.maxSampleSize = maxSampleSize;
    // Arms the next outputSample loop to expect this many bytes.
    this.pendingSamples = maxSampleSize;
  }

  public void seekToTimeUs(long timeUs) {
    if (sampleCount == 0) {
      // With no indexed samples, seeking always returns to index 0.
      sampleIndex = 0;
    } else {
      int index = ByteUtil.h(timestamps, timeUs, true, true);
      // sampleIndex is set to the stored sync count of the entry found in timestamps, not to that
      // entry's position.
      sampleIndex = sampleSizes[index];
    }
  }
}
