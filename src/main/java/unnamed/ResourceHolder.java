/*
 * A Closeable whose close does nothing, for use wherever a Closeable is required.
 */
package unnamed;

import java.io.Closeable;

public class ResourceHolder implements Closeable {
    // Nothing to release.
    @Override
    public void close() {
    }
}
