/*
 * Glide decoder that turns a ParcelFileDescriptor into a Bitmap by delegating to the Downsampler,
 * and accepts a source only when both the device check and the downsampler agree.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;

/**
 * An {@link ResourceDecoder2} that decodes {@link Bitmap}s from {@link ParcelFileDescriptor}s using
 * a {@link Downsampler}.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class ParcelFileBitmapDecoder implements ResourceDecoder2<ParcelFileDescriptor, Bitmap> {
  public final Downsampler downsampler;

  public ParcelFileBitmapDecoder(Downsampler downsampler) {
    this.downsampler = downsampler;
  }

  @Override
  @Nullable
  public Resource<Bitmap> decode(@NonNull ParcelFileDescriptor source, int width, int height,
                                 @NonNull EncodeOptions options) throws IOException {
    return downsampler.decodeBitmap(source, width, height, options);
  }

  @Override
  public boolean handles(@NonNull ParcelFileDescriptor source, @NonNull EncodeOptions options) {
    return isDeviceSupported(source) && downsampler.canHandle(source);
  }

  /**
   * On HUAWEI and HONOR devices, files larger than 512 MB are not decoded.
   */
  public final boolean isDeviceSupported(@NonNull ParcelFileDescriptor source) {
    // The limit is 512 * 1024 * 1024 = 536,870,912 bytes, and the manufacturer names are compared
    // ignoring case. On those devices a 600 MB file returns false; on any other device the size is
    // ignored and the result is true.
    return !(("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)
        || "HONOR".equalsIgnoreCase(Build.MANUFACTURER))
        && (source.getStatSize() > 512L * 1024 * 1024));
  }
}
