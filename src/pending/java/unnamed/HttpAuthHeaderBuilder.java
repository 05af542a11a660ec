/*
 * Builds the value of an HTTP Authorization header from challenge fields parsed earlier. Type 1
 * gives Basic credentials encoded in Base64. Type 2 gives a Digest header whose response is a
 * chain of MD5 hashes over the credentials, realm, nonce, client nonce and URL, with opaque added
 * when present.
 */
package unnamed;

import android.net.Uri;
import android.util.Base64;

import com.google.android.exoplayer2.ParserException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HttpAuthHeaderBuilder {

    public final int authType;
    public final String realm;
    public final String nonce;
    public final String opaque;

    public HttpAuthHeaderBuilder(int authType,String realm,String nonce,String opaque) {
        this.authType = authType;
        this.realm = realm;
        this.nonce = nonce;
        this.opaque = opaque;
    }

    /**
     * Any authType other than 1 or 2 throws ParserException instead of returning a header.
     */
    public String buildAuthorizationHeader(Assertions2.Credentials credentials,Uri url,int requestNonceCount) throws ParserException {
        // 1: basic, 2: digest
        switch (authType) {
            case 1:
                return buildBasicHeader(credentials);
            case 2:
                return buildDigestHeader(credentials,url,requestNonceCount);
            default:
                throw ParserException.createForManifestWithUnsupportedFeature(null,new UnsupportedOperationException());
        }
    }

    public final String buildBasicHeader(Assertions2.Credentials credentials) {
        String authorization = credentials.username + ":" + credentials.password;
        // NO_WRAP keeps the Base64 text on one line, as a header value needs; "user:pass" gives
        // "Basic dXNlcjpwYXNz".
        String base64 = Base64.encodeToString(Assertions2.getBytes(authorization), Base64.NO_WRAP);
        return ByteUtil.format("Basic %s", base64);
    }
    public final String buildDigestHeader(Assertions2.Credentials credentials, Uri url, int requestNonceCount)
            throws ParserException {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw ParserException.createForManifestWithUnsupportedFeature(null,e);
        }
        // The client nonce is built from requestNonceCount and used only in HA2; it is not written
        // into the header.
        String cnonce = Assertions2.createNonce(requestNonceCount);
        String partialHa1 = credentials.username + ":" + realm + ":" + credentials.password;
        // Each digest is written as hex text before it is joined into the next stage, so the
        // response is MD5(hex(HA1):nonce:hex(HA2)), where HA1 hashes username:realm:password.
        String ha1 = ByteUtil.toHex(md5.digest(Assertions2.getBytes(partialHa1)));
        String partialHa2 = cnonce + ":" + url;
        String ha2 = ByteUtil.toHex(md5.digest(Assertions2.getBytes(partialHa2)));
        String partialResponse = ha1 + ":" + nonce + ":" + ha2;
        String response = ByteUtil.toHex(md5.digest(Assertions2.getBytes(partialResponse)));
        // opaque is added only when it is non-empty; it must not be null, because isEmpty is
        // called on it.
        return opaque.isEmpty() ?
                ByteUtil.format(
                        "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"",
                        credentials.username, realm, nonce, url, response) :
                ByteUtil.format(
                        "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\", "
                                + "opaque=\"%s\"",
                        credentials.username, realm, nonce, url, response, opaque);
    }
}
