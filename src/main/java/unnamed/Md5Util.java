/*
 * Returns the lowercase hexadecimal MD5 digest of a string's UTF-8 bytes, or an empty string when
 * the MD5 algorithm cannot be obtained.
 */
package unnamed;

import java.security.MessageDigest;

public class Md5Util {
    public static String md5(String s) throws Exception {
        MessageDigest messagedigest;
        try {
            messagedigest = MessageDigest.getInstance("MD5");
        } catch (Exception exception) {
            return "";
        }
        messagedigest.update(s.getBytes("UTF-8"));
        byte[] digest = messagedigest.digest();

        StringBuffer hexChars = new StringBuffer();// 16进制数组
        int value = 0;
        for (int i = 0; i < digest.length; i++) {
            value = (digest[i] & 0xff);
            // Padding keeps every byte at two characters, so 0x0a becomes "0a" and the 16-byte
            // digest always yields 32 characters.
            if (value < 16) {
                //如果小于16,前面补0
                hexChars.append("0");
            }
            {
                hexChars.append(Integer.toHexString(value));
            }
        }
        return hexChars.toString();
    }
}
