package unnamed;

import java.security.cert.X509Certificate;
import java.util.Arrays;

/**
 * PrivateKey and its certificate chain holder
 */
@Deprecated
public final class PrivateKeyChain {

    /** Supported key type, e.g "RSA", "DSA" */
    public final String keyType;
    /**
     * Stored as passed, without copying or checking, so it may be null.
     */
    public final X509Certificate[] certificates;

    /**
     * Creates a PrivateKeyChain.
     *
     * @param keyType the supported key type
     * @param chain the certificate chain.
     */
    public PrivateKeyChain(final String keyType, final X509Certificate[] chain) {
        super();
        this.keyType = Args.i(keyType, "Private key type");
        this.certificates = chain;
    }

    @Override
    public String toString() {
        // E.g. "RSA:[...]"; a null chain prints as "RSA:null".
        return keyType + ":" + Arrays.toString(certificates);
    }
}
