/*
 * Player contract taking a stream manifest and render targets; its nested factory builds a player
 * from those plus an optional metrics listener.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface PlayerBase extends MediaChunkSource {

  void setMediaSource(StreamManifest manifest);

  void attachRenderTarget(ParamValue renderTargetMap);

  interface PlayerFactory {
    PlayerBase createPlayer(IoRunnable ioRunnable, ParamValue renderTargetMap, int param, StreamManifest manifest, @Nullable MeterMetrics listener);
  }
}
