/*
 * Buckets bitmaps by width, height and config. It builds both a string label and a reusable Key
 * for each bitmap. c and d turn their arguments into a Key from the shared keyPool and pass it to
 * groupedPool. So a stored bitmap and a later request meet only when all three attributes match.
 * Key equality and hashing use exactly those three fields, and the string form comes from
 * buildKey.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.VisibleForTesting;

/**
 * A {@link dd} which uses the {@link Bitmap.Config}, and the 2 dimensions
 * of the {@link Bitmap} as a hashing function.
 * <p/>
 * <p>Two {@link Bitmap}s with the same dimensions and {@link android.graphics.Bitmap.Config}
 * will be mapped into the same bucket.
 */
public class AttributeStrategy implements dd {
    /**
     * Shared by c and d so that storing and fetching build their Keys the same way.
     */
    public final KeyPool keyPool = new KeyPool();
    public final zc<Key, Bitmap> groupedPool = new zc<Key, Bitmap>();

    /**
     * For example, width 100, height 200 and ARGB_8888 give "[100x200], ARGB_8888"; a null config
     * prints as "null".
     */
    public static String buildKey(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    public static String buildKeyFromBitmap(Bitmap bitmap) {
        return buildKey(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public String a(Bitmap bitmap) {
        return buildKeyFromBitmap(bitmap);
    }

    @Override
    public String b(int width, int height, Bitmap.Config config) {
        return buildKey(width, height, config);
    }

    @Override
    public void c(Bitmap bitmap) {
        Key key = keyPool.get(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        groupedPool.d(key, bitmap);
    }

    @Override
    public Bitmap d(int width, int height, Bitmap.Config config) {
        Key key = keyPool.get(width, height, config);
        return groupedPool.a(key);
    }

    @Override
    public int e(Bitmap bitmap) {
        return yj.i(bitmap);
    }

    @Override
    public Bitmap removeLast() {
        return groupedPool.f();
    }

    @Override
    public String toString() {
        return "AttributeStrategy:\n  " + groupedPool;
    }

    @VisibleForTesting
    public static class Key implements ed {
        public final KeyPool pool;
        public int width;
        public int height;
        public Bitmap.Config config;

        public Key(KeyPool pool) {
            this.pool = pool;
        }

        // Returns this key to its pool for reuse.
        @Override
        public void a() {
            pool.c(this);
        }

        public void set(int width, int height, Bitmap.Config config) {
            this.width = width;
            this.height = height;
            this.config = config;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof Key) {
                Key other = (Key) o;
                // Config is an enum, so identity comparison is enough; a null config equals only
                // another null config.
                return width == other.width && height == other.height && config == other.config;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mixes the same three fields equals compares, so equal keys hash alike; for example
            // width 2, height 3, null config gives (2*31+3)*31 = 2015.
            int result = width;
            result = 31 * result + height;
            result = 31 * result + (config != null ? config.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return buildKey(width, height, config);
        }
    }

    @VisibleForTesting
    public static class KeyPool extends vc<Key> {
        public Key get(int width, int height, Bitmap.Config config) {
            // Whatever Key b() yields, set overwrites all three fields, so it carries only this
            // call's dimensions and config.
            Key result = b();
            result.set(width, height, config);
            return result;
        }

        @Override
        public Key a() {
            // Each new Key is bound to this pool, so its a() call hands it back to the same pool.
            return new Key(this);
        }
    }
}
