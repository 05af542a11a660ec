/*
 * Static helper that takes a renderer with a target and a current playback speed, and is declared
 * to throw ExoPlaybackException.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;

public final class RendererUtil {

    public static void applyRendererSpeed(Renderer renderer, float targetPlaybackSpeed,
                                              float currentPlaybackSpeed) throws ExoPlaybackException {
    }
}
