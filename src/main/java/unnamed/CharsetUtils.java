/*
 * Converts between strings and byte arrays in a named charset. A null input gives a null result,
 * and an UnsupportedEncodingException becomes an unchecked IllegalStateException built by
 * unsupportedEncodingError. The UTF-8 helpers delegate to the general pair.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class CharsetUtils {
    public static byte[] getBytes(String data, String charsetName) {
        try {
            return data == null ? null : data.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            throw unsupportedEncodingError(charsetName, e);
        }
    }
    /**
     * Returned rather than thrown, so each caller writes throw itself. The message is the charset
     * name, a colon, then the cause's text.
     */
    public static IllegalStateException unsupportedEncodingError(String charsetName, UnsupportedEncodingException cause) {
        return new IllegalStateException(charsetName + ": " + cause);
    }

    public static byte[] getUtf8Bytes(String data) {
        return getBytes(data, "UTF-8");
    }

    public static String decodeBytes(byte[] data, String charsetName) {
        try {
            return data == null ? null : new String(data, charsetName);
        } catch (UnsupportedEncodingException e) {
            throw unsupportedEncodingError(charsetName, e);
        }
    }

    public static String decodeUtf8(byte[] data) {
        return decodeBytes(data, "UTF-8");
    }
}
