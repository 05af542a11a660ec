package unnamed;

import java.io.Closeable;

/**
 * A closeable {@link HttpResponse2}.
 */
public interface CloseableConnection extends HttpResponse2, Closeable {
}
