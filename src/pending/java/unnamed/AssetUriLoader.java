package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

/**
 * ModelLoader for Android asset uris
 *
 * @param <Data> The type of data extracted from the asset ({@link java.io.InputStream} or
 *               {@link android.content.res.AssetFileDescriptor}).
 * @see AssetUriLoader.AssetFileDescriptorFactory
 * @see AssetUriLoader.AssetStreamFactory
 */
public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
    public static final int ASSET_PREFIX_LENGTH =
            (ContentResolver.SCHEME_FILE + ":///android_asset/").length();

    public final AssetUriLoader.AssetFetcherFactory<Data> assetFetcherFactory;
    public final AssetManager assetManager;

    public AssetUriLoader(AssetManager assetManager, AssetUriLoader.AssetFetcherFactory<Data> assetFetcherFactory) {
        this.assetManager = assetManager;
        this.assetFetcherFactory = assetFetcherFactory;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
                                        @NonNull EncodeOptions options) {
        String path = uri.toString().substring(ASSET_PREFIX_LENGTH);
        // The whole URI, not just the path, serves as the cache key.
        return new LoadData<>(new ObjectKey(uri), assetFetcherFactory.build(assetManager, path));
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        // At least one path segment is required before the first is read, so a file URI with no
        // path is rejected rather than failing on get(0).
        return ContentResolver.SCHEME_FILE.equals(model.getScheme())
                && !model.getPathSegments().isEmpty()
                && "android_asset".equals(model.getPathSegments().get(0));
    }

    /**
     * Factory interface for opening data from an asset path using a {@link AssetManager}.
     *
     * @param <Data> The type of data that will be returned.
     */
    public interface AssetFetcherFactory<Data> {
        DataFetcher<Data> build(AssetManager assetManager, String path);
    }

    /**
     * Factory to allow loading {@link AssetFileDescriptor}s from {@link Uri}s using a
     * {@link AssetManager}.
     */
    public static class AssetFileDescriptorFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
            AssetUriLoader.AssetFetcherFactory<AssetFileDescriptor> {
        public final AssetManager assetManager;

        public AssetFileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, AssetFileDescriptor> createLoader(
                ModelLoaderRegistry registry) {
            // The factory passes itself as the fetcher factory, so every loader it creates opens
            // asset file descriptors.
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public DataFetcher<AssetFileDescriptor> build(AssetManager assetManager, String path) {
            // Uses the AssetManager passed in, not this factory's field. The loader passes the one
            // it was created with.
            return new AssetFileDescriptorFetcher(assetManager, path);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Factory to allow loading {@link InputStream}s from {@link Uri}s using a
     * {@link AssetManager}.
     */
    public static class AssetStreamFactory
            implements ModelLoaderFactory<Uri, InputStream>, AssetUriLoader.AssetFetcherFactory<InputStream> {
        public final AssetManager assetManager;

        public AssetStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public DataFetcher<InputStream> build(AssetManager assetManager, String path) {
            // Same pattern as the descriptor factory, but this one opens the asset as an
            // InputStream.
            return new AssetStreamFetcher(assetManager, path);
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> createLoader(ModelLoaderRegistry registry) {
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
