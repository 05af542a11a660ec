/*
 * Pure-Java credential hashing. It takes the MD5 of mp as lowercase hex, appends it to name, and
 * hashes that with SHA-1. It then repeats SHA-1 999 more times over the previous 40-character hex
 * text and returns the final 40-character lowercase hex string. Any digest or conversion failure
 * is logged and yields null.
 */
package com.wellatro.news.util.sign;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FastJavaSignUtil {
    public static final byte[] sHexDigit = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    public static String encryptCredits(String name, String mp) {
        byte[] mpDigest;
        try {
            MessageDigest madigest = MessageDigest.getInstance("MD5");
            // getBytes() without a charset uses the platform default encoding, so non-ASCII input
            // hashes differently if that default differs.
            mpDigest = madigest.digest(mp.getBytes());
        } catch (NoSuchAlgorithmException e) {
            Log.e("FastJavaSignUtil", "MD5 aglorithm not support");
            return null;
        } catch (Exception e) {
            Log.e("FastJavaSignUtil", "Generate digest failed.");
            return null;
        }

        String str = name + bytes2HexString(mpDigest);
        try {
            MessageDigest digester = MessageDigest.getInstance("sha-1");
            // ret holds the 40 ASCII hex characters of the first SHA-1; this array is reused for
            // every following round.
            byte[] ret = bytes2HexString(digester.digest(str.getBytes())).getBytes();

            final int TIME = 999;
            for (int i = 0; i < TIME; ++i) {
                digester.reset();
                digester.update(ret, 0, ret.length);
                // digest writes the 20-byte hash into the first half of ret; inPlaceByte2Hex then
                // expands it back to 40 hex characters in the same array.
                digester.digest(ret, 0, ret.length);
                if (!inPlaceByte2Hex(ret)) {
                    Log.e("FastJavaSignUtil", "Convert to hex error");
                    return null;
                }
            }
            return new String(ret);
        } catch (NoSuchAlgorithmException e) {
            Log.e("FastJavaSignUtil", "MD5 aglorithm not support");
            return null;
        } catch (Exception e) {
            Log.e("FastJavaSignUtil", "Generate digest failed.");
            return null;
        }
    }

    public static boolean inPlaceByte2Hex(byte[] digest) {
        // Rejects odd lengths and lengths under 2, because the second half must hold exactly the
        // hex form of the first half.
        if (digest.length % 2 == 1 || digest.length < 2) {
            return false;
        }
        int index, end;
        end = digest.length / 2;
        // Runs from the last source byte backwards because byte i is written to positions 2i and
        // 2i+1, which are at or after i. Going forward, byte 1 would fill positions 2 and 3 before
        // bytes 2 and 3 were read.
        for (int i = end - 1; i >= 0; --i) {
            byte d = digest[i];
            index = i * 2;
            digest[index] = sHexDigit[(d & 0xF0) >>> 4];
            digest[index + 1] = sHexDigit[d & 0x0F];
        }
        return true;
    }

    /**
     * Converts each byte to two lowercase hex digits, padding single digits with '0': 0x0A becomes
     * "0a" and 0xFF becomes "ff".
     */
    public static String bytes2HexString(byte[] d) {
        String str = "";
        for (byte aD : d) {
            String hex = Integer.toHexString(aD & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            str += hex;
        }
        return str;
    }
}
