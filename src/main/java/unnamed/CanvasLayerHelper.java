/*
 * Saves a translucent offscreen layer and returns its save count for restoreToCount, choosing the
 * overload by platform level.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasLayerHelper {

    @SuppressWarnings("deprecation")
    public static int saveLayerCompat(@NonNull Canvas canvas,
            float left, float top, float right, float bottom, int alpha) {
        // Above API 21 the flagless overload is used; otherwise ALL_SAVE_FLAG is passed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
        } else {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
        }
    }
}
