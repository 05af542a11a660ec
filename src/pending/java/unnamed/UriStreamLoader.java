/*
 * A Glide ModelLoader for MediaStore video URIs that serves only thumbnail-sized requests without
 * a specific target frame. The nested factory creates it from a Context.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.InputStream;

public class UriStreamLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public UriStreamLoader(Context context) {
        // Keeps the application context, so the loader does not hold a shorter-lived Activity.
        this.context = context.getApplicationContext();
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(
            @NonNull Uri uri, int width, int height, @NonNull Options options) {
        // Returning null lets Glide try other loaders when the size is not a thumbnail size or a
        // target frame is requested.
        if (!MediaStoreUtil.isThumbnailSize(width, height) || !hasDefaultFrame(options)) {
            return null;
        }
        return new LoadData<>(
                new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(context, uri));
    }

    public final boolean hasDefaultFrame(Options options) {
        Long frame = options.get(VideoDecoder.TARGET_FRAME);
        // A missing TARGET_FRAME option counts as not default; only the value -1 passes.
        return frame != null && frame == -1;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return MediaStoreUtil.isMediaStoreVideoUri(uri);
    }

    public static class UriStreamLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

        public final Context context;

        public UriStreamLoaderFactory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory registry) {
            return new UriStreamLoader(context);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
