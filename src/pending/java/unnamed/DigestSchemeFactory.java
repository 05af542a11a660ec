/*
 * Creates HTTP digest authentication schemes through two entry points. newInstance ignores its
 * HttpParams and uses the default DigestScheme constructor. build passes the charset given at
 * construction, which is null when the no-argument constructor was used.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;
import cz.msebera.android.httpclient.impl.auth.DigestScheme;

import java.nio.charset.Charset;

/**
 * Factory for {@link DigestScheme DigestScheme} instances.
 */
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class DigestSchemeFactory implements AuthSchemeFactory, TrackRequestBuilder {

    public final Charset charset;

    public DigestSchemeFactory(final Charset charset) {
        super();
        this.charset = charset;
    }

    public DigestSchemeFactory() {
        this(null);
    }

    @Override
    public AuthScheme newInstance(final HttpParams params) {
        return new DigestScheme();
    }

    @Override
    public AuthScheme build(final AttributeHolder context) {
        return new DigestScheme(this.charset);
    }

}
