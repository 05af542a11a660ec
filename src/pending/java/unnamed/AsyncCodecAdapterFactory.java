/*
 * Picks an asynchronous or a synchronous codec adapter for each configuration from the mode field
 * and the platform level, then builds it through the matching factory.
 */
package unnamed;

import com.google.android.exoplayer2.util.Log;

import java.io.IOException;

public final class AsyncCodecAdapterFactory implements CodecAdapter.Factory {

	public boolean asyncEnabled;
  public int mode = 0;

  @Override
  public CodecAdapter createAdapter(CodecAdapter.Config configuration) throws IOException {
    boolean shouldUseAsyncMode = false;
    // mode 1: always asynchronous; mode 0: asynchronous from API 31 on
    if (ByteUtil.SDK_INT >= 23 && (mode == 1 || (mode == 0 && ByteUtil.SDK_INT >= 31))) {
      shouldUseAsyncMode = true;
    }
    if (shouldUseAsyncMode) {
      int trackType = MimeTypeUtil.getTrackType(configuration.mediaFormat.mimeType);
      Log.f(
              "DMCodecAdapterFactory",
              "Creating an asynchronous MediaCodec adapter for track type "
                      + ByteUtil.trackTypeToString(trackType));
      return new AsynchronousCodecAdapter.Factory(trackType, asyncEnabled).createAdapter(configuration);
    } else {
      return new SynchronousCodecAdapter.Factory().createAdapter(configuration);
    }
  }

}
