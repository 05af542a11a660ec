/*
 * Loads data for a local Uri through a ContentResolver as a Glide fetcher. Subclasses open and
 * close the concrete data type. loadData hands the opened value, or a FileNotFoundException, to
 * the callback, and cleanup closes whatever was opened.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
    public final Uri uri;
    public final ContentResolver resolver;
    public T data;

    public LocalUriFetcher(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    /**
     * Only FileNotFoundException is routed to onLoadFailed; runtime exceptions from openData
     * propagate to the caller.
     */
    @Override
    public final void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
        try {
            data = openData(uri, resolver);
            callback.onDataReady(data);
        } catch (FileNotFoundException e) {
            if (Log.isLoggable("LocalUriFetcher", Log.DEBUG)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        // Closes only if loadData got as far as opening; an IOException from closing is ignored
        // and data is left set.
        T data = this.data;
        if (data != null) {
            try {
                closeData(data);
            } catch (IOException e) {
                // Ignored.
            }
        }
    }

    @Override
    public void cancel() {
        // Do nothing.
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    public abstract T openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public abstract void closeData(T data) throws IOException;
}
