/*
 * Callback receiving byte progress by id, failure, or the finished drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface AdActionParam {
    void onFailed();

    void onFinished(Drawable drawable);

    void onProgress(int dlId, long total, long bytesWritten);
}
