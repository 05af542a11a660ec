/*
 * Provides small Android helpers: converting dp to pixels, turning a query string into a Bundle,
 * hashing the first signing certificate of an installed package through Md5Util2, and
 * Base64-encoding a byte array. The helpers share no state. The two public static tables are built
 * once when the class loads, and base64Encode reads the alphabet.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class CommonUtils2 {
    /**
     * Indices 0 to 63 are the standard Base64 symbols, and index 64 is the '=' pad that
     * base64Encode selects for missing bytes.
     */
    public static char[] BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
    /**
     * Maps a character code to its 6-bit Base64 value, or -1 for any other character; '=' also
     * stays -1.
     */
    public static byte[] BASE64_DECODE_TABLE = new byte[256];

    static {
        // Every entry is set to -1 first, so the loops below only overwrite codes that belong to
        // the alphabet.
        for (int i = 0; i < 256; i++) {
            BASE64_DECODE_TABLE[i] = -1;
        }
        for (int i = 'A'; i <= 'Z'; i++) {
            BASE64_DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'a'; i <= 'z'; i++) {
            BASE64_DECODE_TABLE[i] = (byte) (i + 26 - 'a');
        }
        for (int i = '0'; i <= '9'; i++) {
            BASE64_DECODE_TABLE[i] = (byte) (i + 52 - '0');
        }
        BASE64_DECODE_TABLE['+'] = 62;
        BASE64_DECODE_TABLE['/'] = 63;
    }

    public static int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dp * density + 0.5f);
    }

    public static Bundle parseUrlParams(String urlParams) {
        Bundle bundle = new Bundle();
        if (urlParams != null) {
            // An empty string splits to a single empty part, so "" yields one entry with key ""
            // and value "".
            String[] params = urlParams.split("&");
            for (String param : params) {
                // Trailing empty strings are dropped, so "k=" yields ["k"] and is stored as k with
                // an empty value. "a=b=c" has three parts and is skipped. A repeated key keeps the
                // last value.
                String[] pairs = param.split("=");
                try {
                    if (pairs.length == 2) {
                        bundle.putString(URLDecoder.decode(pairs[0], "UTF-8"),
                                URLDecoder.decode(pairs[1], "UTF-8"));
                    } else if (pairs.length == 1) {
                        bundle.putString(URLDecoder.decode(pairs[0], "UTF-8"), "");
                    }
                } catch (UnsupportedEncodingException e) {
                    // A pair that fails to decode is skipped, and the loop moves on to the next
                    // one.
                    e.printStackTrace();
                }
            }
        }
        return bundle;
    }

    /**
     * Returns null when the package is not installed, has no signatures, or any step throws.
     */
    public static String getAppSignatureHash(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info != null) {
                Signature[] signatures = info.signatures;
                if (signatures != null && signatures.length > 0) {
                    // Only the first signature is hashed, even when the package reports several.
                    Signature signature = signatures[0];
                    return Md5Util2.md5Hex(signature.toByteArray());
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] base64Encode(final byte[] buffer) {
        // Output is padded to whole 4-character groups: 4 input bytes give (4 + 2) / 3 = 2 groups,
        // which is 8 bytes.
        final byte encoded[] = new byte[((buffer.length + 2) / 3) * 4];
        int ioff = 0, o = 0;
        while (ioff < buffer.length) {
            int datalen = 0;
            // Packs up to three bytes into the 24-bit value i0, with the first byte highest.
            // Absent bytes stay zero after the shifts.
            int i0 = buffer[ioff++] & 0xff;
            i0 <<= 8;

            int i1 = 0, i2 = 0;
            if (ioff < buffer.length) {
                i1 = buffer[ioff] & 0xff;
                datalen = 2;
                i0 |= i1;
            }
            i0 <<= 8;

            // 第三个字节，并对齐。可以读，不等于 pad
            if (++ioff < buffer.length) {
                i2 = buffer[ioff++] & 0xff;
                datalen = 3;
                i0 |= i2;
            }
            // datalen stays 0 for a lone byte, so both tail positions get '='. The single byte
            // 0x4D gives i0 = 0x4D0000, and its symbols are indices 19 and 16, producing "TQ==".
            encoded[o + 3] = (byte) BASE64_ALPHABET[datalen > 2 ? (i0 & 0x3F) : 64];
            i0 >>= 6;
            encoded[o + 2] = (byte) BASE64_ALPHABET[datalen > 1 ? (i0 & 0x3F) : 64];
            i0 >>= 6;
            encoded[o + 1] = (byte) BASE64_ALPHABET[i0 & 0x3F];
            i0 >>= 6;
            encoded[o + 0] = (byte) BASE64_ALPHABET[i0 & 0x3F];
            o += 4;
        }
        return encoded;
    }

}
