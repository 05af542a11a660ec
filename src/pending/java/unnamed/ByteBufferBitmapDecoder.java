/*
 * Both methods forward to the same oa instance. handles passes the buffer and options to m
 * unchanged. decode obtains a stream from nj.g and passes it, with the requested width, height and
 * options, to d, so all sizing decisions belong to the downsampler.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Decodes {@link Bitmap}s from {@link ByteBuffer}s by handing a stream over the buffer to the
 * downsampler.
 */
public class ByteBufferBitmapDecoder implements ResourceDecoder2<ByteBuffer, Bitmap> {

  public final oa downsampler;

  public ByteBufferBitmapDecoder(oa downsampler) {
    this.downsampler = downsampler;
  }

  @Override
  public boolean handles(@NonNull ByteBuffer source, @NonNull EncodeOptions options)
      throws IOException {
    return downsampler.m(source, options);
  }

  @Override
  public nc<Bitmap> decode(
      @NonNull ByteBuffer source, int width, int height, @NonNull EncodeOptions options)
      throws IOException {
    InputStream is = nj.g(source);
    return downsampler.d(is, width, height, options);
  }
}
