/*
 * Builds cache file names for image requests. A request that carries its own file keeps that
 * file's name. Otherwise the URI is hashed with CRC32 into lowercase hex, and a suffix chosen by
 * the resize code is appended.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.zip.CRC32;

public class CacheFileNames {


    /**
     * Returns null for null or empty input, so callers must check. getBytes() uses the platform
     * default charset, so the hash depends on it.
     */
    @Nullable
    public static String crc32Hex(String data) {
        if (data == null || data.length() < 1) {
            return null;
        }

        CRC32 crc32 = new CRC32();
        crc32.update(data.getBytes());
        // toHexString drops leading zeros, so a checksum of 0x0000abcd becomes "abcd", not eight
        // digits.
        return Long.toHexString(crc32.getValue());
    }

    public static String resolveFileName(ImageRequest request) {
        if (request.getFile() == null) {
            return buildFileName(request.getUri(), request.getResizeWidth(), request.getCacheKey());
        } else {
            return request.getFile().getName();
        }
    }

    /**
     * A null or empty URL yields an empty string, not null. For example, code 2 gives crc + "_m".
     * Code 5 with token "x" gives crc + "x", with no underscore added. An unlisted code such as 4
     * falls to the default and gives crc + "_t".
     */
    public static String buildFileName(String hexUrl, int resizeWidth, String token) {
        String crc = crc32Hex(hexUrl);
        if (TextUtils.isEmpty(crc)) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        builder.append(crc);

        // The size code selects the file name suffix.
        switch (resizeWidth) {
            case 1:
                builder.append("_l");
                break;
            case 2:
                builder.append("_m");
                break;
            case 3:
                builder.append("_s");
                break;
            case 6:
                builder.append("_n");
                break;
            case 7:
                builder.append("_p");
                break;
            case 8:
                builder.append("_q");
                break;
            case 9:
                builder.append("_ml");
                break;
            case 10:
                builder.append("_g");
                break;
            case 0:
                builder.append("_o");
                break;
            case 5:
                if (TextUtils.isEmpty(token)) {
                    builder.append("_c");
                } else {
                    builder.append(token);
                }
                break;
            default:
                builder.append("_t");
                break;
        }

        return builder.toString();
    }
}
