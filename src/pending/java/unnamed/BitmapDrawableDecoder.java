/*
 * Adapts a decoder yielding Bitmap results into one yielding BitmapDrawable results. Method a
 * forwards unchanged to the wrapped decoder; method b decodes through the wrapped decoder's b with
 * the same size and options, then hands that result and the stored Resources to tf.c. Both
 * constructor arguments pass through xj.d before being stored.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.IOException;

public class BitmapDrawableDecoder<DataType> implements za<DataType, BitmapDrawable> {
    public final Resources resources;
    public final za<DataType, Bitmap> bitmapDecoder;

    public BitmapDrawableDecoder(@NonNull Resources resources, @NonNull za<DataType, Bitmap> decoder) {
        this.resources = xj.d(resources);
        this.bitmapDecoder = xj.d(decoder);
    }

    @Override
    public boolean a(@NonNull DataType source, @NonNull ya options) throws IOException {
        return bitmapDecoder.a(source, options);
    }

    @Override
    public nc<BitmapDrawable> b(@NonNull DataType source, int width, int height, @NonNull ya options) throws IOException {
        nc<Bitmap> bitmapResource = bitmapDecoder.b(source, width, height, options);
        return tf.c(resources, bitmapResource);
    }
}
