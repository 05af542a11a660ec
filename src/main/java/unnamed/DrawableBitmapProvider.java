/*
 * Supplies bitmaps decoded from three caller-given drawable id arrays, decoding each one lazily
 * and keeping it in one shared LruCache keyed by integer. The placeholder lookup keys by the plain
 * id. The thumbnail and indexed lookups OR fixed tag bits into the id first, so their keys differ
 * from the plain form.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import androidx.annotation.DrawableRes;

public class DrawableBitmapProvider implements BitmapProvider {
    public final LruCache<Integer, Bitmap> bitmapCache;
    @DrawableRes
    public final
    int[] drawableIds;
    @DrawableRes
    public final
    int[] secondaryDrawableIds;
    @DrawableRes
    public final
    int[] tertiaryDrawableIds;

    public final Context context;


    public DrawableBitmapProvider(Context context, int cacheSize, @DrawableRes int[] drawableIds, @DrawableRes int[] secondaryDrawableIds, @DrawableRes int[] tertiaryDrawableIds) {
        // LruCache's default sizeOf counts each entry as 1, so cacheSize caps the number of
        // bitmaps, not bytes.
        bitmapCache = new LruCache<>(cacheSize);
        // The arrays are copied, so later changes to the caller's arrays do not affect lookups.
        this.drawableIds = drawableIds.clone();
        this.secondaryDrawableIds = secondaryDrawableIds.clone();
        this.tertiaryDrawableIds = tertiaryDrawableIds.clone();
        this.context = context;
    }

    @Override
    public Bitmap getPlaceholderBitmap() {
        double rand = Math.random();
        // Math.random is in [0, 1), so the index falls in 0..length-1: with 4 ids, 0.9 picks index
        // 3.
        int index = (int) (rand * drawableIds.length);
        Bitmap bitmap = bitmapCache.get(drawableIds[index]);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), drawableIds[index]);
            bitmapCache.put(drawableIds[index], bitmap);
        }
        return bitmap;
    }

    @Override
    public Bitmap getBitmapAt(int index) {
        Bitmap bitmap = null;
        if (tertiaryDrawableIds != null && tertiaryDrawableIds.length > 0) {
            // Indexes past the end clamp to the last id: with 3 ids, index 7 uses index 2.
            // Negative indexes are not clamped.
            index = Math.min(index, tertiaryDrawableIds.length - 1);
            // Setting the top bit keeps this key apart from the untagged key of the same id.
            bitmap = bitmapCache.get(tertiaryDrawableIds[index] | 0x80000000);
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), tertiaryDrawableIds[index]);
                bitmapCache.put(tertiaryDrawableIds[index] | 0x80000000, bitmap);
            }
        }
        return bitmap;
    }

    @Override
    public Bitmap getThumbnailAt(int index) {
        Bitmap bitmap = null;
        if (secondaryDrawableIds != null && secondaryDrawableIds.length > 0) {
            // Indexes wrap around: with 4 ids, index 6 uses index 2. A negative index leaves a
            // negative remainder.
            index = index % secondaryDrawableIds.length;
            bitmap = bitmapCache.get(secondaryDrawableIds[index] | 0x70000000);

            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), secondaryDrawableIds[index]);
                bitmapCache.put(secondaryDrawableIds[index] | 0x70000000, bitmap);
            }
        }
        return bitmap;
    }
}
