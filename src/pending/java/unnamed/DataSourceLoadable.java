/*
 * Loader.Loadable that fetches one DataSpec through a byte-counting LoadDataSource and turns the
 * stream into a value with the supplied Parser. A loader thread calls load(). The parsed value,
 * the byte count, the response headers and the last URI can then be read through the getters. A
 * fresh load first resets the byte counter.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public final class DataSourceLoadable<T> implements Loader.Loadable {
    public final Parser<? extends T> parser;
    public final LoadDataSource dataSource;
    public final int dataType;
    public final DataSpec dataSpec;
    public final long creationTime;

    /**
     * Written on the loading thread and read through getResult; volatile makes the written value
     * visible to other threads. It stays null until parse returns.
     */
    @Nullable
    public volatile T result;

    public DataSourceLoadable(DataSource3 dataSource, Uri uri, int type, Parser<? extends T> parser) {
        // Convenience form that builds a DataSpec holding only the URI (plus the b(1) builder
        // setting) and then delegates.
        this(dataSource, new DataSpec.Builder().setUri(uri).b(1).build(), type, parser);
    }

    public DataSourceLoadable(
            DataSource3 dataSource, DataSpec dataSpec, int type, Parser<? extends T> parser) {
        // Wrapping the source lets getBytesRead, getUri and getResponseHeaders report on this load
        // rather than on the raw source.
        this.dataSource = new LoadDataSource(dataSource);
        this.dataSpec = dataSpec;
        dataType = type;
        this.parser = parser;
        creationTime = Clock2.now();
    }


    /**
     * Cancelling has no effect, so once load has started it runs until the parse finishes or
     * throws.
     */
    @Override
    public final void cancelLoad() {
        // do nothing.
    }

    public long getBytesRead() {
        return dataSource.getBytesRead();
    }

    public Map<String, List<String>> getResponseHeaders() {
        return dataSource.getLastResponseHeaders();
    }

    @Nullable
    public final T getResult() {
        return result;
    }

    public Uri getUri() {
        return dataSource.getLastOpenedUri();
    }

    @Override
    public final void load() throws IOException {
        dataSource.resetBytesRead();
        LoadDataStream loadDataStream = new LoadDataStream(dataSource, dataSpec);
        try {
            loadDataStream.open();
            // The parse needs the URI the source actually opened. checkNotNull turns a missing URI
            // into an exception, and in that case result keeps its previous value.
            Uri uri = Assertions.checkNotNull(dataSource.getUri());
            this.result = parser.parse(uri, loadDataStream);
        } finally {
            // The finally block closes the stream whether parsing returned or threw. The exception
            // still reaches the Loader.
            ByteUtil.closeQuietly(loadDataStream);
        }
    }

    public interface Parser<T> {
        T parse(Uri uri, InputStream inputStream) throws IOException;
    }

}
