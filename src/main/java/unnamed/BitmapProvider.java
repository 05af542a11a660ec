/*
 * Supplies a bitmap or thumbnail for an index, plus one placeholder bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapProvider {

  Bitmap getBitmapAt(int index);

  Bitmap getThumbnailAt(int index);

  Bitmap getPlaceholderBitmap();
}
