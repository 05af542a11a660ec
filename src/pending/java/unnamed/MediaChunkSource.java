package unnamed;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;
import java.util.List;

/**
 * A source of {@link MediaChunk}s.
 */
public interface MediaChunkSource {

  /**
   * May throw an IOException to surface an error from this source. Positions passed to the other
   * methods are in microseconds.
   */
  void maybeThrowError() throws IOException;

  /**
   * Adjusts a seek position.
   *
   * @param positionUs The seek position in microseconds.
   * @param seekParameters Parameters that control how the seek is performed.
   * @return The adjusted seek position in microseconds.
   */
  long getAdjustedSeekPositionUs(long positionUs, Tolerance seekParameters);

  /**
   * Returns whether the current in-progress load should be canceled.
   *
   * @param positionUs The current playback position in microseconds.
   * @param loadingChunk The currently loading {@link Chunk}.
   * @param queue The current queue of buffered {@link MediaChunk}s.
   * @return Whether the current in-progress load should be canceled.
   */
  boolean shouldCancelLoad(long positionUs, Chunk loadingChunk, List<? extends MediaChunk> queue);

  /**
   * Called when a load has completed.
   *
   * @param chunk The chunk that was loaded.
   */
  void onChunkLoadCompleted(Chunk chunk);

  /**
   * Called when a load encounters an error.
   *
   * @param chunk The chunk whose load encountered the error.
   * @param cancelable Whether the load can be canceled.
   * @param loadErrorInfo The loadErrorInfo for the chunk
   * @param loadErrorHandlingPolicy The {@link LoadErrorHandlingPolicy}.
   * @return Whether the error was handled by the source.
   */
  boolean onChunkLoadError(Chunk chunk, boolean cancelable, LoadErrorHandlingPolicy.c loadErrorInfo,
      LoadErrorHandlingPolicy loadErrorHandlingPolicy);

  /**
   * Returns the number of chunks that should be retained in the queue.
   *
   * @param positionUs Current playback position in microseconds.
   * @param queue A read only view of the currently buffered {@link MediaChunk}s.
   * @return The number of chunks to retain in the queue.
   */
  int getPreferredQueueSize(long positionUs, List<? extends MediaChunk> queue);

  /**
   * @param positionUs The current playback position in microseconds.
   * @param loadPositionUs The playback position to which a loading chunk should be
   *     requested, in microseconds.
   * @param queue The queue of buffered {@link MediaChunk}s.
   * @param out A holder to populate.
   */
  void getNextChunk(long positionUs, long loadPositionUs, List<? extends MediaChunk> queue,
      ChunkHolder out);

  /**
   * Releases the source.
   */
  void release();

}
