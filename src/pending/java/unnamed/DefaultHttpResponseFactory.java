/*
 * Creates BasicHttpResponse objects from a status line, a reason phrase catalog and a locale. The
 * shared INSTANCE and the no-argument constructor use EnglishReasonPhraseCatalog. determineLocale
 * ignores its context and returns the JVM default locale; it is public and non-final, so a
 * subclass can override it.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;

import java.util.Locale;

@Contract(threading = ThreadingBehavior.IMMUTABLE_CONDITIONAL)
public class DefaultHttpResponseFactory implements HttpResponseFactory {
    public static final DefaultHttpResponseFactory INSTANCE = new DefaultHttpResponseFactory();
    public final ReasonPhraseCatalog reasonCatalog;

    public DefaultHttpResponseFactory(ReasonPhraseCatalog reasonCatalog) {
        // The catalog is checked once at construction and then reused for every response.
        this.reasonCatalog = Args.notNull(reasonCatalog, "Reason phrase catalog");
    }

    public DefaultHttpResponseFactory() {
        this(EnglishReasonPhraseCatalog.INSTANCE);
    }

    @Override
    public ClientRequest newHttpResponse(StatusLine statusLine, AttributeHolder context) {
        // A null status line is rejected before any response is built.
        Args.notNull(statusLine, "Status line");
        return new BasicHttpResponse(statusLine, this.reasonCatalog, determineLocale(context));
    }

    public Locale determineLocale(AttributeHolder context) {
        return Locale.getDefault();
    }
}
