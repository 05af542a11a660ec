/*
 * Implements GlideRegistrar's registerComponents as a no-op, leaving Glide's registry untouched
 * unless a subclass overrides it.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class BaseGlideModule implements GlideRegistrar {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                            @NonNull Registry registry) {
        // Do nothing.
    }
}
