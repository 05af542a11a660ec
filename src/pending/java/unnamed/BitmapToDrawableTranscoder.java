/*
 * Keeps one Resources object, checked non-null at construction, and passes it with each incoming
 * Bitmap resource to BitmapDrawableResource.obtain; the encode options play no part in the result.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Converts a Bitmap resource into a BitmapDrawable resource.
 */
public class BitmapToDrawableTranscoder implements ResourceTransformer<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapToDrawableTranscoder(@NonNull Resources resources) {
        this.resources = ObjectUtils.checkNotNull(resources);
    }

    @Nullable
    @Override
    public Resource<BitmapDrawable> transform(@NonNull Resource<Bitmap> value,
                                              @NonNull EncodeOptions options) {
        return BitmapDrawableResource.obtain(resources, value);
    }


}
