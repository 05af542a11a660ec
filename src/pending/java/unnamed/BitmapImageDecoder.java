/*
 * Decodes an ImageDecoder source into a Bitmap at the requested width and height, applying the
 * given encode options through DecodeOptions. The result is wrapped as a pooled resource backed by
 * a pool that keeps nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;

/**
 * A {@link ResourceDecoder2} that decodes {@link Bitmap}s from {@link ImageDecoder.Source}s
 * using {@link ImageDecoder}.
 */
@RequiresApi(Build.VERSION_CODES.P)
public final class BitmapImageDecoder implements ResourceDecoder2<ImageDecoder.Source, Bitmap> {
  /**
   * Because the pool keeps nothing, a bitmap released by the resource is not reused.
   */
  public final BitmapPool bitmapPool = new NoOpBitmapPool();

  @Override
  public boolean handles(@NonNull ImageDecoder.Source source, @NonNull EncodeOptions options)
      throws IOException {
    // Claims every source; any decode failure comes out of decode as an IOException instead.
    return true;
  }

  @Override
  public Resource<Bitmap> decode(@NonNull ImageDecoder.Source source, int width, int height,
                                 @NonNull EncodeOptions options)
      throws IOException {

    Bitmap result = ImageDecoder.decodeBitmap(source, new DecodeOptions(width, height, options));
    if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
      String message =
          "Decoded ["
              + result.getWidth()
              + "x"
              + result.getHeight()
              + "] for ["
              + width
              + "x"
              + height
              + "]";
    }
    return new BitmapResource(result, bitmapPool);
  }
}
