/*
 * Describes an ExoPlayer audio processing chain: its processors, mapping playout time to media
 * time, playback settings, silence skipping and a position.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor;

public interface AudioProcessorChain {
    AudioProcessor[] getAudioProcessors();

    long getMediaTimeUs(long playoutTimeUs);

    PlaybackSettings applyPlaybackParameters(PlaybackSettings playbackSettings);

    boolean setSkipSilenceEnabled(boolean skipSilenceEnabled);

    long getPositionUs();
}
