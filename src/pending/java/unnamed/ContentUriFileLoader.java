/*
 * Plugs content Uris into the Glide loading pipeline as local Files. The factory builds the
 * loader, and the loader accepts only Uris that VideoUriUtil.isVideoUri approves. For each request
 * the loader pairs a cache key with a fetcher, and the fetcher resolves the file path through the
 * content resolver and reports the result through the callback.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileNotFoundException;

public final class ContentUriFileLoader implements ModelLoader<Uri, File> {

    public final Context context;

    public ContentUriFileLoader(Context context) {
        this.context = context;
    }

    @Override
    public LoadData<File> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        // The key is the Uri alone, and width, height and options are ignored, so one Uri maps to
        // one cache entry at any size.
        return new LoadData<>(new ObjectKey(uri), new ContentUriFileFetcher(context, uri));
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return VideoUriUtil.isVideoUri(uri);
    }

    public static final class ContentUriFileLoaderFactory implements ModelLoaderFactory<Uri, File> {
        public final Context context;

        public ContentUriFileLoaderFactory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, File> build(MultiModelLoaderFactory multiFactory) {
            return new ContentUriFileLoader(context);
        }

        /**
         * Nothing to release, since the factory holds only the Context.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public static class ContentUriFileFetcher implements DataFetcher<File> {
        /**
         * Only the DATA column is requested, because the file path is the only value read.
         */
        public static final String[] DATA_PROJECTION = new String[]{MediaStore.MediaColumns.DATA};
        public final Context context;
        public final Uri uri;

        public ContentUriFileFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        /**
         * Runs the query synchronously on the calling thread and takes the first row's path;
         * getColumnIndexOrThrow throws if the column is absent, and that exception leaves loadData
         * instead of reaching the callback, though finally still closes the cursor.
         */
        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super File> callback) {
            String path = null;
            Cursor cursor = context.getContentResolver().query(uri, DATA_PROJECTION, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    }
                } finally {
                    cursor.close();
                }
            }
            // A null cursor, an empty result or an empty path all end in onLoadFailed with
            // FileNotFoundException; a non-empty path is handed over without checking that the
            // file exists.
            if (TextUtils.isEmpty(path)) {
                callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
            } else {
                callback.onDataReady(new File(path));
            }
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        /**
         * The work finishes inside loadData, so no request is left running to cancel.
         */
        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public Class<File> getDataClass() {
            return File.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // LOCAL tells the pipeline the data came from the device, not from the network.
            return DataSource.LOCAL;
        }
    }
}
