/*
 * Receives a loaded Bitmap along with the URL it came from.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(String url, Bitmap bitmap);
}
