package unnamed;

import com.google.android.exoplayer2.Renderer;

/** Controls buffering of media. */
public interface LoadController {

  /** Called by the player when preparation completes. */
  void onPrepared();

  /** Called by the player when one of the sources is released. */
  void onReleased();

  /** Called by the player when one of the sources is stopped. */
  void onStopped();

  /**
   * Returns the {@link Allocator} that should be used for allocations of media buffers.
   *
   * @return The {@link Allocator}.
   */
  Allocator getAllocator();

  /**
   * Returns the duration of media to retain in the buffer prior to the current playback position.
   *
   * @return The duration of media to retain before the current playback position.
   */
  long getBackBufferDurationUs();

  /**
   * Returns whether back-buffered media should be retained from the preceding keyframe.
   *
   * @return Whether to retain back-buffered data from the preceding sync frame.
   */
  boolean retainBackBufferFromKeyframe();

  /**
   * Called by the player to determine whether playback should start.
   *
   * @param playbackPositionUs The current playback position, in microseconds.
   * @param playbackSpeed The current factor by which playback is sped up.
   * @param rebuffering Whether the player is rebuffering.
   * @param bufferedDurationUs The duration of media that's currently buffered, in microseconds.
   * @return Whether playback should be started.
   */
  boolean shouldStartPlayback(
      long playbackPositionUs, float playbackSpeed, boolean rebuffering, long bufferedDurationUs);
  /**
   * Called by the player to determine whether it should continue to load the source.
   *
   * @param bufferedDurationUs The duration of media that's currently buffered.
   * @param playbackSpeed The current factor by which playback is sped up.
   * @return Whether loading should continue.
   */
  boolean shouldContinueLoading(long bufferedDurationUs, long availableDurationUs, float playbackSpeed);

  /**
   * Called by the player when a track selection is made. It receives the renderers, the available
   * track groups and the chosen selections, so an implementation can size its buffering to the
   * selected tracks.
   */
  void onTracksSelected(Renderer[] renderers, TrackGroupArray2 trackGroups, ParamValue[] trackSelections);
}
