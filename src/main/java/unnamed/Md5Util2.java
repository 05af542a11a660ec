/*
 * Digests a byte array with the algorithm named in the getInstance call. It returns the first 16
 * digest bytes as 32 characters looked up in HEX_DIGITS, high nibble first, and on any exception
 * it prints the trace and returns null.
 */
package unnamed;

import java.security.MessageDigest;

public final class Md5Util2 {
    public static final char HEX_DIGITS[] = {};

    public static String md5Hex(byte[] data) {
        String value = null;
        try {
            MessageDigest md = MessageDigest.getInstance("");
            md.update(data);
            byte[] d = md.digest();
            int k = 0;
            char str[] = new char[16 * 2];
            for (int i = 0; i < 16; i++) {
                byte b = d[i];
                str[k++] = HEX_DIGITS[b >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[b & 0xf];
            }
            value = new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
