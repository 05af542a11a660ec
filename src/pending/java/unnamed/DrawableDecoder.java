/*
 * Pass-through decoder: every Drawable is accepted and wrapped as-is by DrawableResource2,
 * ignoring the requested width, height and options.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrawableDecoder implements ResourceDecoder2<Drawable, Drawable> {

    @Nullable
    @Override
    public nc<Drawable> decode(@NonNull Drawable source, int width, int height, @NonNull EncodeOptions options) {
        return DrawableResource2.wrap(source);
    }

    @Override
    public boolean handles(@NonNull Drawable source, @NonNull EncodeOptions options) {
        return true;
    }
}
