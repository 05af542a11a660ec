package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * An {@link ModelLoader} for translating a byte array to an arbitrary data type using a
 * given {@link ByteArrayConverter}.
 *
 * @param <Data> The type of data that will be translated from the byte array.
 */
public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    /**
     * Shared by every fetcher this loader builds.
     */
    public final ByteArrayConverter<Data> converter;

    /**
     * An interface for an object that knows how to translate a byte array into an arbitrary data type.
     *
     * @param <Data> The type of data that the byte array will be translated to (for example,
     * {@link ByteBuffer}).
     */
    public interface ByteArrayConverter<Data> {
        /**
         * Translate the byte array into the given data type.
         * @param model the byte array containing data to translate
         * @return The translated data.
         */
        Data convert(byte[] model);

        /**
         * Return the class of data that that this type translates to (for example,
         * {@link ByteBuffer}.
         */
        Class<Data> getDataClass();
    }

    public ByteArrayLoader(ByteArrayConverter<Data> converter) {
        this.converter = converter;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull byte[] model, int width, int height,
                                        @NonNull EncodeOptions options) {
        // Width, height and options are ignored. The cache key wraps the array object itself, so
        // the same array gives the same load at any size.
        return new LoadData<>(new ObjectKey(model), new ByteArrayFetcher<>(model, converter));
    }

    @Override
    public boolean handles(@NonNull byte[] model) {
        // Every byte array is accepted, including an empty one.
        return true;
    }

    /**
     * Converts in memory and holds no resources, so cleanup and cancel have nothing to release.
     */
    public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public final ByteArrayConverter<Data> converter;
        public final byte[] data;

        public ByteArrayFetcher(byte[] data, ByteArrayConverter<Data> converter) {
            this.data = data;
            this.converter = converter;
        }

        @Override
        @NonNull
        public Class<Data> getDataClass() {
            return converter.getDataClass();
        }

        @Override
        public void loadData(@NonNull Priority priority,
                             @NonNull DataCallback<? super Data> callback) {
            // Conversion runs on the calling thread and the callback fires once. A converter that
            // throws propagates out of loadData rather than reporting a failure.
            Data dataObject = converter.convert(data);
            callback.onDataReady(dataObject);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            // LOCAL, since the bytes are already in memory.
            return DataSource.LOCAL;
        }
    }

    /**
     * Factory for loading {@link InputStream}s from byte arrays.
     */
    public static class ByteArrayStreamFactory implements ModelLoaderFactory<byte[], InputStream> {

        @Override
        @NonNull
        public ModelLoader<byte[], InputStream> build(
                @NonNull ModelLoaderRegistry multiFactory) {
            return new ByteArrayLoader<>(new ByteArrayConverter<InputStream>() {
                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream convert(byte[] model) {
                    // The stream reads the caller's array directly, so later writes to the array
                    // show up in the stream.
                    return new ByteArrayInputStream(model);
                }
            });
        }

        /**
         * The factory holds no state to release.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }
    }


    /**
     * Factory for loading {@link ByteBuffer}s from byte arrays.
     */
    public static class ByteArrayBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {

        @NonNull
        @Override
        public ModelLoader<byte[], ByteBuffer> build(
                @NonNull ModelLoaderRegistry multiFactory) {
            return new ByteArrayLoader<>(new ByteArrayConverter<ByteBuffer>() {
                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }

                @Override
                public ByteBuffer convert(byte[] model) {
                    // wrap shares the array, with position 0 and limit equal to its length.
                    return ByteBuffer.wrap(model);
                }
            });
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
