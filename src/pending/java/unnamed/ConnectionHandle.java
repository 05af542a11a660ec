/*
 * Declares a deprecated HTTP client connection handle that combines three other interfaces. It
 * adds operations to open a route to an HttpHost, mark a tunnel secure, send a request, read a
 * response, flush, set a timeout or attachment, and close.
 */
package unnamed;

import cz.msebera.android.httpclient.HttpHost;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

@Deprecated
public interface ConnectionHandle extends LegacyCardCallback, SslSessionHolder, ConnectionControl {
    void setAttachment(Object attachment);

    void setTimeout(long duration, TimeUnit timeUnit);

    void sendRequest(ArticleCategory request, AttributeHolder context, HttpParams params) throws IOException;

    void receiveResponse(AttributeHolder context, HttpParams params) throws IOException;

    void flush2();

    void open(HttpHost firstRoute, boolean onOnline, HttpParams params) throws IOException;

    void setTunnelSecure(boolean secure, HttpParams params) throws IOException;

    @Override
    ArticleCategory getModel();

    void close();
}
