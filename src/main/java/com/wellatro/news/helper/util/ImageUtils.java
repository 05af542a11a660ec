/*
 * Decides whether an image URL belongs to the configured image server.
 */
package com.wellatro.news.helper.util;

import com.wellatro.news.YdImageLoader;

import java.util.regex.Pattern;

public class ImageUtils {
    public static final Pattern PATTERN_URL = Pattern.compile("http://si[0-9]{1}\\.imagehost\\.example/.*");

    public static boolean isInternalImageUrl(String imgUrl) {
        if (imgUrl == null) {
            return false;
        }
        // If the configured host itself matches the si<digit> pattern, URLs are checked against
        // that pattern; otherwise they only need to start with the host string.
        boolean isIpAddress = PATTERN_URL.matcher(YdImageLoader.getSettings().getImageServerHost()).matches();
        return isIpAddress ? PATTERN_URL.matcher(imgUrl).matches() : imgUrl.startsWith(YdImageLoader.getSettings().getImageServerHost());
    }
}
