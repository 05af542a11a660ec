/*
 * Immutable holder pairing an auth scheme with the credentials to use with it. The constructor
 * passes both to Args.notNull before storing them, and the fields are final.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;

/**
 * Container for an auth scheme and a set of credentials.
 */
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public final class AuthCredentials {

    public final AuthScheme authScheme;
    public final Credentials credentials;

    public AuthCredentials(final AuthScheme authScheme, final Credentials credentials) {
        super();
        Args.notNull(authScheme, "Auth scheme");
        Args.notNull(credentials, "User credentials");
        this.authScheme = authScheme;
        this.credentials = credentials;
    }

    public AuthScheme getAuthScheme() {
        return this.authScheme;
    }

    public Credentials getCredentials() {
        return this.credentials;
    }

    @Override
    public String toString() {
        return this.authScheme.toString();
    }
}
