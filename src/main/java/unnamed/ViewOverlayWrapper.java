/*
 * Adapts a View's ViewOverlay to the DrawableHost interface by forwarding add and remove straight
 * to it. The overlay is fetched once in the constructor, and the class requires API level 18.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(18)
public class ViewOverlayWrapper implements DrawableHost {

    public final ViewOverlay overlay;

    public ViewOverlayWrapper(@NonNull View view) {
        this.overlay = view.getOverlay();
    }

    @Override
    public void add(@NonNull Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void remove(@NonNull Drawable drawable) {
        overlay.remove(drawable);
    }
}
