/*
 * Model loader that serves InputStreams for URIs VideoUriUtil supports, and only for requests
 * VideoUriUtil counts as thumbnail sized; UriStreamFactory builds it from a stored Context.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

/**
 * Loads {@link InputStream}s for supported {@link Uri}s when a thumbnail-sized request is made.
 */
public class UriLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public UriLoader(Context context) {
        // Only the application context is kept.
        this.context = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height,
                                               @NonNull EncodeOptions options) {
        boolean isThumbnailSize = VideoUriUtil.isThumbnailSize(width, height);

        // Other sizes get null instead of load data. The cache key is the Uri alone, so width and
        // height do not change it.
        if (isThumbnailSize) {
            return new LoadData<InputStream>(new ObjectKey(uri), UriFetcherFactory.buildFetcher(context, uri));
        } else {
            return null;
        }
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // Accepts a Uri without looking at size; the size check happens in buildLoadData.
        return VideoUriUtil.isSupportedUri(uri);
    }


    /**
     * Factory for {@link UriLoader}s.
     */
    public static class UriStreamFactory implements ModelLoaderFactory<Uri, InputStream> {

        public final Context context;

        public UriStreamFactory(Context context) {
            // Stored as given; UriLoader's constructor reduces it to the application context.
            this.context = context;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry multiFactory) {
            return new UriLoader(context);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
