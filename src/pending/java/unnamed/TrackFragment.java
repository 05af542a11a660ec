/*
 * Holds one fragment's sample tables as parallel arrays, together with a data buffer and flags for
 * seeking and encryption. resizeSampleTables sizes the tables, the read methods fill the buffer,
 * and reset clears the per-fragment state while keeping the arrays for reuse.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class TrackFragment {
  public q40 track;
  public int sampleCount;
  public int[] sampleSizes;
  public int fragmentCount;
  public int[] sampleFlags;
  public long[] sampleTimes;
  public long[] sampleOffsets;
  public long sampleDataEnd;
  public boolean[] syncSamples;
  public boolean usesEncryption;
  public boolean[] sampleEncrypted;
  @Nullable public w40 encryptionHolder;
  public boolean bufferDirty;
  public long seekPosition;
  public boolean pendingSeek;
  public long sampleTableOffset;
  public long dataOffset;
  public final an0 dataBuffer;

  public TrackFragment() {
    sampleOffsets = new long[0];
    sampleSizes = new int[0];
    sampleFlags = new int[0];
    sampleTimes = new long[0];
    syncSamples = new boolean[0];
    sampleEncrypted = new boolean[0];
    dataBuffer = new an0();
  }

  public void readFragmentData(h20 input) throws IOException {
    input.readFully(dataBuffer.e(), 0, dataBuffer.g());
    dataBuffer.S(0);
    bufferDirty = false;
  }

  public void loadFromParsable(an0 source) {
    source.j(dataBuffer.e(), 0, dataBuffer.g());
    dataBuffer.S(0);
    bufferDirty = false;
  }

  public long getSampleTime(int index) {
    // The index must be below the length of sampleTimes, which resizeSampleTables sets from the
    // fragment count.
    return  sampleTimes[index];
  }

  public void skipBytes(int droppedBytes) {
    dataBuffer.O(droppedBytes);
    usesEncryption = true;
    bufferDirty = true;
  }

  public void resizeSampleTables(int newSampleCount, int newFragmentCount) {
    this.sampleCount = newSampleCount;
    this.fragmentCount = newFragmentCount;
    // Arrays are reallocated only when too small and never shrink, and a reallocation drops their
    // contents. The per-fragment tables get 25% headroom: a fragment count of 8 allocates 10
    // entries, so later counts up to 10 reuse them.
    if (sampleSizes.length < newSampleCount) {
      sampleOffsets = new long[newSampleCount];
      sampleSizes = new int[newSampleCount];
    }
    if (sampleFlags.length < newFragmentCount) {
      // grow with 25% headroom
      int arrayLength = (newFragmentCount * 125) / 100;
      sampleFlags = new int[arrayLength];
      sampleTimes = new long[arrayLength];
      syncSamples = new boolean[arrayLength];
      sampleEncrypted = new boolean[arrayLength];
    }
  }

  public void reset() {
    // Array contents, fragmentCount and the offsets are left as they are.
    sampleCount = 0;
    seekPosition = 0;
    pendingSeek = false;
    usesEncryption = false;
    bufferDirty = false;
    encryptionHolder = null;
  }

  public boolean isSampleEncrypted(int sampleIndex) {
    // Short-circuits, so sampleEncrypted is not read when the fragment uses no encryption.
    return usesEncryption && sampleEncrypted[sampleIndex];
  }
}
