/*
 * Declares loading a Bitmap from a Uri, allowed to throw any exception.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public interface BitmapLoader {
    Bitmap loadBitmap(Context context, Uri uri) throws Exception;
}
