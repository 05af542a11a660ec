/*
 * Contract for a media source opened on a Uri with headers, start position and length, feeding an
 * ExtractorOutput, then read, seeked, reset and released. The factory creates one per
 * SessionIdHolder.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface DataSource2 {
    interface DataSourceFactory {
        DataSource2 create(SessionIdHolder player);
    }

    void open(InputReader reader, Uri uri, Map<String, List<String>> headers, long position, long length, ExtractorOutput output) throws IOException;

    int read(ReadPositionHolder positionHolder) throws IOException;

    long getPosition();

    void seek(long position, long timeUs);

    void reset();

    void release();
}
