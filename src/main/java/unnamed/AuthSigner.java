/*
 * Builds a signed authorization header made of a prefix and a signature, joined by a slash. The
 * prefix holds a version tag, an access key id, the current Unix time in seconds and the fixed
 * field 1800. The signature comes from two chained HMAC-SHA256 passes, each rendered as lowercase
 * hex. The secret signs the prefix, and that hex digest is then the key that signs the content
 * bytes.
 */
package unnamed;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AuthSigner {
    public static String buildAuthHeader(String content) {
        String key = String.format("auth-v2/%s/%s/%s", "YOUR_ACCESS_KEY_ID", String.valueOf(System.currentTimeMillis() / 1000), "1800");
        try {
            return signAuthRequest("YOUR_SECRET_ACCESS_KEY", key, content.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            // Any signing failure is printed and yields an empty string, so callers must treat ""
            // as failure.
            return "";
        }
    }

    public static String hmacSha256Hex(String key, byte[] data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(), "HmacSHA256"));
        byte[] digest = mac.doFinal(data);
        byte[] hex = new byte[digest.length * 2];
        for (int i = 0; i < digest.length; i++) {
            // Each byte becomes two lowercase hex characters, e.g. -1 masked to 255 gives "ff", so
            // a 32-byte digest yields 64 characters.
            byte[] pair = String.format("%02x", digest[i] & 0xFF).getBytes();
            hex[i * 2] = pair[0];
            hex[(i * 2) + 1] = pair[1];
        }
        return new String(hex);
    }

    public static String signAuthRequest(String secret, String authPrefix, byte[] data) throws Exception {
        return String.format("%s/%s", authPrefix, hmacSha256Hex(hmacSha256Hex(secret, authPrefix.getBytes()), data));
    }
}
