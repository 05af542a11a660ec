package unnamed;

import cz.msebera.android.httpclient.HttpResponse;

import java.io.Closeable;

/**
 * A closeable {@link HttpResponse}.
 */
public interface CloseableConnection extends HttpResponse, Closeable {
}
