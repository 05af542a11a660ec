package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Allows rewinding an {@link InputStream} by wrapping it in a buffered stream
 * that is marked on creation and reset on each {@link #rewindAndGet()}.
 */
public final class InputStreamRewinder implements Rewinder<InputStream> {
  // 5mb.
  private static final int MARK_LIMIT = 5 * 1024 * 1024;

  public final RecyclableBufferedInputStream rewindableStream;

  public InputStreamRewinder(InputStream is, ObjectCache byteArrayPool) {
    rewindableStream = new RecyclableBufferedInputStream(is, byteArrayPool);
    // Marked on creation. rewindAndGet returns here reliably only while fewer than MARK_LIMIT
    // bytes (5,242,880) have been read since the mark.
    rewindableStream.mark(MARK_LIMIT);
  }

  @Override
  public void cleanup() {
    rewindableStream.u();
  }

  public void release() {
    rewindableStream.o();
  }

  @Override
  @NonNull
  public InputStream rewindAndGet() throws IOException {
    // Every call returns the same stream object, rewound to the mark. All callers share its
    // position.
    rewindableStream.reset();
    return rewindableStream;
  }

  /**
   * Factory for producing {@link InputStreamRewinder}s from {@link InputStream}s.
   */
  public static final class InputStreamRewinderFactory implements Rewinder.Factory<InputStream> {
    public final ObjectCache byteArrayPool;

    public InputStreamRewinderFactory(ObjectCache byteArrayPool) {
      this.byteArrayPool = byteArrayPool;
    }

    @Override
    @NonNull
    public Rewinder<InputStream> build(InputStream data) {
      return new InputStreamRewinder(data, byteArrayPool);
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
      return InputStream.class;
    }
  }
}
