/*
 * Model loader that turns any File into a ByteBuffer. buildLoadData keys the load by an ObjectKey
 * of the file and hands it to a fetcher. The fetcher reads the file through ByteBufferUtil on the
 * calling thread and passes either the buffer or the IOException to the callback. The nested
 * factory builds a new loader on each call.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class FileByteBufferLoader implements ModelLoader<File, ByteBuffer> {
    private static final String TAG = "ByteBufferFileLoader";

    @Override
    public LoadData<ByteBuffer> buildLoadData(@NonNull File model, int width, int height,
                                              @NonNull EncodeOptions options) {
        // Width, height and options are not used; the file alone decides the key and the data.
        return new LoadData<>(new ObjectKey(model), new ByteBufferFileFetcher(model));
    }

    @Override
    public boolean handles(@NonNull File model) {
        // Accepts every File, whether or not it exists.
        return true;
    }

    public static final class ByteBufferFileFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        public ByteBufferFileFetcher(File file) {
            this.file = file;
        }

        /**
         * The callback gets exactly one call. The return after onLoadFailed keeps onDataReady from
         * firing without a result.
         */
        @Override
        public void loadData(@NonNull Priority priority,
                             @NonNull DataCallback<? super ByteBuffer> callback) {
            ByteBuffer result;
            try {
                result = ByteBufferUtil.toByteBuffer(file);
            } catch (IOException e) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "Failed to obtain ByteBuffer for file", e);
                }
                callback.onLoadFailed(e);
                return;
            }

            callback.onDataReady(result);
        }

        /**
         * Nothing to release: the fetcher holds only the File, and loadData finishes before it
         * returns.
         */
        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    public static class FileByteBufferLoaderFactory implements ModelLoaderFactory<File, ByteBuffer> {

        public FileByteBufferLoaderFactory() {
        }

        @NonNull
        @Override
        public ModelLoader<File, ByteBuffer> build(@NonNull ModelLoaderRegistry registry) {
            return new FileByteBufferLoader();
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

}
