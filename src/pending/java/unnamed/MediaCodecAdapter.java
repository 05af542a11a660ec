package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Wrapper over a MediaCodec. The buffer, queue, render and release calls take indices from the
 * dequeue calls. Each dequeued output index is handed back once, through renderOutputBuffer or
 * releaseOutputBuffer. Methods marked RequiresApi must run only on that API level or higher.
 */
public interface MediaCodecAdapter {

  /** Creates adapters for {@link MediaCodec} instances. */
  interface Factory {

    /**
     * A single shared AsyncCodecAdapterFactory, created when Factory is first loaded.
     */
    Factory DEFAULT = new AsyncCodecAdapterFactory();

    /** Creates a new {@link MediaCodecAdapter} instance. */
    MediaCodecAdapter createAdapter(Configuration configuration) throws IOException;
  }

  /** Configuration parameters for a {@link MediaCodecAdapter}. */
  final class Configuration {

    /** Information about the {@link MediaCodec} being configured. */
    public final CodecInfo codecInfo;

    public final MediaFormat format;

    public final Format2 drmSessionManager;

    /**
     * Null for every configuration made by createWithoutSurface.
     */
    @Nullable public final Surface surface;

    /**
     * May be null; both factory methods pass it on as given.
     */
    @Nullable public final MediaCrypto crypto;

    /**
     * Both factory methods set this to 0, so only direct constructor calls give other values.
     */
    public final int flags;

    /**
     * Values are stored as given, with no checks.
     */
    public Configuration(
        CodecInfo codecInfo,
        MediaFormat format,
        Format2 drmSessionManager,
        @Nullable Surface surface,
        @Nullable MediaCrypto crypto,
        int flags) {
      this.codecInfo = codecInfo;
      this.format = format;
      this.drmSessionManager = drmSessionManager;
      this.surface = surface;
      this.crypto = crypto;
      this.flags = flags;
    }

    /**
     * Creates an instance with no {@code surface} and {@code flags} set to 0.
     */
    public static Configuration createWithoutSurface(
        CodecInfo codecInfo,
        MediaFormat mediaFormat,
        Format2 drmSessionManager,
        @Nullable MediaCrypto crypto) {
      return new Configuration(
          codecInfo, mediaFormat, drmSessionManager, /* surface= */ null, crypto, 0);
    }

    /**
     * Creates an instance with {@code flags} set to 0.
     */
    public static Configuration createWithSurface(
        CodecInfo codecInfo,
        MediaFormat mediaFormat,
        Format2 drmSessionManager,
        @Nullable Surface surface,
        @Nullable MediaCrypto crypto) {
      return new Configuration(codecInfo, mediaFormat, drmSessionManager, surface, crypto, 0);
    }
  }

  /** Listener to be called when an output frame has rendered on the output surface. */
  interface OnFrameRenderedListener {

    /**
     * Called when an output frame has rendered on the output surface.
     *
     * @param codec The {@link MediaCodecAdapter} instance.
     */
    void onFrameRendered(MediaCodecAdapter codec, long presentationTimeUs, long nanoTime);
  }

  /** Returns the index of the next available input buffer. */
  int dequeueInputBufferIndex();

  /** Returns the index of the next available output buffer. */
  int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

  /** Returns the {@link MediaFormat} of the output buffers. */
  MediaFormat getOutputFormat();

  /** Returns the buffer for a dequeued input buffer index, or {@code null} if not available. */
  @Nullable
  ByteBuffer getInputBuffer(int index);

  /** Returns the buffer for a dequeued output buffer index, or {@code null} if not available. */
  @Nullable
  ByteBuffer getOutputBuffer(int index);

  /** Submits an input buffer to the codec. */
  void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

  /** Submit a buffer for decoding, specifying its encryption parameters. */
  void queueSecureInputBuffer(int index, int offset, CryptoInfoHolder info,
      long presentationTimeUs, int flags);

  /** Returns an output buffer to the codec, optionally rendering it. */
  void renderOutputBuffer(int index, boolean render);

  /** Returns an output buffer to the codec. */
  void releaseOutputBuffer(int index);

  /** Returns an output buffer to the codec with the given render timestamp. */
  @RequiresApi(21)
  void releaseOutputBuffer(int index, long renderTimestampNs);

  /** Sets the output surface on the {@link MediaCodec}. */
  @RequiresApi(23)
  void setOutputSurface(Surface surface);

  /** Sets the {@link OnFrameRenderedListener} for the {@link MediaCodec}. */
  @RequiresApi(23)
  void setOnFrameRenderedListener(OnFrameRenderedListener listener, Handler handler);

  /** Communicate additional parameter changes to the {@link MediaCodec} instance. */
  @RequiresApi(19)
  void setParameters(Bundle params);

  /** Flushes the {@link MediaCodec}. */
  void flush();

  /** Releases the {@link MediaCodec}. */
  void release();

  boolean isReady();
}
