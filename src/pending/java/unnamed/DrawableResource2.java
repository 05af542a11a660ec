package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;

public final class DrawableResource2 extends DrawableResource<Drawable> {

    public DrawableResource2(Drawable drawable) {
        super(drawable);
    }

    /**
     * Wraps the given drawable, or returns null if the drawable is null.
     */
    @Nullable
    public static Resource<Drawable> wrap(@Nullable Drawable drawable) {
        // Null in gives null out, so callers must check the result.
        return drawable != null ? new DrawableResource2(drawable) : null;
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        // Returns the drawable's runtime class, which may be a subclass, cast to Class<Drawable>.
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // 4 bytes per pixel * width * height, at least 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

}
