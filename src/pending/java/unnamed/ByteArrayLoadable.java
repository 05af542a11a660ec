package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.Arrays;

/** A chunk that stores the data into {@code byte[]}. */
public abstract class ByteArrayLoadable extends bb0 {

  /**
   * Each read asks for up to 16 KiB, and the buffer grows in steps of the same size.
   */
  private static final int READ_GRANULARITY = 16 * 1024; 

  public volatile boolean loadCanceled;

  public byte[] data;

  public ByteArrayLoadable(
      DataSource3 dataSource,
      DataSpec dataSpec,
      int type,
      Format2 trackFormat,
      int trackSelectionReason,
      @Nullable Object trackSelectionData,
      @Nullable byte[] data) {
    super(
        dataSource,
        dataSpec,
        type,
        trackFormat,
        trackSelectionReason,
        trackSelectionData,
        -9223372036854775807L,
        -9223372036854775807L);
    // A null initial buffer becomes an empty array, so ensureCapacity can always read its length.
    this.data = data == null ? ByteUtil.EMPTY_BYTE_ARRAY : data;
  }

  @Override
  public final void b() {
    // Only sets a flag. The read loop notices it before the next read and then skips consume.
    loadCanceled = true;
  }

  @Override
  public final void load() throws IOException {
    try {
      i.m(b);
      int result = 0;
      int bytesRead = 0;
      while (result != -1 && !loadCanceled) {
        ensureCapacity(bytesRead);
        result = i.read(data, bytesRead, READ_GRANULARITY);
        if (result != -1) {
          bytesRead += result;
        }
      }
      // A canceled load never reaches consume, even if some bytes were read.
      if (!loadCanceled) {
        consume(data, bytesRead);
      }
    } finally {
      // Runs on every exit path, including cancel and exceptions.
      IoUtils.closeQuietly(i);
    }
  }

  /** Gets the loaded data. */
  public byte[] getResult() {
    return data;
  }

  /**
   * Called when the data are loaded. Will be called once and only if the {@link #load} method
   * completes without being canceled or failing with an exception.
   *
   * @param data An array containing the loaded data.
   * @param limit The limit within {@code data}.
   * @throws IOException If an error occurs consuming the loaded data.
   */
  public abstract void consume(byte[] data, int limit) throws IOException;

  public final void ensureCapacity(int position) {
    byte[] data = this.data;
    // Keeps room for one full read. Starting empty, reading at 0 grows the buffer to 16384; after
    // 16384 bytes it grows to 32768.
    if (data.length < position + READ_GRANULARITY) {
      this.data = Arrays.copyOf(data, data.length + READ_GRANULARITY);
    }
  }
}
