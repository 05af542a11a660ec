package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderException;

/**
 * Interface definition for a media decoder.
 *
 * @param <I> The type of input buffer passed to the decoder.
 * @param <O> The type of output buffer to which the media is decoded.
 * @param <E> The type of exception that the decoder can throw.
 */
public interface Decoder<I, O, E extends DecoderException> {

  /**
   * Dequeues the next input buffer if the decoder is ready to accept it.
   *
   * @return The next input buffer, or {@code null} if the decoder is not ready to accept an input
   *     buffer.
   * @throws E A decoder exception.
   */
  @Nullable
  I dequeueInputBuffer() throws E;

  /**
   * Queues an input buffer to the decoder.
   *
   * @param inputBuffer The input buffer that has been populated.
   * @throws E A decoder exception.
   */
  void queueInputBuffer(I inputBuffer) throws E;

  /**
   * Dequeues the next decoded output buffer to which media has been decoded, if there is one.
   *
   * @return An output buffer to which media has been decoded, or {@code null} if there is no such
   *     buffer.
   * @throws E A decoder exception.
   */
  @Nullable
  O dequeueOutputBuffer() throws E;

  /** Flushes the decoder. */
  void flush();

  /** Releases the decoder. Must be called when the decoder is no longer needed. */
  void release();
}
