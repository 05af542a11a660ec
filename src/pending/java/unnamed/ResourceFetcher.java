/*
 * Contract for fetching a URL on a worker thread; it returns a non-null p4 or throws IOException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.IOException;

public interface ResourceFetcher {

    @WorkerThread
    @NonNull p4 fetch(@NonNull String url) throws IOException;

}
