/*
 * Builds the cache key for an image request. A local image file is keyed by its file name;
 * otherwise the key is the request URL's CRC32 in hex plus a suffix chosen by the integer size
 * code. CacheGlideUrl uses this key for Glide caching, and ImageProgressManager uses it to find
 * listeners.
 */
package com.wellatro.news.glide.cache;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.glide.base.RequestImageInfo;

import java.util.zip.CRC32;

public class CacheKeyUtil {

    public static String generateCacheKey(RequestImageInfo requestImageInfo) {
        // A set image file takes precedence, so the URL and size fields are ignored for local
        // files.
        if (requestImageInfo.getImageFile() == null) {
            return getImageDigestName(requestImageInfo.getRequestUrl(),
                    requestImageInfo.getImageSize(),
                    requestImageInfo.getCustomizedImageSize());
        } else {
            return requestImageInfo.getImageFile().getName();
        }
    }

    public static String getImageDigestName(String url, int imageSize, String customizedImageSize) {
        String crc32 = generateCRC32(url);
        // A null or empty URL gives no checksum, and the key becomes the empty string.
        if (TextUtils.isEmpty(crc32)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(crc32);
        // Example: a URL whose checksum is "1a2b3c" with size code 2 yields "1a2b3c_m". Codes not
        // listed here, such as 4, fall through to "_t".
        switch (imageSize) {
            case 0:
                builder.append("_o");
                break;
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
            case 5:
                // The custom size text is appended as given, with no underscore, so "1a2b3c" plus
                // "200x100" becomes "1a2b3c200x100".
                if (TextUtils.isEmpty(customizedImageSize)) {
                    builder.append("_c");
                } else {
                    builder.append(customizedImageSize);
                }
                break;
            default:
                builder.append("_t");
                break;
        }
        return builder.toString();
    }

    /**
     * @param input the input string to encode to crc32
     * @return the crc32 of the string in Hex
     */
    @Nullable
    public static String generateCRC32(String input) {
        if (input == null || input.length() < 1) {
            return null;
        }
        // getBytes uses the platform default charset, so for non-ASCII URLs the checksum depends
        // on that encoding.
        byte[] result = input.getBytes();
        CRC32 crc32 = new CRC32();
        crc32.update(result);
        // getValue holds an unsigned 32-bit value, and Long.toHexString gives lowercase hex
        // without leading zeros, so this part of the key is one to eight digits long.
        return Long.toHexString(crc32.getValue());
    }
}
