/*
 * Creates a new BasicScheme on every call. a ignores its argument and uses the no-arg constructor.
 * b ignores its argument and passes the charset given at construction, which is null when the
 * no-arg constructor was used.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;
import cz.msebera.android.httpclient.impl.auth.BasicScheme;

import java.nio.charset.Charset;

@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class BasicAuthSchemeFactory implements km6, lm6 {

    public final Charset charset;

    public BasicAuthSchemeFactory(final Charset charset) {
        super();
        this.charset = charset;
    }

    public BasicAuthSchemeFactory() {
        this(null);
    }

    @Override
    public jm6 a(final mw6 params) {
        return new BasicScheme();
    }

    @Override
    public jm6 b(final tw6 context) {
        return new BasicScheme(this.charset);
    }

}
