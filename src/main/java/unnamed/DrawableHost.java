package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * A callback that can be implemented by a host View to proxy drawable callback interactions.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface DrawableHost {

    /**
     * Adds a drawable for callback registration.
     *
     * @param who The drawable to add.
     */
    void add(@NonNull Drawable who);

    /**
     * Removes a drawable for callback registration.
     *
     * @param who The drawable to remove.
     */
    void remove(@NonNull Drawable who);
}
