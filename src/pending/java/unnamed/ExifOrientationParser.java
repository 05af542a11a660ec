/*
 * A Glide header parser that answers only orientation, which it reads from EXIF through
 * ExifInterface. It always reports the image type as unknown. The ByteBuffer overload wraps the
 * buffer in a stream and reaches the same reading code.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

@RequiresApi(Build.VERSION_CODES.O_MR1)
public final class ExifOrientationParser implements ImageHeaderParser {

  @NonNull
  @Override
  public ImageType getType(@NonNull ByteBuffer byteBuffer) {
    return ImageType.UNKNOWN;
  }

  @Override
  public int getOrientation(
      @NonNull ByteBuffer byteBuffer, @NonNull ArrayPool byteArrayPool) throws IOException {
    return getOrientation(ByteBufferUtil.toStream(byteBuffer), byteArrayPool);
  }

  @NonNull
  @Override
  public ImageType getType(@NonNull InputStream is) {
    return ImageType.UNKNOWN;
  }

  @Override
  public int getOrientation(@NonNull InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
    ExifInterface exifInterface = new ExifInterface(is);
    int exifOrientation =
        exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    // A missing tag reads as ORIENTATION_NORMAL. A tag value of 0, which is ExifInterface's
    // undefined orientation, becomes -1, Glide's unknown-orientation value.
    return exifOrientation == 0 ? -1 : exifOrientation;
  }
}
