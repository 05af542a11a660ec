/*
 * Signs URLs with one shared version-1 UrlSigner.
 */
package unnamed;

import com.ifeng.signature.SignatureVersion;

public class SignedUrlBuilder {

    public static final UrlSigner SIGNER = new UrlSigner(SignatureVersion.V1);

    public static String sign(String url) {
        try {
            return SIGNER.sign(url);
        } catch (Throwable th) { // ignore errors
            if (url == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder(url);
            if (url.indexOf("?") < 0) {
                sb.append("?");
            }
            sb.append("&").append("3bea3ef12d=beb2ce9a9");
            return sb.toString();
        }
    }


}
