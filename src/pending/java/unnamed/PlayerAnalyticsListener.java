/*
 * Contract for a player analytics collector. Besides the player, media source, bandwidth and DRM
 * listener callbacks it inherits, it receives audio and video decoder events and rendering and
 * frame-drop events. It accepts AnalyticsListener subscribers through addListener.
 * onPlayerAttached ties it to a player and looper, and onPlaybackStopped and release end its use.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

import java.util.List;

public interface PlayerAnalyticsListener extends Player.Listener, MediaSourceEventListener, BandwidthMeter.EventListener, DrmEventListener {
    void addListener(AnalyticsListener listener);

    void onAudioDecoderError(Exception exc);

    void onAudioDisabled(DecoderCounters decoderCounters);

    void onAudioEnabled(DecoderCounters decoderCounters);

    void onAudioPositionChanged(long j);

    /**
     * Reports an audio underrun with the buffer size, its length in milliseconds and the time
     * since the buffer was last fed.
     */
    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onDecoderCountersUpdated(DecoderCounters decoderCounters);

    void onDecoderCreated(String decoderName);

    void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onDecoderReleased(String decoderName);

    void onDecoderInputFormatChanged(Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation);

    void onMediaPeriodsChanged(List<MediaSource.MediaPeriodId> list, @Nullable MediaSource.MediaPeriodId mediaPeriodId);

    void onDroppedFrames(int count, long elapsedMs);

    void onVideoCodecError(Exception exc);

    void onVideoDecoderError(Exception exc);

    void onVideoDisabled(DecoderCounters decoderCounters);

    void onVideoInputFormatChanged(Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation);

    void onVideoFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount);

    void onDecoderInitializing(String str, long j, long j2);

    void onRenderedFirstFrame(Object output, long renderTimeMs);

    void onPlayerAttached(Player player, Looper looper);

    void onPlaybackStopped();

    void release();
}
