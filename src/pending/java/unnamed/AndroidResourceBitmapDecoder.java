/*
 * Decodes Android resource URIs into Bitmaps. It first decodes a Drawable with UriDrawableDecoder,
 * then converts it with DrawableToBitmapConverter, which is given the BitmapPool and the requested
 * width and height.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AndroidResourceBitmapDecoder implements ResourceDecoder2<Uri, Bitmap> {
    public final UriDrawableDecoder resourceDecoder;
    public final BitmapPool bitmapPool;

    public AndroidResourceBitmapDecoder(UriDrawableDecoder resourceDecoder, BitmapPool bitmapPool) {
        this.resourceDecoder = resourceDecoder;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(@NonNull Uri source, @NonNull Options options) {
        // Only URIs whose scheme is exactly android.resource are accepted.
        return "android.resource".equals(source.getScheme());
    }

    @Override
    @Nullable
    public Resource<Bitmap> decode(@NonNull Uri source, int width, int height, @NonNull Options options) {
        Resource<Drawable> drawableResource = this.resourceDecoder.decode(source, width, height, options);
        // A null drawable resource gives null without calling the converter.
        if (drawableResource == null) {
            return null;
        } else {
            Drawable drawable = drawableResource.get();
            return DrawableToBitmapConverter.convert(this.bitmapPool, drawable, width, height);
        }
    }
}
