package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Log;

/** Provides {@link TrackOutput}s for media chunks, chosen by track type. */
public final class MediaChunkOutputs implements ChunkExtractor.TrackOutputProvider {

  /**
   * Parallel to trackOutputs: trackTypes[i] is the type of trackOutputs[i].
   */
  public final int[] trackTypes;
  /**
   * {@link SampleQueue}s that the chunks are written to. These correspond to the
   * {@link #trackTypes}.
   */
  public final SampleQueue[] trackOutputs;

  /**
   * @param trackTypes Track types of the sample queues that the chunks are written to.
   * @param trackOutputs {@link SampleQueue}s that the chunks are written to.
   */
  public MediaChunkOutputs(int[] trackTypes, SampleQueue[] trackOutputs) {
    this.trackTypes = trackTypes;
    this.trackOutputs = trackOutputs;
  }

  /** Returns an array containing the current write indices of {@link #trackOutputs}. */
  public int[] getWriteIndices() {
    // Indices follow the order of trackOutputs.
    int[] writeIndices = new int[trackOutputs.length];
    for (int i = 0; i < trackOutputs.length; i++) {
      writeIndices[i] = trackOutputs[i].getWriteIndex();
    }
    return writeIndices;
  }

  public void seekToUs(long seekTimeUs) {
    for (SampleQueue output : trackOutputs) {
      output.seekToUs(seekTimeUs);
    }
  }

  // ChunkExtractor.TrackOutputProvider implementation.

  @Override
  public TrackOutput track(int id, int type) {
    // The first output whose type matches wins, and the id is ignored. An unmatched type is
    // logged, and its samples go to a discarding output.
    for (int i = 0; i < trackTypes.length; i++) {
      if (type == trackTypes[i]) {
        return trackOutputs[i];
      }
    }
    Log.c("BaseMediaChunkOutput", "Unmatched track of type: " + type);
    return new DiscardingTrackOutput();
  }
}
