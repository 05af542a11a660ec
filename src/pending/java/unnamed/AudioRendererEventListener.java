package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

/**
 * Listener of renderer events.
 */
public interface AudioRendererEventListener {

  /** Dispatches events to a {@link AudioRendererEventListener}. */
  final class EventDispatcher {

    @Nullable public final Handler handler;
    @Nullable public final AudioRendererEventListener listener;

    /**
     * Creates an event dispatcher that will dispatch events to the given listener using the given
     * {@link Handler}.
     *
     * @param handler A handler for dispatching events, or null if creating a dummy instance.
     * @param listener The listener to which events should be dispatched, or null if creating a dummy
     *     instance.
     */
    public EventDispatcher(@Nullable Handler handler, @Nullable AudioRendererEventListener listener) {
      // With a null listener the handler is discarded, so every dispatch method below does
      // nothing. With a listener, the handler goes through Checks.checkNotNull.
      this.handler = listener != null ? Checks.checkNotNull(handler) : null;
      this.listener = listener;
    }

    /** Invokes {@link AudioRendererEventListener#onAudioDecoderReleased(String)}. */
    private void invokeDecoderReleased(String decoderName) {
      // The invoke methods only run from posts, and posts only happen when handler is non-null.
      // The constructor ties a non-null handler to a non-null listener.
      NullUtil.castNonNull(listener).onAudioDecoderReleased(decoderName);
    }

    /** Invokes {@link AudioRendererEventListener#onAudioDisabled(DecoderCounters)}. */
    private void invokeDisabled(DecoderCounters _counters) {
      NullUtil.castNonNull(listener).onAudioDisabled(_counters);
    }



    /** Invokes {@link AudioRendererEventListener#onAudioSinkError(Exception)}. */
    private void invokeError(Exception audioSinkError) {
      NullUtil.castNonNull(listener).onAudioSinkError(audioSinkError);
    }

    /** Invokes {@link AudioRendererEventListener#onAudioPositionAdvancing(long, int)}. */
    private void invokePositionAdvancing(long playoutStartSystemTimeMs, int _bufferSize) {
      NullUtil.castNonNull(listener).onAudioPositionAdvancing(playoutStartSystemTimeMs, _bufferSize);
    }

    /** Invokes {@link AudioRendererEventListener#onAudioRenderStarted(Object, long)}. */
    private void invokeRenderStarted(Object output, long renderTimeMs) {
      NullUtil.castNonNull(listener).onAudioRenderStarted(output, renderTimeMs);
    }

    /**
     * Invokes {@link AudioRendererEventListener#onAudioInputFormatChanged(Format2,
     * DecoderReuseEvaluation)}. */
    private void invokeInputFormatChanged(Format2 format, @Nullable DecoderReuseEvaluation evaluation) {
      // Legacy method.
      NullUtil.castNonNull(listener).onLegacyAudioInputFormatChanged(format);
      // The legacy callback runs first, then this one. A listener implementing both sees every
      // format change twice, in that order.
      NullUtil.castNonNull(listener).onAudioInputFormatChanged(format, evaluation);
    }

    /** Invokes {@link AudioRendererEventListener#onAudioEnabled(DecoderCounters)}. */
    private void invokeEnabled(DecoderCounters _counters) {
      // Called again on the handler's thread, just before the listener receives the counters.
      _counters.ensureUpdated();
      NullUtil.castNonNull(listener).onAudioEnabled(_counters);
    }

    /** Invokes {@link AudioRendererEventListener#onAudioSinkUnderrun(int, long)}. */
    private void invokeUnderrun(int _size, long elapsedMs) {
      NullUtil.castNonNull(listener).onAudioSinkUnderrun(_size, elapsedMs);
    }

    /**
     * Invokes {@link AudioRendererEventListener#onAudioDecoderInitialized(String, long, long)}.
     */
    private void invokeDecoderInitialized(
        String decoderName, long initializationDurationMs, long durationMs) {
      NullUtil.castNonNull(listener).onAudioDecoderInitialized(decoderName, initializationDurationMs, durationMs);
    }

    /** Invokes {@link AudioRendererEventListener#onAudioSinkConfigChanged(VideoSize)}. */
    private void invokeConfigChanged(VideoSize audioSinkConfig) {
      NullUtil.castNonNull(listener).onAudioSinkConfigChanged(audioSinkConfig);
    }

    /** Invokes {@link AudioRendererEventListener#onAudioRenderStarted(Object, long)}. */
    public void dispatchRenderStarted(Object output) {
      // Every dispatch method follows this rule: a dummy instance with no handler drops the event
      // without calling the listener.
      if (handler != null) {
        // The time is read on the calling thread when the event is dispatched, so any delay in the
        // handler's queue does not shift it.
        long eventTimeMs = SystemClock.elapsedRealtime();
        // Delivery is asynchronous; the output reference is captured now and handed over later on
        // the handler's thread.
        handler.post(() -> invokeRenderStarted(output, eventTimeMs));
      }
    }

    /** Invokes {@link AudioRendererEventListener#onAudioPositionAdvancing(long, int)}. */
    public void dispatchPositionAdvancing(long playoutStartSystemTimeMs, int _bufferSize) {
      if (handler != null) {
        handler.post(() -> invokePositionAdvancing(playoutStartSystemTimeMs, _bufferSize));
      }
    }

    /** Invokes {@link AudioRendererEventListener#onAudioSinkError(Exception)}. */
    public void dispatchError(Exception audioSinkError) {
      if (handler != null) {
        // The exception object is forwarded as-is; it is not wrapped or copied.
        handler.post(() -> invokeError(audioSinkError));
      }
    }

    /** Invokes {@link AudioRendererEventListener#onAudioSinkConfigChanged(VideoSize)}. */
    public void dispatchConfigChanged(VideoSize audioSinkConfig) {
      if (handler != null) {
        handler.post(() -> invokeConfigChanged(audioSinkConfig));
      }
    }

    /** Invokes {@link AudioRendererEventListener#onAudioDecoderInitialized(String, long, long)}. */
    public void dispatchDecoderInitialized(
        String decoderName, long initializedTimestampMs, long durationMs) {
      if (handler != null) {
        // The three values are passed to invokeDecoderInitialized in the order received.
        handler.post(() -> invokeDecoderInitialized(decoderName, initializedTimestampMs, durationMs));
      }
    }

    /** Invokes {@link AudioRendererEventListener#onAudioDecoderReleased(String)}. */
    public void dispatchDecoderReleased(String decoderName) {
      if (handler != null) {
        handler.post(() -> invokeDecoderReleased(decoderName));
      }
    }

    /**
     * Invokes {@link AudioRendererEventListener#onAudioInputFormatChanged(Format2,
     * DecoderReuseEvaluation)}. */
    public void dispatchInputFormatChanged(Format2 format, @Nullable DecoderReuseEvaluation evaluation) {
      if (handler != null) {
        handler.post(() -> invokeInputFormatChanged(format, evaluation));
      }
    }

    /** Invokes {@link AudioRendererEventListener#onAudioEnabled(DecoderCounters)}. */
    public void dispatchEnabled(DecoderCounters _counters) {
      // Runs on the caller's thread before posting, even for a dummy instance that posts nothing.
      _counters.ensureUpdated();
      if (handler != null) {
        handler.post(
            () -> {
              invokeEnabled(_counters);
            });
      }
    }

    /** Invokes {@link AudioRendererEventListener#onAudioSinkUnderrun(int, long)}. */
    public void dispatchUnderrun(int _size, long elapsedMs) {
      if (handler != null) {
        handler.post(
            () -> {
              invokeUnderrun(_size, elapsedMs);
            });
      }
    }

    /** Invokes {@link AudioRendererEventListener#onAudioDisabled(DecoderCounters)}. */
    public void dispatchDisabled(DecoderCounters _counters) {
      if (handler != null) {
        // The same counters object is handed to the listener later, so changes made before the
        // post runs are visible to it.
        handler.post(() -> invokeDisabled(_counters));
      }
    }
  }

  /**
   * Called when the renderer is enabled.
   *
   * @param _counters The {@link DecoderCounters} of the renderer.
   */
  void onAudioEnabled(DecoderCounters _counters);

  /**
   * Called when a decoder is created.
   *
   * @param decoderName The decoder that was created.
   * @param initializedTimestampMs {@link SystemClock#elapsedRealtime()} when initialization
   *     finished.
   * @param initializationDurationMs The time taken to initialize the decoder in milliseconds.
   */
  void onAudioDecoderInitialized(
      String decoderName, long initializedTimestampMs, long initializationDurationMs);

  /**
   * Called when the format of the media being consumed by the renderer changes.
   *
   * @param format The new format.
   * @param evaluation The result of the evaluation to determine whether an existing decoder can be
   *     kept, or {@code null}.
   */
  void onAudioInputFormatChanged(Format2 format, @Nullable DecoderReuseEvaluation evaluation);

  /** Called when rendering to the given output has started. */
  void onAudioRenderStarted(Object output, long renderTimeMs);

  /** Called with a count and an elapsed time in milliseconds. */
  void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs);

  /**
   * Called when the renderer's position is advancing.
   *
   * @param playoutStartSystemTimeMs The time at which playout started.
   */
 void onAudioPositionAdvancing(long playoutStartSystemTimeMs, int _bufferSize);

  /**
   * @deprecated Use {@link #onAudioInputFormatChanged(Format2, DecoderReuseEvaluation)} instead.
   */
  @Deprecated
  void onLegacyAudioInputFormatChanged(Format2 format);

  /** Called when an error occurs. */
  void onAudioSinkError(Exception audioSinkError);

  /**
   * Called when the configuration changes.
   *
   * @param audioSinkConfig The new {@link VideoSize}.
   */
  void onAudioSinkConfigChanged(VideoSize audioSinkConfig);

  /** Called when the decoder associated to the renderer is released. */
  void onAudioDecoderReleased(String decoderName);

  /**
   * Called when the renderer is disabled.
   *
   * @param _counters {@link DecoderCounters} that were updated by the renderer.
   */
  void onAudioDisabled(DecoderCounters _counters);
}
