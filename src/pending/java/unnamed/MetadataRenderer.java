package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.ArrayList;
import java.util.List;

import org.checkerframework.dataflow.qual.SideEffectFree;

/**
 * Reads metadata samples, unwraps nested wrapped metadata, and delivers each result once its
 * presentation time is reached, or at once when immediateDispatch is set.
 */
public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {

  private static final int MSG_INVOKE_RENDERER = 0;

  public final MetadataOutput output;
  @Nullable public final Handler outputHandler;

  public final MetadataDecoderFactory decoderFactory;
  public final boolean immediateDispatch;

  /**
   * One buffer is reused for reading samples and for holding wrapped bytes during unwrapping. Each
   * use clears it first.
   */
  public final TsPayloadReader2 buffer;
  @Nullable public Metadata pendingMetadata;
  public long subsampleOffsetUs;

  @Nullable public MetadataDecoder decoder;
  public boolean inputStreamEnded;
  public boolean outputStreamEnded;
  public long streamOffsetUs2;

  /**
   * @param output The output.
   * @param outputLooper The looper associated with the thread on which the output should be called.
   *     If the output makes use of standard Android UI components, then this should normally be
   *     the looper associated with the application's main thread, which can be obtained using
   *     {@link android.app.Activity#getMainLooper()}. Null may be passed if the output should be
   *     called directly on the player's internal rendering thread.
   */
  public MetadataRenderer(MetadataOutput output, @Nullable Looper outputLooper) {
    this(output, outputLooper, MetadataDecoderFactory.DEFAULT);
  }

  /**
   * @param output The output.
   * @param outputLooper The looper associated with the thread on which the output should be called.
   *     If the output makes use of standard Android UI components, then this should normally be
   *     the looper associated with the application's main thread, which can be obtained using
   *     {@link android.app.Activity#getMainLooper()}. Null may be passed if the output should be
   *     called directly on the player's internal rendering thread.
   * @param decoderFactory A decoder factory to use.
   */
  public MetadataRenderer(
      MetadataOutput output, @Nullable Looper outputLooper, MetadataDecoderFactory decoderFactory) {
    this(output, outputLooper, decoderFactory, false);
  }

  /**
   * @param output The output.
   * @param outputLooper The looper associated with the thread on which the output should be called.
   *     If the output makes use of standard Android UI components, then this should normally be
   *     the looper associated with the application's main thread, which can be obtained using
   *     {@link android.app.Activity#getMainLooper()}. Null may be passed if the output should be
   *     called directly on the player's internal rendering thread.
   * @param decoderFactory A decoder factory to use.
   * @param dispatchOutputDirectly Whether pending metadata is output without waiting for its
   *     presentation time.
   */
  public MetadataRenderer(
      MetadataOutput output,
      @Nullable Looper outputLooper,
      MetadataDecoderFactory decoderFactory,
      boolean dispatchOutputDirectly) {
    super(5);
    this.output = Assertions.checkNotNull(output);
    this.outputHandler =
        outputLooper == null ? null : Util.createHandler(outputLooper, /* callback= */ this);
    this.decoderFactory = Assertions.checkNotNull(decoderFactory);
    immediateDispatch = dispatchOutputDirectly;
    buffer = new TsPayloadReader2();
    // Marks the stream offset as unset until onStreamChanged. getRelativeTime asserts that it has
    // been set.
    streamOffsetUs2 = -9223372036854775807L;
  }

  @Override
  public String getName() {
    return "MetadataRenderer";
  }

  @Override
  public int supportsFormat(Format2 format) {
    if (decoderFactory.supportsFormat(format)) {
      // Supported formats report a different capability depending on whether cryptoType is 0.
      return RendererCapabilities.create(format.cryptoType == 0 ? 4 : 2);
    } else {
      return RendererCapabilities.create(0);
    }
  }

  @Override
  public boolean isEnded() {
    return outputStreamEnded;
  }

  @Override
  public boolean isReady() {
    // Always ready, so metadata never holds back playback.
    return true;
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case MSG_INVOKE_RENDERER:
        invokeRendererInternal((Metadata) msg.obj);
        return true;
      default:
        // MSG_INVOKE_RENDERER is the only message this handler is ever sent.
        throw new IllegalStateException();
    }
  }

  @Override
  public void onStreamChanged(Format2[] formats, long startPositionUs, long offsetUs) {
    // The decoder is built from the first format only.
    decoder = decoderFactory.createDecoder(formats[0]);
    // Shift the pending metadata time to the new stream offset.
    if (pendingMetadata != null) {
      // Keeps the absolute time of the pending metadata. For example, time 500 at old offset 1000
      // and new offset 3000 becomes 500 + 1000 - 3000 = -1500, which is still absolute 1500.
      pendingMetadata =
          pendingMetadata.copyWithPresentationTimeUs(
              pendingMetadata.presentationTimeUs + streamOffsetUs2 - offsetUs);
    }
    streamOffsetUs2 = offsetUs;
  }

  @Override
  public void render(long positionUs, long elapsedRealtimeUs) {
    boolean processMetaData = true;
    // At most one item is pending, so each pass reads and outputs one sample. The loop stops once
    // nothing was output.
    while (processMetaData) {
      readMetadata();
      processMetaData = outputMetadata(positionUs);
    }
  }

  @Override
  public void onPositionReset(long positionUs, boolean joining) {
    // Drops pending metadata and clears both end flags so reading resumes after a seek.
    pendingMetadata = null;
    inputStreamEnded = false;
    outputStreamEnded = false;
  }

  @Override
  public void onDisabled() {
    pendingMetadata = null;
    decoder = null;
    // Returns the offset to unset, so it must be set again before getRelativeTime is called.
    streamOffsetUs2 = -9223372036854775807L;
  }

  // Internal methods.

  public final void decodeMetadata(Metadata metadata, List<Metadata.Entry> decodedMetadata) {
    // Recursive. Entries whose wrapped format the factory supports are replaced by their decoded
    // inner entries, and an inner decode that returns null drops the entry. All other entries are
    // copied as they are.
    for (int i = 0; i < metadata.length(); i++) {
      Format2 format = metadata.get(i).getWrappedMetadataFormat();
      if (format != null && decoderFactory.supportsFormat(format)) {
        MetadataDecoder metadataDecoder = decoderFactory.createDecoder(format);
        byte[] wrappedMetadataBytes = Assertions.checkNotNull(metadata.get(i).getWrappedMetadataBytes());
        buffer.clear();
        buffer.ensureSpaceForWrite(wrappedMetadataBytes.length);
        Util.castNonNull(buffer.data).put(wrappedMetadataBytes);
        buffer.flip();
        Metadata innerMetadata = metadataDecoder.decode(buffer);
        if (innerMetadata != null) {
          decodeMetadata(innerMetadata, decodedMetadata);
        }
      } else {
        decodedMetadata.add(metadata.get(i));
      }
    }
  }

  @SideEffectFree
  public final long getRelativeTime(long timeUs) {
    // Both times must be set. For example, timeUs 5000 with offset 1000 gives 4000.
    Assertions.g(timeUs != -9223372036854775807L);
    Assertions.g(streamOffsetUs2 != -9223372036854775807L);
    return timeUs - streamOffsetUs2;
  }

  public final void invokeRenderer(Metadata metadata) {
    // With a looper, delivery is posted to that looper's thread. Without one, the output is called
    // directly on the render thread.
    if (outputHandler != null) {
      outputHandler.obtainMessage(MSG_INVOKE_RENDERER, metadata).sendToTarget();
    } else {
      invokeRendererInternal(metadata);
    }
  }

  public final void invokeRendererInternal(Metadata metadata) {
    output.onMetadata(metadata);
  }

  // Outputs the pending metadata once it is due; returns whether anything was output.
  public final boolean outputMetadata(long positionUs) {
    boolean didOutput;
    if (pendingMetadata != null
        && (immediateDispatch || pendingMetadata.presentationTimeUs <= getRelativeTime(positionUs))) {
      invokeRenderer(pendingMetadata);
      pendingMetadata = null;
      didOutput = true;
    } else {
      didOutput = false;
    }
    // Output counts as ended only after the input end is reached and nothing is pending, so the
    // last metadata is delivered first.
    if (inputStreamEnded && pendingMetadata == null) {
      outputStreamEnded = true;
    }
    return didOutput;
  }

  public final void readMetadata() {
    // Reads only when nothing is pending, so the source is never drained ahead of output.
    if (!inputStreamEnded && pendingMetadata == null) {
      buffer.clear();
      FormatHolder formatHolder = getFormatHolder();
      int result = readSource(formatHolder, buffer, 0);
      // This branch carries either a sample or the end of stream. The -5 branch carries a new
      // format.
      if (result == -4) {
        if (buffer.isEndOfStream()) {
          inputStreamEnded = true;
        } else {
          // Attaches the subsample offset from the last format read before decoding.
          buffer.subsampleOffsetUs = subsampleOffsetUs;
          buffer.flip();
          Metadata metadata = Util.castNonNull(decoder).decode(buffer);
          if (metadata != null) {
            List<Metadata.Entry> list = new ArrayList<>(metadata.length());
            decodeMetadata(metadata, list);
            // Sets pending only if at least one entry survives unwrapping, so empty results never
            // reach the output.
            if (!list.isEmpty()) {
              pendingMetadata = new Metadata(getRelativeTime(buffer.timeUs), list);
            }
          }
        }
      } else if (result == -5) {
        subsampleOffsetUs = Assertions.checkNotNull(formatHolder.format).subsampleOffsetUs;
      }
    }
  }
}
