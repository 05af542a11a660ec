package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Registers custom components with a {@link Registry}.
 */
@Deprecated
public interface GlideRegistrar {
    /**
     * Registers components for the given context.
     */
    void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);
}
