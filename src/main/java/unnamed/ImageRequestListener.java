/*
 * Listener notified when a resource of type R is ready, given a target exposing a view and a
 * readable, replaceable drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

public interface ImageRequestListener<R> {
    boolean onResourceReady(R resource, ImageTarget target);

    interface ImageTarget {
        View getView();

        @Nullable
        Drawable getDrawable2();

        void setDrawable(Drawable drawable);
    }

}
