/*
 * Closeable connection contract with a settable timeout, open and staleness checks, and a shutdown
 * step that is separate from close.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface ConnectionChannel extends Closeable {

    void setTimeout(int timeout);

    @Override
    void close() throws IOException;

    boolean isOpen();

    void shutdown() throws IOException;

    boolean isStale();

}
